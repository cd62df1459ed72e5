/*
 * Shows local videos in a grid, loading each thumbnail from its file path with Glide and showing a
 * selection frame on one row. Clicks are passed by position to a registered listener. Both
 * setSelectedPosition and setMediaList refresh every row, so the frame moves and new data appears
 * without further calls. Each row's height comes from getThumbWidth; getDurationText and
 * formatSize turn media values into display text.
 */
package cn.com.jt11.trafficnews.plugins.publish.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.plugins.publish.utils.VideoConstants;
import cn.com.jt11.trafficnews.plugins.publish.utils.model.Media;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.cjt2325.cameralibrary.c.h;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class VideoSelectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<Media> mediaList;
    private SimpleDateFormat timeFormat;
    private MediaPlayer mediaPlayer;
    /**
     * 1024 × 1024 = 1048576 bytes, the boundary between K and M in formatSize.
     */
    private static final long MEGABYTE = 1024L * 1024L;
    /**
     * Starts at 0, so the first video shows as selected before any click.
     */
    private int selectedPosition = 0;

    private LayoutInflater inflater;
    private VideoItemClickListener clickListener;

    public VideoSelectAdapter(Context context, List<Media> items) {
        this.context = context;
        this.mediaList = items;
        inflater = LayoutInflater.from(this.context);
        // Pattern of minutes and seconds, used when formatting a video's duration.
        timeFormat = new SimpleDateFormat("mm:ss");
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType){
        View view = inflater.inflate(R.layout.select_video_recycle_item, parent, false);
        return new VideoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position){
        Uri uri = Uri.parse("file://" + mediaList.get(position).path);
        RequestBuilder<Drawable> rd = Glide.with(context).load(uri);

        VideoViewHolder myHolder = (VideoViewHolder) holder;
        rd.into(myHolder.thumbView);

        // titleView is bound to the select_video_frame view; only the selected row shows it, and
        // both branches run because holders are recycled.
        if(selectedPosition == position){
            myHolder.titleView.setVisibility(View.VISIBLE);
        }
        else{
            myHolder.titleView.setVisibility(View.GONE);
        }

        myHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A listener must be registered before any click; the position is the one captured
                // at bind time.
                clickListener.onItemClick(view,position);
            }
        });
    }

    /**
     * 获取视频时长
     */
    private String getDurationText(String videoPath) {
        // Stays "0" if any step throws, since the catch only logs.
        String durationText = "0";
        try {
            mediaPlayer.setDataSource(videoPath);
            mediaPlayer.prepare();
            int duration = mediaPlayer.getDuration();
            durationText = timeFormat.format(new Date(duration));
            // Reset so the player can accept another data source on the next call.
            mediaPlayer.reset();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return durationText;
    }

    /**
     * notifyDataSetChanged rebinds every row, which hides the frame on the previously selected
     * one.
     */
    public void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    public void setMediaList(ArrayList<Media> items) {
        mediaList = items;
        notifyDataSetChanged();
    }

    /**
     * 根据大小单位来给出相应的文件大小
     */
    public String formatSize(double bytes) {
        String size;
        // Zero returns early as "0K" instead of "0.0K".
        if (bytes == 0) {
            return "0K";
        }

        // One decimal in the default locale, so the separator may be a comma; for example, 1572864
        // bytes gives "1.5M" and 512000 gives "500.0K".
        if (bytes >= MEGABYTE) {
            size = String.format(Locale.getDefault(), "%.1f", (bytes / MEGABYTE)) + "M";
        } else {
            size = String.format(Locale.getDefault(), "%.1f", (bytes / 1024d)) + "K";
        }
        return size;
    }

    @Override
    public int getItemCount(){
        // A null list is shown as empty.
        return null == mediaList ? 0 : mediaList.size();
    }

    // 设置点击监听事件
    public void setOnItemClickListener(VideoItemClickListener listener){
        clickListener = listener;
    }

    /**
     * 条目点击监听接口
     */
    public interface VideoItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * 内部类创建viewHolder
     */
    public class VideoViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public TextView durationView;
        public ImageView thumbView;

        /**
         * Non-static so it can call the adapter's getThumbWidth; the row fills the parent's width
         * and takes that value as its height.
         */
        public VideoViewHolder(View itemView) {
            super(itemView);

            titleView = (TextView) itemView.findViewById(R.id.select_video_frame);
            durationView = (TextView) itemView.findViewById(R.id.duration);
            thumbView = (ImageView) itemView.findViewById(R.id.img);

            // set item size
            itemView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, getThumbWidth()));
        }
    }

    int getThumbWidth() {
        // Integer arithmetic: the quotient is truncated before GRID_COLUMNS is subtracted.
        return h.b(context) / VideoConstants.GRID_COLUMNS - VideoConstants.GRID_COLUMNS;
    }

}
