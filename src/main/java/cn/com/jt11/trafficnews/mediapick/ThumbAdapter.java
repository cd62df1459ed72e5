/*
 * Holds a growing strip of video clip thumbnails. Each added VideoEditInfo is appended, announced
 * as an inserted item, and its path is loaded into an ImageView by Glide. Every thumbnail is
 * forced to the width given to the constructor, so all cells are the same size.
 */
package cn.com.jt11.trafficnews.mediapick;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.plugins.publish.utils.model.VideoEditInfo;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class ThumbAdapter extends RecyclerView.Adapter {
    /**
     * Starts empty; addVideo appends to it.
     */
    private List<VideoEditInfo> videos     = new ArrayList<>();

    private LayoutInflater inflater;
    private Context context;
    private int thumbWidth;

    public ThumbAdapter(Context context, int thumbWidth) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.thumbWidth = thumbWidth;
    }

    /**
     * 添加一段视频
     *
     * @param videoEditInfo 视频片段信息
     */
    public void addVideo(VideoEditInfo videoEditInfo) {
        videos.add(videoEditInfo);
        // The new clip is always last, so its index is size - 1; for example, adding a third clip
        // notifies position 2.
        notifyItemInserted(videos.size() - 1);
    }

    /**
     * Returns the adapter's own list, not a copy, so changing it directly sends no change notices.
     */
    public List<VideoEditInfo> getVideos() {
        return videos;
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ThumbHolder thumbHolder = (ThumbHolder) holder;
        Glide.with(context).load(videos.get(position).path).into(thumbHolder.thumbView);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ThumbHolder(inflater.inflate(R.layout.video_thumb_item_layout, parent, false));
    }

    /**
     * Inner rather than static so it can read thumbWidth. The thumb view's layout params must be
     * LinearLayout params, or the cast fails.
     */
    final private class ThumbHolder extends RecyclerView.ViewHolder {
        public ImageView thumbView;

        ThumbHolder(View itemView) {
            super(itemView);
            thumbView = itemView.findViewById(R.id.thumb);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) thumbView.getLayoutParams();
            params.width = thumbWidth;
            thumbView.setLayoutParams(params);
        }
    }
}
