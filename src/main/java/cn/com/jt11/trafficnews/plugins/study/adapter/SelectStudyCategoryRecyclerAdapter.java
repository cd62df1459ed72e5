/*
 * Shows a flat list of LetterlistBean entries. Each row shows the entry's subsystem name, plus a
 * status image that is visible only when the entry's status is 1. onCreateViewHolder inflates one
 * row layout, and NewsHolder binds its views through ButterKnife. onBindViewHolder fills the row
 * and wires a click that passes the view and position to the ItemClickListener. That listener must
 * be set through setItemClickListener before any row is clicked, because the click handler calls
 * it directly.
 */
package cn.com.jt11.trafficnews.plugins.study.adapter;

import android.content.Context;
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

public class SelectStudyCategoryRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<SelectStudyBean.DataBean.LetterlistBean> items;
    private LayoutInflater inflater;
    private ItemClickListener itemClickListener;

    public SelectStudyCategoryRecyclerAdapter(Context context, List<SelectStudyBean.DataBean.LetterlistBean> items) {
        this.context = context;
        this.items = items;
        inflater = LayoutInflater.from(context);
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be attached before the data arrives.
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ((NewsHolder) holder).mName.setText(items.get(position).getSubsystemName());
        // Status 1 shows the image. Any other value, for example 0, hides it with GONE, so it
        // takes no space in the row.
        if (items.get(position).getStatus() == 1) {
            ((NewsHolder) holder).mStatus.setVisibility(View.VISIBLE);
        } else {
            ((NewsHolder) holder).mStatus.setVisibility(View.GONE);
        }
        ((NewsHolder) holder).itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is the one this row was last bound with; each bind replaces the
                // click listener, so a recycled row reports its new position.
                itemClickListener.onItemClick(v, position);
            }
        });

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.select_study_category_item, parent, false);
        return new NewsHolder(view);
    }

    /**
     * Holds the name text and status image. The binding class writes these package-private fields
     * directly, so renaming them means changing it too.
     */
    public static class NewsHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.select_study_category_item_text)
        TextView mName;
        @BindView(R.id.select_study_category_item_img)
        ImageView mStatus;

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
