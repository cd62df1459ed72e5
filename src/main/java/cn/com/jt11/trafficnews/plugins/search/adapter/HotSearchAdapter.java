/*
 * Shows each hot-search keyword as a text cell and passes taps to a listener along with the tapped
 * position. It keeps the caller's list reference, so the caller adds items to that list and calls
 * notifyDataSetChanged. The click handler calls the listener without a null check, so
 * setOnItemClickListener must be called before the first tap.
 */
package cn.com.jt11.trafficnews.plugins.search.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.plugins.search.data.bean.hotsearch.HotSearchBean;

import java.util.List;

public class HotSearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private LayoutInflater inflater;
    private Context context;
    private List<HotSearchBean.DataBean> items;

    private OnHotSearchClickListener listener;

    public static class HotSearchViewHolder extends RecyclerView.ViewHolder {
        public TextView titleText;

        public HotSearchViewHolder(View view) {
            super(view);
            com.zhy.autolayout.e.b_2.g(view);
            titleText = (TextView) view.findViewById(R.id.hot_search_text);
        }

    }


    public HotSearchAdapter(Context context, List<HotSearchBean.DataBean> items) {
        this.context = context;
        // Holds a reference to the caller's list rather than a copy, so changes the caller makes
        // show after notifyDataSetChanged.
        this.items = items;
        this.inflater = LayoutInflater.from(context);
    }

    public void setOnItemClickListener(OnHotSearchClickListener listener){
        this.listener=listener;
    }

    public interface OnHotSearchClickListener {
        void onItemClick(View view, int position);
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        HotSearchViewHolder holder = (HotSearchViewHolder) viewHolder;
        holder.titleText.setText(items.get(position).getKeyword());

        // A new click listener is attached on each bind and captures the bound position. That
        // position goes stale if items move without a rebind.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onItemClick(view,position);
            }
        });

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new HotSearchViewHolder(inflater.inflate(R.layout.hot_search_recycle_item, parent, false));
    }
}
