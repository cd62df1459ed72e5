/*
 * Shows local videos as a grid of RecyclerView cells. Each cell has a Glide thumbnail loaded from
 * a file URI, a mm:ss duration and a frame that marks the selected cell. Each holder sets its cell
 * height from the width h.b returns and PickerConfig.columnCount. Changing the selection rebinds
 * every cell, and taps go to an ItemClickListener with the cell position.
 */
package cn.com.jt11.trafficnews.mediapick;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.plugins.publish.utils.PickerConfig;
import cn.com.jt11.trafficnews.plugins.publish.utils.model.Media;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.cjt2325.cameralibrary.e.h;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class VideoSelectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Bytes per megabyte for formatSize: 1024 × 1024 = 1048576.
     */
    private static final long MEGABYTE = 1024L * 1024L;

    private List<Media> mediaList;
    private LayoutInflater inflater;
    private Context context;

    private ItemClickListener listener;

    /**
     * Rebinds the whole list so the old cell hides its frame and the new one shows it.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    /**
     * Starts at 0, so the first video is marked selected before any tap.
     */
    private int selectedPosition = 0;

    public VideoSelectAdapter(Context context, List<Media> mediaList) {
        this.context = context;
        this.mediaList = mediaList;
        inflater = LayoutInflater.from(context);
        durationFormat = new SimpleDateFormat("mm:ss");
    }

    /**
     * Divides the width by the column count and subtracts the column count; for example, width
     * 1080 with 4 columns gives 270 - 4 = 266.
     */
    int getItemHeight() {
        int width = h.b(context);
        return (width / PickerConfig.columnCount) - PickerConfig.columnCount;
    }

    @Override
    public int getItemCount() {
        return mediaList == null ? 0 : mediaList.size();
    }

    /**
     * 格式化文件大小
     */
    public String formatSize(double size) {
        // Zero shows as 0K; from one megabyte up the size is in M, otherwise in K, with one
        // decimal in the default locale. For example, 1572864 gives 1.5M and 512 gives 0.5K.
        if (size == 0) {
            return "0K";
        } else if (size >= MEGABYTE) {

            return String.format(Locale.getDefault(), "%.1f", (double) size / MEGABYTE) + "M";
        } else {
            return String.format(Locale.getDefault(), "%.1f", size / 1024) + "K";
        }
    }

    /**
     * 设置点击监听事件
     */
    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.listener = itemClickListener;
    }

    /**
     * 更新数据
     */
    public void setMediaList(ArrayList<Media> mediaList) {
        // selectedPosition is kept, so after the swap it may mark a different video.
        this.mediaList = mediaList;
        notifyDataSetChanged();
    }

    /**
     * 获取视频时长
     */
    private String loadDuration(String path) {
        try {
            player.setDataSource(path);
            player.prepare();
            int duration = player.getDuration();  //获取视频时长
            String result = durationFormat.format(new Date(duration));
            player.reset();
            return result;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "0";
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        Uri imageURI = Uri.parse("file://" + mediaList.get(position).path);
        RequestBuilder<Drawable> drawableRequestBuilder = Glide.with(context).load(imageURI);
        VideoHolder thumbHolder = (VideoHolder) holder;
        drawableRequestBuilder.into(thumbHolder.thumbView);
        // Date reads the stored duration as milliseconds, and it is then shown as mm:ss.
        thumbHolder.durationView.setText(durationFormat.format(new Date(mediaList.get(position).duration)));
        if (selectedPosition == position) {
            thumbHolder.selectedFrame.setVisibility(View.VISIBLE);
        } else {
            thumbHolder.selectedFrame.setVisibility(View.GONE);
        }
        thumbHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(v, position);
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View temp = inflater.inflate(R.layout.select_video_recycle_item, parent, false);
        return new VideoHolder(temp);
    }

    /**
     * Replaces the item's layout params with full width (-1) and the height from getItemHeight, so
     * every cell gets the same computed height whatever the layout file says.
     */
    public class VideoHolder extends RecyclerView.ViewHolder {

        public VideoHolder(View itemView) {
            super(itemView);
            selectedFrame = itemView.findViewById(R.id.select_video_frame);
            durationView = itemView.findViewById(R.id.duration);
            thumbView = itemView.findViewById(R.id.img);
            //重置item布局的高度
            itemView.setLayoutParams(new AbsListView.LayoutParams(-1, getItemHeight()));
        }

        public TextView selectedFrame;
        public TextView durationView;
        public ImageView thumbView;
    }

    //格式化视频时长
    private SimpleDateFormat durationFormat;
    //检索视频文件的对象
    private MediaPlayer player;

    public interface ItemClickListener {
        void onItemClick(View view, int selectedPostion);
    }

}
