/*
 * Shows a list of strings as tappable RecyclerView rows and reports each tap, with the row
 * position, to the OnItemClickListener given through setListener. onCreateViewHolder inflates
 * report_layout_recycle_item with the inflater built in the constructor. onBindViewHolder sets
 * each row's text and click handler.
 */
package cn.com.jt11.trafficnews.plugins.news.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.jt11.trafficnews.R;

import java.util.List;

public class ReportAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<String> items;
    private Context context;
    private LayoutInflater inflater;

    private OnItemClickListener listener;

    public ReportAdapter(Context context, List<String> items) {


        this.context = context;
        this.items = items;
        inflater = LayoutInflater.from(context);


    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView binds nothing.
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int i) {
        // The cast holds because onCreateViewHolder creates only ReportViewHolder instances.
        ReportViewHolder reportViewHolder = (ReportViewHolder) holder;
        reportViewHolder.text.setText(items.get(i));
        // Attached on every bind so the captured index matches the string now shown in this
        // holder. The listener must be set before the first tap.
        reportViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(v, i);
            }
        });
    }


    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.report_layout_recycle_item, parent, false);
        ReportViewHolder viewHolder = new ReportViewHolder(view);
        return viewHolder;
    }

    public interface OnItemClickListener {

        void onItemClick(View v, int position);
    }

    public static class ReportViewHolder extends RecyclerView.ViewHolder {
        public TextView text;

        public ReportViewHolder(View itemView) {
            super(itemView);
            com.zhy.autolayout.e.b_2.g(itemView);
            // The single text view is looked up once per holder and reused by each bind.
            text = (TextView) itemView.findViewById(R.id.report_layout_recycle_item_text);
        }


    }


}
