/*
 * Shows towns grouped under letter headings. Each group row shows its letter and a nested list of
 * the group's LetterlistBean entries, built by SelectTownRecyclerAdapter. Every bind creates a new
 * layout manager and child adapter for the holder. A child click reaches the ChildClickListener
 * with the group position and the child position. The listener is stored by setItemClickListener
 * and must be set before any child row is clicked.
 */
package cn.com.jt11.trafficnews.plugins.study.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.plugins.study.data.bean.city.SelectTownBean;

import java.util.List;

public class SelectTownListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<SelectTownBean.DataBean> dataList;
    private LayoutInflater inflater;
    /**
     * Receives clicks from nested rows, with both the group index and the row's index.
     */
    private ChildClickListener itemClickListener;

    public SelectTownListAdapter(Context context, List<SelectTownBean.DataBean> dataList) {
        this.context = context;
        this.dataList = dataList;
        inflater = LayoutInflater.from(context);
    }

    public void setItemClickListener(ChildClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no group rows are created.
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        final NewsHolder holder = (NewsHolder) viewHolder;
        holder.ItemName.setText(dataList.get(position).getLetter());
        holder.ItemRecycler.setLayoutManager(new LinearLayoutManager(context));
        // A new child adapter per bind keeps a recycled holder from showing the previous group's
        // towns.
        final SelectTownRecyclerAdapter adapter = new SelectTownRecyclerAdapter(context, dataList.get(position).getLetterlist());
        holder.ItemRecycler.setAdapter(adapter);
        adapter.setItemClickListener(new SelectTownRecyclerAdapter.ItemClickListener() {
            @Override
            public void onItemClick(View view, int childPosition) {
                // Combines the group position captured at bind time with the child row's position.
                // For example, the third town under the second letter arrives as (1, 2).
                itemClickListener.onChildItemClick(view, position, childPosition);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.select_city_list_recycle_item, parent, false);
        return new NewsHolder(view);
    }

    /**
     * One group row: the letter heading and the nested town list, filled by the binding class
     * through these fields.
     */
    public static class NewsHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.select_city_list_recycle_item_name)
        TextView ItemName;
        @BindView(R.id.select_city_list_recycle_item_recycler)
        RecyclerView ItemRecycler;

        public NewsHolder(View itemView) {
            super(itemView);
            com.zhy.autolayout.e.b_2.g(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Called with the group index in position and the town's index within that group in
     * childPosition.
     */
    public interface ChildClickListener {
        /**
         * item点击监听
         */
        void onChildItemClick(View view, int position, int childPosition);
    }

}
