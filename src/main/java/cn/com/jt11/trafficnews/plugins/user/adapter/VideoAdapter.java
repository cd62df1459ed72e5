/*
 * Shows a user's published videos in a RecyclerView, each row holding an inline MyDetailVideoView
 * player with counters and action buttons, plus an optional footer row. setShowFooter puts a null
 * entry at the end of the caller's list, getItemViewType maps it to TYPE_FOOTER, and
 * onCreateViewHolder inflates the footer layout for it. onBindViewHolder sets up the player with
 * the item's URL, cover, duration and id, caps comment, like and share counts at 999+, and colours
 * the like and collection icons from their flags. Clicks and player state changes are forwarded to
 * the VideoActionListener with the bound position.
 */
package cn.com.jt11.trafficnews.plugins.user.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.plugins.user.data.bean.userpublish.PublishVideoListBean;
import cn.com.jt11.trafficnews.plugins.video.view.MyDetailVideoView;

import com.bumptech.glide.Glide;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.List;

/**
 * @name 视频列表RecycleAdapter
 */
public class VideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * 上下文
     */
    private Context context;

    /**
     * 列表数据
     */
    private List<PublishVideoListBean.DataBean.VideoOtherListVoPageBean> videoList;

    /**
     * item类型
     */
    private static final int TYPE_ITEM = 1;

    /**
     * 最后一个item type
     */
    private static final int TYPE_FOOTER = 3;

    /**
     * 给布局用
     */
    private LayoutInflater inflater;

    /**
     * 类型
     * 1 :删除模式
     * 0 :正常模式
     */
    private int type;

    /**
     * 事件处理接口监听
     */
    private VideoActionListener listener;

    /**
     * 是否显示到底
     */
    private boolean showFooter;

    /**
     * A null videoList gives zero rows in getItemCount, but setShowFooter and getItemViewType call
     * methods on it, so those need a non-null list.
     */
    public VideoAdapter(Context context, List<PublishVideoListBean.DataBean.VideoOtherListVoPageBean> videoList, int type) {
        this.context = context;
        this.videoList = videoList;
        this.type = type;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * 绑定事件监听
     */
    public void setListener(VideoActionListener listener) {
        this.listener = listener;
    }

    /**
     * The click and state handlers call the listener directly, so a new one must be set before
     * rows are used again.
     */
    public void clearListener() {
        this.listener = null;
    }

    /**
     * 事件处理接口
     */
    public interface VideoActionListener {
        /**
         * 删除接口
         */
        void onDeleteClick(View v, int position);

        /**
         * 回复评论接口
         */
        void onReplyClick(View v, int position);

        /**
         * 分享接口
         */
        void onShareClick(View v, int position);

        /**
         * 点赞接口
         */
        void onGoodClick(View v, int position);

        /**
         * 收藏接口
         */
        void onCollectClick(View v, int position);

        /**
         * 点击进入视频详情
         */
        void onItemClick(View v, int position);

        /**
         * 视频播放状态监听
         */
        void onVideoProgress(int state, int position);
    }

    /**
     * 视频viewHolder
     */
    public static class VideoViewHolder extends RecyclerView.ViewHolder {
        /**
         * 视频播放器
         */
        public MyDetailVideoView video;

        /**
         * 标题
         */
        public TextView title;

        /**
         * 评论数量
         */
        public TextView replyCount;

        /**
         * Unlike in the news list, this counter stays visible and is filled from goodNum on every
         * bind.
         */
        public TextView goodCount;

        /**
         * 分享数量
         */
        public TextView shareCount;

        /**
         * 收藏数量
         */
        public TextView collectionText;

        /**
         * 评论点赞分享布局
         */
        public AutoRelativeLayout collectionLayout;
        public AutoRelativeLayout replyLayout;
        public AutoRelativeLayout goodLayout;
        public AutoRelativeLayout shareLayout;
        /**
         * 删除按钮
         */
        public ImageButton deleteButton;

        /**
         * 点赞按钮
         */
        public ImageView goodIcon;

        /**
         * 收藏按钮
         */
        public ImageView collectionIcon;

        /**
         * video is the inline player that onBindViewHolder configures again on every bind, so a
         * recycled row never keeps the previous item's URL or id.
         */
        public VideoViewHolder(View view) {
            super(view);
            com.zhy.autolayout.e.b_2.g(view);
            video = view.findViewById(R.id.home_page_news_item_video);
            title = view.findViewById(R.id.home_page_news_item_title);
            replyCount = view.findViewById(R.id.home_page_news_item_reply_text);
            goodCount = view.findViewById(R.id.home_page_news_item_good_text);
            shareCount = view.findViewById(R.id.home_page_news_item_share_text);
            deleteButton = view.findViewById(R.id.delete);
            goodIcon = view.findViewById(R.id.home_page_news_item_good_img);
            replyLayout = view.findViewById(R.id.home_page_news_item_reply);
            goodLayout = view.findViewById(R.id.home_page_news_item_good);
            shareLayout = view.findViewById(R.id.home_page_news_item_share);
            collectionLayout = view.findViewById(R.id.home_page_news_item_collection);
            collectionIcon = view.findViewById(R.id.home_page_news_item_collection_img);
            collectionText = view.findViewById(R.id.home_page_news_item_collection_text);
        }
    }

    /**
     * @name 到底ViewHolder
     */
    public class VideoFooterHolder extends RecyclerView.ViewHolder {
        /**
         * 提示
         */
        public TextView footerTitle;

        public VideoFooterHolder(View itemView) {
            super(itemView);
            footerTitle = itemView.findViewById(R.id.footer_title);
        }
    }

    /**
     * 设置显示到底
     */
    public void setShowFooter(boolean showFooter) {
        // Each call removes earlier null entries and appends one only when the footer is shown.
        // The footer entry stays in the caller's list.
        this.showFooter = showFooter;
        // remove(null) drops one null per call, so looping until it returns false clears every
        // footer entry left by earlier calls.
        while (videoList.remove(null)) {
        }
        if (showFooter) {
            videoList.add(null);
        }
        // A full refresh, because the footer entry changes the count and the last position.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // The count includes the null footer entry while setShowFooter(true) has added it.
        return videoList == null ? 0 : videoList.size();
    }


    @Override
    public int getItemViewType(int position) {
        // 最后一个item设置为footerView
        if (showFooter && videoList.get(position) == null) {
            // Example: 5 videos with the footer shown give 6 entries, and position 5 holds null,
            // so it returns TYPE_FOOTER.
            return TYPE_FOOTER;
        } else {
            return TYPE_ITEM;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Only rows inflated as VideoViewHolder reach this branch, so the null footer entry is
        // never read here. The collection count is shown as is, while comment, like and share
        // counts above 999 show 999+. A goodFlag of "1" colours the like counter #D01414.
        if (holder instanceof VideoViewHolder) {
            ((VideoAdapter.VideoViewHolder) holder).title.setText(videoList.get(position).getTitle());
            // 收藏数
            ((VideoAdapter.VideoViewHolder) holder).collectionText.setText("" + videoList.get(position).getLikesNum());
            // 评论数
            if (videoList.get(position).getCommentNum() > 999) {
                ((VideoAdapter.VideoViewHolder) holder).replyCount.setText("999+");
            } else {
                ((VideoAdapter.VideoViewHolder) holder).replyCount.setText("" + videoList.get(position).getCommentNum());
            }
            // 点赞数
            if (videoList.get(position).getGoodNum() > 999) {
                ((VideoAdapter.VideoViewHolder) holder).goodCount.setText("999+");
            } else {
                ((VideoAdapter.VideoViewHolder) holder).goodCount.setText("" + videoList.get(position).getGoodNum());
            }
            // 分享数
            if (videoList.get(position).getShareNum() > 999) {
                ((VideoAdapter.VideoViewHolder) holder).shareCount.setText("999+");
            } else {
                ((VideoAdapter.VideoViewHolder) holder).shareCount.setText("" + videoList.get(position).getShareNum());
            }
            // 点赞标识
            if ("1".equals(videoList.get(position).getGoodFlag())) {
                ((VideoAdapter.VideoViewHolder) holder).goodIcon.setImageResource(R.drawable.good_y);
                ((VideoAdapter.VideoViewHolder) holder).goodCount.setTextColor(Color.parseColor("#D01414"));
            } else {
                ((VideoAdapter.VideoViewHolder) holder).goodIcon.setImageResource(R.drawable.good);
                ((VideoAdapter.VideoViewHolder) holder).goodCount.setTextColor(Color.parseColor("#333333"));
            }
            // 收藏标识
            if ("1".equals(videoList.get(position).getLikeFlag())) {
                ((VideoAdapter.VideoViewHolder) holder).collectionIcon.setImageResource(R.drawable.news_detail_bottom_favorite_selected);
                ((VideoAdapter.VideoViewHolder) holder).collectionText.setTextColor(Color.parseColor("#FCB814"));
            } else {
                ((VideoAdapter.VideoViewHolder) holder).collectionIcon.setImageResource(R.drawable.news_detail_bottom_favorite);
                ((VideoAdapter.VideoViewHolder) holder).collectionText.setTextColor(Color.parseColor("#333333"));
            }
            // type is fixed in the constructor, so every row shows or hides the delete button
            // alike.
            if (type == 1) {
                //删除模式
                ((VideoAdapter.VideoViewHolder) holder).deleteButton.setVisibility(View.VISIBLE);
            } else {
                //正常模式
                ((VideoAdapter.VideoViewHolder) holder).deleteButton.setVisibility(View.GONE);
            }
            ((VideoAdapter.VideoViewHolder) holder).video.setUp(videoList.get(position).getVideoUrl(), videoList.get(position).getTitle(), 1);
            // The cover is loaded into the player's thumbnail view with Glide's default options,
            // without the crop or fade used for news thumbnails.
            Glide.with(context).load(videoList.get(position).getVideoCover()).into(((VideoAdapter.VideoViewHolder) holder).video.thumbImageView);
            ((VideoAdapter.VideoViewHolder) holder).video.timeText.setText(videoList.get(position).getDuring());
            ((VideoAdapter.VideoViewHolder) holder).video.timeText.setBackgroundResource(R.drawable.play_bg);
            ((VideoAdapter.VideoViewHolder) holder).video.setVideoId(videoList.get(position).getId());
            ((VideoAdapter.VideoViewHolder) holder).video.setVideoInfo(videoList.get(position).getFileLength(), videoList.get(position).getVideoCover(), videoList.get(position).getVideoUrl());
            ((VideoAdapter.VideoViewHolder) holder).video.setIsCollection(videoList.get(position).getLikeFlag());

            ((VideoViewHolder) holder).video.setStateListener(new MyDetailVideoView.StateListener() {
                @Override
                public void onStateChanged(int state) {
                    // Each player state change is passed on with the position bound here, so the
                    // listener can tell which row's player changed.
                    listener.onVideoProgress(state, position);
                }
            });
            // 删除事件
            ((VideoAdapter.VideoViewHolder) holder).deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Every handler captures the position at bind time and calls the listener
                    // without a null check, so a listener must be set while rows can be clicked.
                    listener.onDeleteClick(v, position);
                }
            });
            // 评论按钮
            ((VideoAdapter.VideoViewHolder) holder).replyLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onReplyClick(v, position);
                }
            });
            // 点赞按钮
            ((VideoAdapter.VideoViewHolder) holder).goodLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onGoodClick(v, position);
                }
            });
            // 分享按钮
            ((VideoAdapter.VideoViewHolder) holder).shareLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onShareClick(v, position);
                }
            });
            // 收藏按钮
            ((VideoAdapter.VideoViewHolder) holder).collectionLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onCollectClick(v, position);
                }
            });
            // 点击事件
            ((VideoAdapter.VideoViewHolder) holder).itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onItemClick(view, position);
                }
            });
        } else if (holder instanceof VideoFooterHolder) {
            // 设置footer提示语
            ((VideoAdapter.VideoFooterHolder) holder).footerTitle.setText("～这是我的底线了～");
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        // viewType comes from getItemViewType. Any value other than TYPE_FOOTER builds a video
        // row.
        if (viewType == TYPE_FOOTER) {
            // 最后一条
            View view = inflater.inflate(R.layout.video_detail_recycle_item_footer, parent, false);
            return new VideoAdapter.VideoFooterHolder(view);
        } else {
            // attachToRoot is false because the RecyclerView attaches the row itself, while parent
            // still supplies the layout params.
            View view = inflater.inflate(R.layout.home_page_video_recycle_item, parent, false);
            return new VideoAdapter.VideoViewHolder(view);
        }
    }
}
