/*
 * Shows search history entries as rows, each with its URL text and a delete icon, and passes taps
 * to a listener. The list is held by reference, so the caller changes it and then notifies the
 * adapter. The row count is capped at six. A listener must be set through setItemClickListener
 * before any row or delete icon is tapped, because the click handlers call it directly.
 */
package cn.com.jt11.trafficnews.plugins.search.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.common.model.DownloadSegment;

import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class HistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<DownloadSegment>  items;
    private LayoutInflater inflater;
    /**
     * Receives both row taps and delete taps; it stays null until setItemClickListener is called.
     */
    private OnHistoryClickListener listener;


    public HistoryAdapter(Context context, List<DownloadSegment> items) {
        this.context = context;
        this.items = items;
        inflater = LayoutInflater.from(context);

    }

    public void setItemClickListener(OnHistoryClickListener items) {
        this.listener = items;
    }

    /**
     * With ten stored entries the count is six, so positions 6 to 9 are never bound; with four
     * entries it is four.
     */
    @Override
    public int getItemCount() {

        // At most six history entries are shown
        return items.size() <= 6 ? (items == null ? 0 : items.size()) : 6;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        HistoryViewHolder vh = ((HistoryViewHolder) holder);

        vh.titleView.setText(items.get(position).getUrl());
        // Both handlers are replaced on every bind and capture the position passed to that bind,
        // which is the index the listener receives.
        vh.deleteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onDeleteClick(view, position);
            }
        });
        vh.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onItemClick2(view, position);
            }
        });

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.search_history_recycle_item,parent,false);
        HistoryViewHolder vh = new HistoryViewHolder(itemView);
        return vh;

    }

    public interface OnHistoryClickListener {
        void onItemClick2(View view, int position);
        void onDeleteClick(View view, int position);
    }

    public static class HistoryViewHolder extends RecyclerView.ViewHolder {

        public TextView titleView;
        public ImageView deleteView;


        public HistoryViewHolder(View itemView) {
            super(itemView);
            AutoUtils.g(itemView);

            titleView = (TextView) itemView.findViewById(R.id.search_history_item_title);
            deleteView = (ImageView) itemView.findViewById(R.id.search_history_item_delete);

        }
    }
}
