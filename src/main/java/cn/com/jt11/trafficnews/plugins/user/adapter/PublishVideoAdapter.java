/*
 * Shows a list of published-video entries in a RecyclerView with a single row layout.
 * onCreateViewHolder always inflates the video row, and VideoViewHolder looks up its views once.
 * onBindViewHolder fills the publish time, the "#"-prefixed column name, the title, the duration,
 * a cover image, a status badge and the red marker. Unlike the news adapter, the click listener is
 * attached again on every bind. It captures the bound position and reads the adapter's listener
 * field when tapped.
 */
package cn.com.jt11.trafficnews.plugins.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.plugins.user.data.bean.userpublish.PublishVideoListBean;

import com.bumptech.glide.Glide;
import com.bumptech.glide.integration.webp.decoder.WebpDrawable;
import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation;
import com.bumptech.glide.request.RequestOptions;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class PublishVideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private LayoutInflater inflater;
    /**
     * Held by reference; a null list is shown as zero rows.
     */
    private List<PublishVideoListBean.DataBean.VideoOtherListVoPageBean> videoList;

    private VideoItemClickListener itemClickListener;

    public static interface VideoItemClickListener {
        public void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(VideoItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public PublishVideoAdapter(Context context, List<PublishVideoListBean.DataBean.VideoOtherListVoPageBean> videoList) {
        this.context = context;
        this.videoList = videoList;
        inflater = LayoutInflater.from(context);

    }

    @Override
    public int getItemCount() {
        return videoList == null ? 0 : videoList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because onCreateViewHolder only ever creates VideoViewHolder and no other
        // view type is defined.
        VideoViewHolder videoViewHolder = (VideoViewHolder) holder;
        videoViewHolder.timeView.setText(videoList.get(position).getPublishTime());
        // Column "Traffic" is shown as "#Traffic"; a null name would render as "#null", since
        // string concatenation turns null into that text.
        videoViewHolder.tagView.setText("#"+videoList.get(position).getColumnName());
        videoViewHolder.titleView.setText(videoList.get(position).getTitle());
        videoViewHolder.videoTimeView.setText(videoList.get(position).getDuring());

        // The cover is loaded on every bind, and the circle crop applies only when the result
        // decodes as a WebpDrawable.
        RequestOptions requestOptions = new RequestOptions()
                .optionalTransform(WebpDrawable.class,new WebpDrawableTransformation(new com.bumptech.glide.load.resource.bitmap.CircleCrop()));
        Glide.with(context).load(videoList.get(position).getVideoCover())
                .apply(requestOptions).into(videoViewHolder.coverImageView);

        //审核中
        if ("0".equals(videoList.get(position).getStatus())||"1".equals(videoList.get(position).getStatus())||"2".equals(videoList.get(position).getStatus())) {
            // Same status-to-drawable mapping as the news adapter, written inline: "0" to "2"
            // share one drawable, "3" to "5" each have one, and any other value or null sets no
            // image.
            videoViewHolder.stateImageView.setImageResource(R.drawable.user_publish_auditeding);
        //审核不通过
        }else if("3".equals(videoList.get(position).getStatus())){
            videoViewHolder.stateImageView.setImageResource(R.drawable.user_publish_audited_nopass);
        //审核通过
        }else if("4".equals(videoList.get(position).getStatus())){
            videoViewHolder.stateImageView.setImageResource(R.drawable.user_publish_audited_pass);
        //已下线
        }else if("5".equals(videoList.get(position).getStatus())){
            videoViewHolder.stateImageView.setImageResource(R.drawable.user_publish_downline);
        }

        if ("0".equals(videoList.get(position).getClickView())) {
            videoViewHolder.redView.setVisibility(View.VISIBLE);
        }else {
            videoViewHolder.redView.setVisibility(View.GONE);
        }
        // A fresh listener replaces the previous one on each bind. position is fixed at its
        // bind-time value until this row is bound again, while itemClickListener is read at tap
        // time.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                itemClickListener.onItemClick(view,position);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored because every row uses the same layout.
        View view = inflater.inflate(R.layout.publish_video_recycle_item, parent, false);
        return new VideoViewHolder(view);
    }

    public static class VideoViewHolder extends RecyclerView.ViewHolder {
        public TextView redView;
        public TextView titleView;
        public TextView tagView;
        public TextView timeView;
        public TextView videoTimeView;
        public ImageView coverImageView;
        public ImageView stateImageView;

        public VideoViewHolder(View itemView) {
            super(itemView);
            AutoUtils.g(itemView);
            timeView = (TextView) itemView.findViewById(R.id.publish_video_recycle_item_time);
            tagView = (TextView) itemView.findViewById(R.id.publish_video_recycle_item_tag);
            stateImageView = (ImageView) itemView.findViewById(R.id.publish_video_recycle_item_state);
            coverImageView = (ImageView) itemView.findViewById(R.id.publish_video_recycle_item_img);
            titleView = (TextView) itemView.findViewById(R.id.publish_video_recycle_item_title);
            redView = (TextView) itemView.findViewById(R.id.publish_video_recycle_item_red);
            videoTimeView = (TextView) itemView.findViewById(R.id.publish_video_recycle_item_video_time);
        }
    }
}
