/*
 * Shows a list of video items in a RecyclerView, with an optional footer row for the loading
 * state. setLoading(true) appends a null entry to the shared list, and getItemViewType marks the
 * last position as type 2 while the flag is set. onCreateViewHolder then inflates the footer
 * layout for type 2 and the video row layout for type 1. onBindViewHolder fills each video row
 * from its bean and wires MyVideoView callbacks and click areas to the VideoItemListener, passing
 * the row position. The adapter keeps the caller's list by reference, so changes the caller makes
 * to that list are what the adapter shows.
 */
package cn.com.jt11.trafficnews.video.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.plugins.video.data.bean.videotaglist.VideoTagListBean;
import cn.com.jt11.trafficnews.plugins.video.view.MyVideoView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.List;

public class VideoTagListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Held by reference and not copied; setLoading adds to it directly, so it must be a mutable
     * list, and after setLoading(true) it ends with a null footer entry.
     */
    private List<VideoTagListBean.DataBean.VideoListBean> videoList;
    private Context                                       context;
    private LayoutInflater                                inflater;
    /**
     * True while the last list entry is the loading footer; getItemViewType reads it to choose the
     * row type.
     */
    private boolean                                       loading;
    /**
     * Receives every row callback; the handlers set in onBindViewHolder call it without a null
     * check, so setListener must run before rows can be clicked or played.
     */
    private VideoItemListener                             listener;

    public VideoTagListAdapter(Context context, List<VideoTagListBean.DataBean.VideoListBean> videoList) {
        this.context = context;
        this.videoList = videoList;
        inflater = LayoutInflater.from(context);
    }

    public void setListener(VideoItemListener listener) {
        this.listener = listener;
    }

    /**
     * Only a true value changes the list: it appends a null placeholder and notifies an insert at
     * the new last index, for example index 5 when the list had 5 items. A false value only clears
     * the flag and leaves the list unchanged.
     */
    public void setLoading(boolean loading) {
        this.loading = loading;
        if (loading) {
            videoList.add(null);
            notifyItemInserted(videoList.size() - 1);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are shown.
        return videoList == null ? 0 : videoList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Type 2 (footer) applies only to the last position while loading. With 6 entries
        // including the null, position 5 is the footer and positions 0 to 4 are type 1.
        return loading && position == videoList.size() - 1 ? 2 : 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Footer rows hold a null bean, so the video branch must not run for them; the instanceof
        // check limits it to rows created as VideoViewHolder.
        if (holder instanceof VideoViewHolder) {

            VideoViewHolder VideoViewHolder = (VideoViewHolder) holder;
            VideoViewHolder.nameText.setText(videoList.get(position).getAccount());
            // A missing or empty tag removes the label entirely (GONE). A present tag is shown
            // with a leading "#", so "abc" becomes "#abc".
            if (videoList.get(position).getTagLabel() == null || videoList.get(position).getTagLabel().equals("")) {
                VideoViewHolder.tagText.setVisibility(View.GONE);
            } else {
                VideoViewHolder.tagText.setVisibility(View.VISIBLE);
                VideoViewHolder.tagText.setText("#" + videoList.get(position).getTagLabel());
            }

            // Missing or "0" counts use INVISIBLE rather than GONE, so the text keeps its space
            // and the row layout does not shift.
            if (videoList.get(position).getCommentNum() == null || videoList.get(position).getCommentNum().equals("0")) {
                VideoViewHolder.commentNumText.setVisibility(View.INVISIBLE);
            } else {
                VideoViewHolder.commentNumText.setVisibility(View.VISIBLE);
                VideoViewHolder.commentNumText.setText(videoList.get(position).getCommentNum());
            }

            if (videoList.get(position).getGoodNum() == null || videoList.get(position).getGoodNum().equals("0")) {
                VideoViewHolder.goodNumText.setVisibility(View.INVISIBLE);
            } else {
                VideoViewHolder.goodNumText.setVisibility(View.VISIBLE);
                VideoViewHolder.goodNumText.setText(videoList.get(position).getGoodNum());
            }
            // The verified icon is shown only for rank code "1002"; any other value, including
            // null, hides it.
            if ("1002".equals(videoList.get(position).getRankCode())) {
                VideoViewHolder.userVerifiedIcon.setVisibility(View.VISIBLE);
            } else {
                VideoViewHolder.userVerifiedIcon.setVisibility(View.GONE);
            }

            // The good icon and count colour follow goodFlag. A value other than "0" or "1" sets
            // neither, so a recycled row keeps what it showed before.
            if ("0".equals(videoList.get(position).getGoodFlag())) {
                VideoViewHolder.goodIcon.setImageResource(R.drawable.good);
                VideoViewHolder.goodNumText.setTextColor(context.getResources().getColor(R.color.color3));
            } else if ("1".equals(videoList.get(position).getGoodFlag())) {
                VideoViewHolder.goodIcon.setImageResource(R.drawable.good_y);
                VideoViewHolder.goodNumText.setTextColor(context.getResources().getColor(R.color.colord01414));
            }
            // Rows without a head image URL get the default drawable directly; otherwise Glide
            // loads the URL and falls back to the same drawable on error.
            if (videoList.get(position).getHeadImgUrl() != null && !"".equals(videoList.get(position).getHeadImgUrl())) {
                RequestOptions options = new RequestOptions().error(R.drawable.user_default_head);
                try {
                    Glide.with(context).load(videoList.get(position).getHeadImgUrl()).apply(options).into(((VideoViewHolder) holder).headImage);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                VideoViewHolder.headImage.setImageResource(R.drawable.user_default_head);
            }
            // 设置视频数据
            VideoViewHolder.videoView.setUp(videoList.get(position).getVideoUrl(), videoList.get(position).getTitle(), 0);
            // Glide loads the cover into the player's thumbnail view, replacing whatever a
            // recycled row showed.
            Glide.with(context)
                    .load(videoList.get(position).getVideoCover())
                    .into(VideoViewHolder.videoView.thumbImageView);
            // 设置视频播放时间
            VideoViewHolder.videoView.videoTimeText.setText(videoList.get(position).getDuring());

            VideoViewHolder.videoView.videoTimeText.setBackgroundResource(R.drawable.play_bg);

            VideoViewHolder.videoView.setVideoId(videoList.get(position).getId());

            VideoViewHolder.videoView.setVideoInfo(videoList.get(position).getFileSize(), videoList.get(position).getVideoCover(), videoList.get(position).getVideoUrl());
            VideoViewHolder.videoView.setIsCollection(videoList.get(position).getLikeFlag());//是否已收藏
            // Each handler below is created anew on every bind and captures that bind's position,
            // so the reported position is the one the row had when it was last bound.
            VideoViewHolder.videoView.setCollectionListener(new MyVideoView.OnCollectionChangeListener() {
                @Override
                public void onCollectionChanged(String onCollectionChanged) {
                    listener.onVideoUrlChanged(onCollectionChanged,position);
                }
            });
            VideoViewHolder.videoView.setThumbListener(new MyVideoView.OnThumbClickListener() {
                @Override
                public void onThumbClick() {
                    listener.onVideoPause(position);
                }
            });
            // The player's state value reaches the listener as the first argument of
            // onVideoProgress.
            VideoViewHolder.videoView.setStateListener(new MyVideoView.OnPlayStateListener() {
                @Override
                public void onStateChanged(int state) {
                    listener.onVideoProgress(state, position);
                }
            });
            VideoViewHolder.userLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onUserClick(v, position);
                }
            });
            VideoViewHolder.tagText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onTagClick(v, position);
                }
            });
            VideoViewHolder.commentLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onCommentClick(v, position);
                }
            });
            VideoViewHolder.goodLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onGoodClick(v, position);
                }
            });
            VideoViewHolder.moreLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onMoreClick(v, position);
                }
            });

        } else if (holder instanceof FooterViewHolder) {
                        FooterViewHolder footerViewHolder = (FooterViewHolder) holder;
                        // The footer always shows the same fixed end-of-list text.
                        footerViewHolder.footerTitle.setText("～这是我的底线了～");
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 1 gets the video item layout; every other type, which getItemViewType only produces
        // as 2, gets the footer layout.
        if (viewType == 1) {
            return new VideoViewHolder(inflater.inflate(R.layout.video_recycle_item, parent, false));
        } else {
            return new FooterViewHolder(inflater.inflate(R.layout.video_detail_recycle_item_footer, parent, false));
        }
    }

    /**
     * Caches the views of one video row, looked up once per inflated layout so that later binds
     * reuse them.
     */
    public class VideoViewHolder extends RecyclerView.ViewHolder {

        public MyVideoView           videoView;
        public TextView              nameText, tagText, commentNumText, goodNumText;
        public ImageView             headImage, goodIcon,userVerifiedIcon;
        public AutoRelativeLayout    commentLayout, goodLayout, moreLayout, userLayout;

        public VideoViewHolder(View itemView) {
            super(itemView);
            // AutoLayout adjustment of the item view
            com.zhy.autolayout.e.b_2.g(itemView);
            videoView = itemView.findViewById(R.id.video_recycler_item_video);

            headImage = itemView.findViewById(R.id.video_recycler_item_head);
            goodIcon = itemView.findViewById(R.id.video_recycler_item_good_img);
            nameText = itemView.findViewById(R.id.video_recycler_item_name);
            tagText = itemView.findViewById(R.id.video_recycler_item_tag);
            commentNumText = itemView.findViewById(R.id.video_recycler_item_comment_num);
            goodNumText = itemView.findViewById(R.id.video_recycler_item_good_num);

            commentLayout = itemView.findViewById(R.id.video_recycler_item_comment);
            goodLayout = itemView.findViewById(R.id.video_recycler_item_good);
            moreLayout = itemView.findViewById(R.id.video_recycler_item_more);
            userLayout = itemView.findViewById(R.id.video_recycler_item_user);
            userVerifiedIcon = itemView.findViewById(R.id.video_recycler_item_user_v);
        }
    }

    /**
     * Holds the single text view of the loading footer row.
     */
    public class FooterViewHolder extends RecyclerView.ViewHolder {

        public TextView footerTitle;

        public FooterViewHolder(View itemView) {
            super(itemView);
            footerTitle = itemView.findViewById(R.id.footer_title);
        }
    }

    /**
     * Implemented by the host of the list; every method receives the adapter position captured at
     * bind time.
     */
    public interface VideoItemListener {

        void onVideoUrlChanged(String videoUrl, int position);

        void onVideoPause(int position);

        /**
         * In this adapter the first argument is the state from MyVideoView's OnPlayStateListener,
         * not a progress amount.
         */
        void onVideoProgress(int progress, int position);

        void onUserClick(View view, int position);

        void onTagClick(View view, int position);

        void onCommentClick(View view, int position);

        void onGoodClick(View view, int position);

        void onMoreClick(View view, int position);

    }

}
