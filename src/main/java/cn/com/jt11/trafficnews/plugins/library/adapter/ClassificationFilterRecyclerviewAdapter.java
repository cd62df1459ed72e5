/*
 * Adapter that lists AccidentIndexVoBean items as single text rows and highlights at most one of
 * them. The host sets the highlighted index through setSelectedPosition and receives taps through
 * a ClassificationFilterItemClickListener. onCreateViewHolder inflates a row, NewsHolder binds its
 * views, and onBindViewHolder styles the row from the shared selectedPosition.
 */
package cn.com.jt11.trafficnews.plugins.library.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.plugins.library.data.LibraryFilterBean;

import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

/**
 * 案件类型适配器
 */

public class ClassificationFilterRecyclerviewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private LayoutInflater inflater;
    private Context context;
    /**
     * The caller's list itself, not a copy, so changes to it appear only after the adapter is
     * notified.
     */
    private List<LibraryFilterBean.DataBean.AccidentIndexVoBean> items;
    private ClassificationFilterItemClickListener listener;
    /**
     * -1 matches no position, so by default no row is highlighted.
     */
    private int selectedPosition = -1;

    public ClassificationFilterRecyclerviewAdapter(Context context, List<LibraryFilterBean.DataBean.AccidentIndexVoBean> items) {
        this.context = context;
        this.items = items;
        this.inflater = LayoutInflater.from(context);
    }

    public void setOnItemClickListener(ClassificationFilterItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Only stores the index: rows already on screen keep their old styling until they are bound
     * again, for example after notifyDataSetChanged.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        NewsHolder viewHolder = (NewsHolder) holder;
        viewHolder.ItemName.setText(items.get(position).getDictName());
        // Both branches set the line, the text color and the background, so a recycled row that
        // was highlighted is fully reset. With selectedPosition 2, row 2 shows the line and
        // main_color text on white, and every other row is drawn in color3 on colorf3f4.
        if (selectedPosition == position) {
            viewHolder.line.setVisibility(View.VISIBLE);
            viewHolder.ItemName.setTextColor(context.getResources().getColor(R.color.main_color));
            viewHolder.ItemName.setBackgroundResource(R.color.white);
        } else {
            viewHolder.line.setVisibility(View.GONE);
            viewHolder.ItemName.setTextColor(context.getResources().getColor(R.color.color3));
            viewHolder.ItemName.setBackgroundResource(R.color.colorf3f4);
        }
        // Reports the tap with the position this row had when it was bound.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onItemClick(view, position);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.select_province_list_recycle_item, parent, false);
        return new NewsHolder(view);
    }

    public static class NewsHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.select_province_list_recycle_name)
        TextView ItemName;
        @BindView(R.id.select_province_list_recycle_line)
        View line;

        public NewsHolder(View itemView) {
            super(itemView);
            AutoUtils.g(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface ClassificationFilterItemClickListener {
        abstract void onItemClick(View view, int pos);
    }
}
