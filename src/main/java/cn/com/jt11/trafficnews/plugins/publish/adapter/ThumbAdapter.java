/*
 * Shows a growing strip of video thumbnails. addItem appends a VideoThumb and reports the
 * insertion, and each bound row loads that thumb's path with Glide. Every thumbnail image is
 * forced to the thumbWidth given at construction, so all thumbs are the same width.
 */
package cn.com.jt11.trafficnews.plugins.publish.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.plugins.publish.utils.model.VideoThumb;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class ThumbAdapter extends RecyclerView.Adapter {
    private List<VideoThumb> items = new ArrayList<>();
    private Context context;
    private LayoutInflater inflater;
    private int thumbWidth;

    public ThumbAdapter(Context context, int thumbWidth) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.thumbWidth = thumbWidth;
    }

    /**
     * Returns the backing list itself, so edits made through it are not reported to the
     * RecyclerView.
     */
    public List<VideoThumb> getItems() {
        return items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.video_thumb_item_layout, parent, false);
        final ThumbViewHolder holder = new ThumbViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ThumbViewHolder thumbHolder = (ThumbViewHolder) holder;
        Glide.with(context).load(items.get(position).path).into(thumbHolder.thumbView);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void addItem(VideoThumb item) {
        items.add(item);
        // The new item is always last; for example, adding a third item makes the size 3 and
        // notifies position 2.
        notifyItemInserted(items.size() - 1);
    }

    private final class ThumbViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbView;

        ThumbViewHolder(View itemView) {
            super(itemView);

            thumbView = (ImageView) itemView.findViewById(R.id.thumb);
            // The cast requires the thumb view's parent in the item layout to be a LinearLayout.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) thumbView.getLayoutParams();
            // Set once per holder, so recycled rows keep the width.
            params.width = thumbWidth;
            thumbView.setLayoutParams(params);
        }
    }
}
