/*
 * Fills the nested list inside a SelectStudyListAdapter group, one row per LetterlistBean. Each
 * row shows the subsystem name and an image that appears only for status 1. The mode given to the
 * constructor fixes the text style for every row. Each row's click goes to the ItemClickListener
 * with the row's position, which the parent adapter turns into a group-and-child click. The
 * listener must be set before rows are clicked.
 */
package cn.com.jt11.trafficnews.plugins.study.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.plugins.study.data.bean.city.SelectStudyBean;

import java.util.List;

public class SelectStudyRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<SelectStudyBean.DataBean.LetterlistBean> items;
    private LayoutInflater inflater;
    private ItemClickListener itemClickListener;
    /**
     * Set once in the constructor: 1 gives 17sp text in color6, and any other value gives 14sp in
     * color9.
     */
    private int viewMode;

    public SelectStudyRecyclerAdapter(Context context, List<SelectStudyBean.DataBean.LetterlistBean> items, int mode) {
        this.context = context;
        this.items = items;
        inflater = LayoutInflater.from(context);
        this.viewMode = mode;
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so a group without entries shows no child rows.
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        NewsHolder holder = (NewsHolder) viewHolder;
        holder.mName.setText(items.get(position).getSubsystemName());
        // Both branches set colour and size explicitly, so a recycled holder always takes the
        // style of the current adapter's mode. The parent passes 1 for its top group and 0
        // elsewhere.
        if (viewMode == 1) {
            holder.mName.setTextColor(context.getResources().getColor(R.color.color6));
            holder.mName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        } else {
            holder.mName.setTextColor(context.getResources().getColor(R.color.color9));
            holder.mName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        }

        // Status 1 shows the image; any other value hides it with GONE, so the name keeps the full
        // width.
        if (items.get(position).getStatus() == 1) {
            holder.img.setVisibility(View.VISIBLE);
        } else {
            holder.img.setVisibility(View.GONE);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the position captured at this bind; the parent's listener adds its own
                // group position before forwarding.
                itemClickListener.onItemClick(v, position);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.select_study_list_recycle_item_recycler_item, parent, false);
        return new NewsHolder(view);
    }

    /**
     * The binding class assigns img and mName directly, so their types and names must stay in step
     * with it.
     */
    public static class NewsHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.select_study_list_recycle_item_recycler_img)
        ImageView img;
        @BindView(R.id.select_study_list_recycle_item_recycler_name)
        TextView mName;

        public NewsHolder(View itemView) {
            super(itemView);
            com.zhy.autolayout.e.b_2.g(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface ItemClickListener {
        /**
         * item点击监听
         */
        void onItemClick(View view, int position);
    }
}
