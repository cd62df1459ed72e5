/*
 * Lists a post's tags in a RecyclerView, showing at most the first three. Each tag is a text item
 * inflated from tags_recycle_item. A tap reports the item's view and position to the listener set
 * through setClickListener.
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

public class TagAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<String> tags;
    private Context context;
    private LayoutInflater inflater;
    private OnTagClickListener clickListener;

    public TagAdapter(Context context, List<String> tags) {
        this.context = context;
        this.tags = tags;
        inflater = LayoutInflater.from(context);
    }

    public void setClickListener(OnTagClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public int getItemCount() {
        // A null tag list is treated as empty.
        if (tags == null) return 0;
        // 最多显示3个标签
        return tags.size() < 4 ? tags.size() : 3;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because onCreateViewHolder only creates TagViewHolder instances.
        TagViewHolder holders = (TagViewHolder) holder;
        holders.tagText.setText(tags.get(position));
        // The listener is attached on each bind so that it captures the position currently being
        // bound.
        holders.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.onItemClick(v, position);
            }
        });

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.tags_recycle_item, parent, false);
        TagViewHolder holder = new TagViewHolder(view);
        return holder;
    }

    public interface OnTagClickListener {
        void onItemClick(View v, int pos);
    }

    public static class TagViewHolder extends RecyclerView.ViewHolder {
        public TextView tagText;

        public TagViewHolder(View itemView) {
            super(itemView);
            com.zhy.autolayout.e.b_2.g(itemView);
            tagText = (TextView) itemView.findViewById(R.id.tags_recycle_item_text);
        }
    }
}
