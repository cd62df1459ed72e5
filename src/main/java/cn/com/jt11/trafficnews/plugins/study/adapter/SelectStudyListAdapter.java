/*
 * Shows study subsystems grouped under headings, each group row holding a non-scrolling nested
 * list built by SelectStudyRecyclerAdapter. The view type decides the row. With viewMode 1 every
 * row is a regular NewsHolder; otherwise position 0 uses the TopHolder layout and the rest use
 * NewsHolder. onBindViewHolder styles the heading, builds a new child adapter for the group's
 * letterlist, and turns a child click into a ChildClickListener call. That call carries both the
 * group position and the child position. The listener must be set before a child row is clicked.
 */
package cn.com.jt11.trafficnews.plugins.study.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.plugins.study.data.bean.city.SelectStudyBean;

import java.util.List;

public class SelectStudyListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<SelectStudyBean.DataBean> dataList;
    private LayoutInflater inflater;
    private ChildClickListener childClickListener;
    /**
     * Holds only the child adapter created by the most recent bind, since every bind overwrites
     * it.
     */
    private SelectStudyRecyclerAdapter childAdapter;
    /**
     * The two-argument constructor leaves this at 0: position 0 gets the top layout and position 1
     * a larger, prefixed heading. With 1, all rows share the regular layout and style.
     */
    private int viewMode;

    public SelectStudyListAdapter(Context context, List<SelectStudyBean.DataBean> dataList) {
        this.context = context;
        this.dataList = dataList;
        inflater = LayoutInflater.from(context);
    }

    public SelectStudyListAdapter(Context context, List<SelectStudyBean.DataBean> dataList, int viewMode) {
        this.context = context;
        this.dataList = dataList;
        this.viewMode = viewMode;
        inflater = LayoutInflater.from(context);
    }

    public void setChildClickListener(ChildClickListener childClickListener) {
        this.childClickListener = childClickListener;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are created.
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public int getItemViewType(int position) {

        // Returns 0 only for position 0 when viewMode is not 1. For example, viewMode 0 with three
        // groups gives types 0, 1, 1, while viewMode 1 gives 1, 1, 1. onCreateViewHolder maps 0 to
        // TopHolder.
        if (viewMode == 1) {
            return 1;
        } else {
            if (position == 0) {
                //为第0项就返回第一种布局
                return 0;
            } else {
                //不为第0项就返回第二种布局（相当于普通布局）
                return 1;
            }

        }

    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {

        if (viewHolder instanceof TopHolder) {
            final TopHolder holder = (TopHolder) viewHolder;
            holder.ItemName.setText(dataList.get(position).getLetter());
            // A new layout manager and child adapter are set at every bind, so a recycled holder
            // drops the rows of the group it showed before.
            holder.ItemRecycler.setLayoutManager(new LinearLayoutManager(context));
            //recyclerview不滑动只是自动展开
            holder.ItemRecycler.setNestedScrollingEnabled(false);
            // Child mode 1 styles the top group's rows at 17sp in color6 instead of 14sp in
            // color9.
            childAdapter = new SelectStudyRecyclerAdapter(context, dataList.get(position).getLetterlist(), 1);
            holder.ItemRecycler.setAdapter(childAdapter);
            childAdapter.setItemClickListener(new SelectStudyRecyclerAdapter.ItemClickListener() {
                @Override
                public void onItemClick(View view, int childPosition) {
                    // Here position is the group index captured at bind time, and childPosition
                    // comes from the child adapter's own click.
                    childClickListener.onChildItemClick(view, position, childPosition);
                }
            });
        } else {
            // Size and colour are set at every bind because holders are recycled. Without this, a
            // row could keep the 18sp style of the position-1 heading.
            if (viewMode == 1) {
                NewsHolder holder = (NewsHolder) viewHolder;
                holder.ItemName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);

                holder.ItemName.setTextColor(context.getResources().getColor(R.color.color60));
                holder.ItemName.setText(dataList.get(position).getLetter());
            } else {
                // In the default mode position 0 is the TopHolder, so position 1 is the first
                // regular group. Only this heading gets 18sp, color3 and the 免费 prefix.
                if (position == 1) {
                    NewsHolder holder = (NewsHolder) viewHolder;
                    holder.ItemName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                    holder.ItemName.setTextColor(context.getResources().getColor(R.color.color3));
                    holder.ItemName.setText("免费" + dataList.get(position).getLetter());
                } else {
                    NewsHolder holder = (NewsHolder) viewHolder;
                    holder.ItemName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                    holder.ItemName.setTextColor(context.getResources().getColor(R.color.color60));
                    holder.ItemName.setText(dataList.get(position).getLetter());
                }


            }
            // This nested-list setup is shared by both modes and always uses child mode 0, the
            // 14sp color9 style.
            final NewsHolder holder = (NewsHolder) viewHolder;
            holder.ItemRecycler.setLayoutManager(new LinearLayoutManager(context));
            //recyclerview不滑动只是自动展开
            holder.ItemRecycler.setNestedScrollingEnabled(false);
            childAdapter = new SelectStudyRecyclerAdapter(context, dataList.get(position).getLetterlist(), 0);
            holder.ItemRecycler.setAdapter(childAdapter);
            childAdapter.setItemClickListener(new SelectStudyRecyclerAdapter.ItemClickListener() {
                @Override
                public void onItemClick(View view, int childPosition) {
                    childClickListener.onChildItemClick(view, position, childPosition);
                }
            });


        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Type 0 comes from getItemViewType only for position 0 outside viewMode 1; every other
        // type falls through to the regular row.
        if (viewType == 0) {
            View view = inflater.inflate(R.layout.select_study_list_recycle_item_current, parent, false);
            return new TopHolder(view);
        }

        View view = inflater.inflate(R.layout.select_study_list_recycle_item, parent, false);
        return new NewsHolder(view);


    }

    /**
     * The regular group row: a heading and a nested list, filled by the binding class through
     * these package-private fields.
     */
    public static class NewsHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.select_study_list_recycle_item_name)
        TextView ItemName;
        @BindView(R.id.select_study_list_recycle_item_recycler)
        RecyclerView ItemRecycler;

        public NewsHolder(View itemView) {
            super(itemView);
            com.zhy.autolayout.e.b_2.g(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * The top group row: the same two fields as NewsHolder, but taken from the top-row layout with
     * its own ids.
     */
    public static class TopHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.select_study_list_recycle_item_current_name)
        TextView ItemName;
        @BindView(R.id.select_study_list_recycle_item_current_recycler)
        RecyclerView ItemRecycler;

        public TopHolder(View itemView) {
            super(itemView);
            com.zhy.autolayout.e.b_2.g(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Receives a click on a nested row, with the group index in position and the row's index in
     * childPosition.
     */
    public interface ChildClickListener {
        /**
         * item点击监听
         */
        void onChildItemClick(View view, int position, int childPosition);
    }
}
