/*
 * Shows a fixed row of four selectable filter items labelled province accidents, city accidents,
 * province deaths and city deaths, each subtitled "增长率TOP3" (growth rate top 3). They appear in
 * the same order as display types 1 to 4 of the ranking adapter. selectedPosition marks the one
 * highlighted item, and setSelectedPosition redraws them all. Clicks on an item's layout go to the
 * registered listener along with that item's position.
 */
package cn.com.jt11.trafficnews.plugins.statistics.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.jt11.trafficnews.R;

import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.e.b_2;

public class NationwideAccidentsTopRecyclerviewFilterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private LayoutInflater inflater;

    /**
     * Starts at 0, so the first item is highlighted before any selection. A value outside 0 to 3
     * highlights no item.
     */
    private int selectedPosition = 0;

    public NationwideAccidentsTopRecyclerviewFilterAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    /**
     * item click callback
     */
    public interface OnFilterItemClickListener {
        void onItemClick(View view, int postion);
    }

    private OnFilterItemClickListener listener;

    public void setOnItemClickListener(OnFilterItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Changes only the highlight and does not invoke the listener. A full redraw is needed because
     * both the old and the new item change their look.
     */
    public void setSelectedPosition(int position){
        selectedPosition = position;

        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if(position == 0){
            ((NewsHolder)holder).mTitle.setText("省份事故");
            ((NewsHolder)holder).mContent.setText("增长率TOP3");
        }else if(position == 1){
            ((NewsHolder)holder).mTitle.setText("城市事故");
            ((NewsHolder)holder).mContent.setText("增长率TOP3");
        }else if(position == 2){
            ((NewsHolder)holder).mTitle.setText("省份死亡");
            ((NewsHolder)holder).mContent.setText("增长率TOP3");
        }else if(position == 3){
            ((NewsHolder)holder).mTitle.setText("城市死亡");
            ((NewsHolder)holder).mContent.setText("增长率TOP3");
        }

        // The selected item gets the top_filter_item_bg_y background with main_color text, and the
        // others get bg_n with color3. Both branches set all three properties so a reused holder
        // is fully reset.
        if(selectedPosition == position){
            ((NewsHolder)holder).mLayout.setBackgroundResource(R.drawable.top_filter_item_bg_y);
            ((NewsHolder)holder).mTitle.setTextColor(context.getResources().getColor(R.color.main_color));
            ((NewsHolder)holder).mContent.setTextColor(context.getResources().getColor(R.color.main_color));
        }else{
            ((NewsHolder)holder).mLayout.setBackgroundResource(R.drawable.top_filter_item_bg_n);
            ((NewsHolder)holder).mTitle.setTextColor(context.getResources().getColor(R.color.color3));
            ((NewsHolder)holder).mContent.setTextColor(context.getResources().getColor(R.color.color3));
        }

        ((NewsHolder)holder).mLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // position is captured at bind time, and a new click listener replaces the old one
                // on every bind, so a reused layout reports its current position.
                listener.onItemClick(view, position);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new NewsHolder(inflater.inflate(R.layout.nationwide_accidents_top_filter_recycle_item, parent, false));
    }

    @Override
    public int getItemCount() {
        // The fixed count of 4 matches the four labelled positions handled in onBindViewHolder.
        return 4;
    }

    public static class NewsHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.top_filter_recycle_item_title)
        TextView mTitle;
        @BindView(R.id.top_filter_recycle_item_content)
        TextView mContent;
        @BindView(R.id.top_filter_recycle_item_layout)
        AutoLinearLayout mLayout;

        public NewsHolder(View itemView) {
            super(itemView);
            // Fills mTitle, mContent and mLayout through the generated binding before the adapter
            // uses them.
            ButterKnife.bind(this, itemView);
            b_2.g(itemView);
        }
    }
}
