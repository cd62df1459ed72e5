/*
 * Lists the towns of one letter group inside SelectTownListAdapter, one row per LetterlistBean
 * showing its area name. onCreateViewHolder inflates the row and NewsHolder binds the name view.
 * Clicking a row passes the view and the bound position to the ItemClickListener. The parent
 * adapter sets that listener so the click is forwarded with its group position.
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
import cn.com.jt11.trafficnews.plugins.study.data.bean.city.SelectTownBean;

import java.util.List;

public class SelectTownRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<SelectTownBean.DataBean.LetterlistBean> items;
    private LayoutInflater inflater;
    private ItemClickListener itemClickListener;

    public SelectTownRecyclerAdapter(Context context, List<SelectTownBean.DataBean.LetterlistBean> items) {
        this.context = context;
        this.items = items;
        inflater = LayoutInflater.from(context);
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so an empty group shows no rows.
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        NewsHolder holder = (NewsHolder) viewHolder;
        holder.mName.setText(items.get(position).getAreaName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the position captured at this bind; the listener must already be set by
                // the parent adapter.
                itemClickListener.onItemClick(v, position);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.select_company_list_recycle_item_recycler_item, parent, false);
        return new NewsHolder(view);
    }

    /**
     * The binding class writes mName directly, so the field's name and type must match it.
     */
    public static class NewsHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.select_company_list_recycle_item_recycler_name)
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
