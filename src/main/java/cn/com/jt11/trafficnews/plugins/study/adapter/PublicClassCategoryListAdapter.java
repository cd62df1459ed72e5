/*
 * Shows a list of category names, each a CitiesBean, with one row marked as selected. The
 * selection lives in selectedPosition; setSelectedPosition changes it and redraws every row, and
 * onBindViewHolder styles each row by comparing its position with it. Rows come from
 * onCreateViewHolder as NewsHolder instances, and taps go to the listener from
 * setOnItemClickListener, which the owner uses to report the tap and which must be set before any
 * tap.
 */
package cn.com.jt11.trafficnews.plugins.study.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.plugins.study.data.bean.city.CitiesBean;

import com.zhy.autolayout.AutoRelativeLayout;

import java.util.List;

/**
 * 公开课──分类列表
 */

public class PublicClassCategoryListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private LayoutInflater inflater;
    private Context context;
    /**
     * The caller's list, read by position; each row shows its getName().
     */
    private List<CitiesBean> cities;
    /**
     * Starts at 0, so the first row is shown as selected until setSelectedPosition is called; a
     * value outside the list selects no row.
     */
    private int selectedPosition;

    /**
     * notifyDataSetChanged rebinds every row, so the old selection loses its styling and the new
     * one gains it in the same pass.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    public PublicClassCategoryListAdapter(Context context, List<CitiesBean> info) {
        this.context = context;
        cities = info;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return cities == null ? 0 : cities.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = inflater.inflate(R.layout.public_class_category_list_recycle_item, viewGroup, false);
        return new NewsHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {

        // Example with selectedPosition 2: row 2 gets a visible marker, white background and
        // main_color text, while rows 0, 1 and 3 take the other branch.
        if (selectedPosition == position) {
            NewsHolder holder = (NewsHolder) viewHolder;
            holder.mView.setVisibility(View.VISIBLE);
            holder.mLayout.setBackgroundResource(R.color.white);
            holder.mTitle.setTextColor(context.getResources().getColor(R.color.main_color));
        } else {
            NewsHolder holder = (NewsHolder) viewHolder;
            holder.mView.setVisibility(View.INVISIBLE);
            holder.mLayout.setBackgroundResource(R.color.colorf3f4);
            holder.mTitle.setTextColor(context.getResources().getColor(R.color.color3));
        }

        // The title and listener are set the same way for both branches.
        NewsHolder holder = (NewsHolder) viewHolder;
        holder.mTitle.setText(cities.get(position).getName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only reports the tap; the highlight moves only when the owner then calls
                // setSelectedPosition.
                itemClickListener.onItemClick(v, position);
            }
        });
    }

    /**
     * 自定义RecyclerView的Holder
     */
    public static class NewsHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.public_class_category_list_recycle_item_title)
        TextView mTitle;
        @BindView(R.id.public_class_category_list_recycle_item_layout)
        AutoRelativeLayout mLayout;
        @BindView(R.id.public_class_category_list_recycle_item_view)
        View mView;

        public NewsHolder(View view) {
            super(view);
            com.zhy.autolayout.e.b_2.g(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Null until setOnItemClickListener is called.
     */
    private PublicClassCategoryListAdapter.ItemClickListener itemClickListener;

    public void setOnItemClickListener(PublicClassCategoryListAdapter.ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }
}
