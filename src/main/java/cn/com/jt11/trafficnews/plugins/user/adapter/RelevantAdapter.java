/*
 * Adapts a list of strings for a list widget through BaseAdapter, reusing row views with a holder
 * kept in the view's tag. getView inflates the row only when no convertView is offered and caches
 * the looked-up views in a RelevantViewHolder stored as the tag. On every call it shows the top
 * layout for position 0 only. getItemId returns the position itself.
 */
package cn.com.jt11.trafficnews.plugins.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.com.jt11.trafficnews.R;

import com.zhy.autolayout.AutoRelativeLayout;

import java.util.List;

public class RelevantAdapter extends BaseAdapter {
    private List<String> items = null;
    private Context context=null;
    private LayoutInflater inflater=null;

    public RelevantAdapter(List<String> items,Context context) {
        this.items = items;
        this.context=context;
        inflater=LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // items is read without a null check, so it has to be non-null before the list widget asks
        // for the count.
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        RelevantViewHolder viewHolder = null;
        if (convertView == null) {
            viewHolder=new RelevantViewHolder();
            convertView = inflater.inflate(R.layout.list_relevant_item, null);
            viewHolder.titleView=(TextView)convertView.findViewById(R.id.list_item_relevant_title);
            viewHolder.nameView=(TextView)convertView.findViewById(R.id.list_item_relevant_name);
            viewHolder.timeView=(TextView)convertView.findViewById(R.id.list_item_relevant_time);
            viewHolder.topLayout=(AutoRelativeLayout)convertView.findViewById(R.id.list_relecantitem_top_layout);
            // Storing the holder as the tag lets a recycled convertView recover its child views
            // without new findViewById calls.
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (RelevantViewHolder) convertView.getTag();
        }

        // Visibility is set in both branches because a recycled view may come from position 0 and
        // still show the top layout.
        if (position==0){
            viewHolder.topLayout.setVisibility(View.VISIBLE);
        }else {
            viewHolder.topLayout.setVisibility(View.GONE);
        }

        return convertView;
    }

    class RelevantViewHolder{
        TextView titleView;
        TextView nameView;
        TextView timeView;
        AutoRelativeLayout topLayout;
    }
}
