/*
 * Binds the rows of a video feed. Each list entry becomes a playable row, a null entry becomes a
 * footer while loading, and an optional back-top row can be inserted at any adapter position. That
 * extra row is not in the list, so getItemCount, getItemViewType and onBindViewHolder shift
 * positions after it back by one before indexing the list. setSelectedPosition, setBackTopPosition
 * and setLoading change this state, and the first two rebind every row. Clicks and player events
 * go to the VideoListListener.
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
import cn.com.jt11.trafficnews.plugins.video.data.bean.videolist.VideosListBean;
import cn.com.jt11.trafficnews.plugins.video.view.MyVideoView;

import com.bumptech.glide.request.RequestOptions;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.List;

/**
 * Describe: 视频列表页面Adapter
 */
public class VideoListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * Shared with the caller. setLoading adds a trailing null to it and later removes it.
     */
    private List<VideosListBean.DataBean.VideoListBean> videos; // 视频集合
    /**
     * Every callback uses this without a null check, so set it before rows can be clicked.
     */
    private VideoListListener listener;
    private LayoutInflater inflater;
    private boolean loading; // 是否加载更多
    /**
     * Adapter position of the extra back-top row, or -1 for none. Example: with 10 videos and
     * value 3, the count is 11, position 3 is the back-top row, and position 5 shows list index 4.
     */
    private int backTopPosition = -1;  // 需要回顶位置
    /**
     * List index whose row starts playing when bound. The initial -1 matches no row.
     */
    private int selectedPosition = -1; // 选中位置

    /**
     * onCreateViewHolder compares against the literals 5 and 3, so a change to these values must
     * be made there too.
     */
    private static final int TYPE_NORMAL = 1; // 视频
    private static final int TYPE_FOOTER = 3; // 尾部View
    private static final int TYPE_BACK_TOP = 5; // 回顶View

    public VideoListAdapter(Context context, List<VideosListBean.DataBean.VideoListBean> videos) {
        this.context = context;
        this.videos = videos;
        this.inflater = LayoutInflater.from(this.context);
    }

    public void setListener(VideoListListener listener) {

        this.listener = listener;
    }

    /**
     * Describe: 设置选中Position
     */
    public void setSelectedPosition(int position) {

        this.selectedPosition = position;
        // All rows rebind, so the newly selected row can start playback in onBindViewHolder.
        this.notifyDataSetChanged(); // 需要刷新
    }

    @Override
    public int getItemCount() {
        // A null or empty list shows nothing, not even the back-top row.
        if (videos != null && videos.size() > 0) {
            if (backTopPosition > -1){
                return videos.size() + 1;
            }
            return videos.size() ;
        } else {
            return 0;
        }
    }

    @Override
    public int getItemViewType(int position) {

        // Positions before the back-top row index the list directly. A null entry counts as the
        // footer only while loading is on, otherwise as a normal row.
        if (backTopPosition > -1){
            if (position < backTopPosition) {
                if (loading && videos.get(position) == null){
                    return TYPE_FOOTER; // 底部加载item
                } else {
                    return TYPE_NORMAL; // 普通item布局
                }
            } else if (position == backTopPosition) {
                return TYPE_BACK_TOP;
            } else {
                // Positions after the back-top row index one lower. Example: back-top at 3 and
                // position 11 read list index 10, which is the footer slot if it holds the loading
                // null.
                if (loading && videos.get(position - 1) == null) {
                    return TYPE_FOOTER; // 底部加载item
                } else {
                    return TYPE_NORMAL; // 普通item布局
                }
            }
        } else {
            if (loading && videos.get(position) == null){
                return TYPE_FOOTER; // 底部加载item
            } else {
                return TYPE_NORMAL; // 普通item布局
            }
        }
    }

    public void setLoading(boolean loading) {

        this.loading = loading;
        if (loading){
            // The null is appended before notifying, so getItemCount already counts it, plus the
            // back-top row if there is one. getItemCount() - 1 is then the new last adapter
            // position.
            videos.add(null);
            notifyItemInserted(getItemCount() - 1);
        } else {
            // Turning loading off removes the trailing null only if it is still last, and notifies
            // no change.
            if (videos != null && videos.size() > 0 && videos.get(videos.size() - 1) == null){
                videos.remove(videos.size() - 1);
            }
        }
    }

    public void setBackTopPosition(int position) {

        // -1 removes the back-top row, and any other value places it there. The whole list rebinds
        // because every position after it shifts.
        backTopPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        // Positions after the back-top row map back by one to their list index. clickPosition
        // freezes that index for the callbacks below.
        int itemPosition = position;
        if (backTopPosition > -1 && position > backTopPosition) {
            itemPosition = position - 1;
        }
        final int clickPosition = itemPosition;
        if (holder instanceof VideoViewHolder) {
            VideoViewHolder viewHolder = (VideoViewHolder) holder;
            viewHolder.nameText.setText(videos.get(itemPosition).getAccount());
            // A null or empty tag hides the tag view with GONE. Otherwise the tag is shown with a
            // "#" prefix.
            if (videos.get(itemPosition).getTagLabel() != null && !videos.get(itemPosition).getTagLabel().equals("")) {
                viewHolder.tagText.setVisibility(View.VISIBLE);
                viewHolder.tagText.setText("#" + videos.get(itemPosition).getTagLabel());
            } else {
                viewHolder.tagText.setVisibility(View.GONE);
            }
            // Counts are numbers here. Zero hides the label with INVISIBLE, so the layout does not
            // shift.
            if (videos.get(itemPosition).getCommentNum() == 0) {
                viewHolder.commentNumText.setVisibility(View.INVISIBLE);
            } else {
                viewHolder.commentNumText.setVisibility(View.VISIBLE);
                viewHolder.commentNumText.setText("" + videos.get(itemPosition).getCommentNum());
            }
            if (videos.get(itemPosition).getGoodNum() == 0) {
                viewHolder.goodNumText.setVisibility(View.INVISIBLE);
            } else {
                viewHolder.goodNumText.setVisibility(View.VISIBLE);
                viewHolder.goodNumText.setText("" + videos.get(itemPosition).getGoodNum());
            }

            if ("1002".equals(videos.get(itemPosition).getRankCode())){
                viewHolder.userVImage.setVisibility(View.VISIBLE);
            } else {
                viewHolder.userVImage.setVisibility(View.GONE);
            }

            // These comparisons tolerate null flags. Flags other than "0" or "1" keep the recycled
            // holder's previous icon and colour.
            if ("0".equals(videos.get(itemPosition).getGoodFlag())) { // 未点赞
                viewHolder.goodImage.setImageResource(R.drawable.good);
                viewHolder.goodNumText.setTextColor(context.getResources().getColor(R.color.color3));
            } else if ("1".equals(videos.get(itemPosition).getGoodFlag())) { // 已点赞
                viewHolder.goodImage.setImageResource(R.drawable.good_y);
                viewHolder.goodNumText.setTextColor(context.getResources().getColor(R.color.colord01414));
            }
            if (videos.get(itemPosition).getHeadImgUrl() != null && !"".equals(videos.get(itemPosition).getHeadImgUrl())) { // 加载用户头像
                RequestOptions requestOptions = new RequestOptions().error(R.drawable.user_default_head);
                try {
                    com.bumptech.glide.Glide.with(context).load(videos.get(itemPosition).getHeadImgUrl())
                            .apply(requestOptions)
                            .into(((VideoViewHolder) holder).headImage);
                }catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                viewHolder.headImage.setImageResource(R.drawable.user_default_head);
            }
            viewHolder.videoView.setUp(videos.get(itemPosition).getVideoUrl(), videos.get(itemPosition).getTitle(), 0);
            com.bumptech.glide.Glide.with(context).load(videos.get(itemPosition).getVideoCover()).into(viewHolder.videoView.thumbImageView); // 显示视频封面
            // 视频时长
            viewHolder.videoView.videoTimeText.setText(videos.get(itemPosition).getDuring());
            viewHolder.videoView.videoTimeText.setBackgroundResource(R.drawable.play_bg);
            // 传递视频参数
            viewHolder.videoView.setVideoId(videos.get(itemPosition).getId());
            viewHolder.videoView.setVideoInfo(videos.get(itemPosition).getFileSize(), videos.get(itemPosition).getVideoCover(), videos.get(itemPosition).getVideoUrl());
            viewHolder.videoView.setIsCollection(videos.get(itemPosition).getLikeFlag()); // 设置收藏状态

            // 设置视频状态监听
            viewHolder.videoView.setStateListener(new MyVideoView.OnPlayStateListener() {
                @Override
                public void onStateChanged(int state) {
                    listener.onVideoProgress(state, clickPosition);
                }
            });
            // 监听收藏按钮点击
            viewHolder.videoView.setCollectionListener(new MyVideoView.OnCollectionChangeListener() {
                @Override
                public void onCollectionChanged(String isClick) {
                    listener.onVideoAction(isClick, clickPosition);
                }
            });
            // 立即播放
            if (selectedPosition == clickPosition){
                viewHolder.videoView.startButton.performClick();
            }
            // The player's thumbnail click is reported through onVideoCompletion.
            viewHolder.videoView.setThumbListener(new MyVideoView.OnThumbClickListener() {
                @Override
                public void onThumbClick() {
                    listener.onVideoCompletion(clickPosition);
                }
            });
            viewHolder.userLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    listener.onUserClick(v, clickPosition);
                }
            });
            viewHolder.tagText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    listener.onTagClick(v, clickPosition);
                }
            });
            viewHolder.commentLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onCommentClick(v, clickPosition);
                }
            });
            viewHolder.goodLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onGoodClick(v, clickPosition);
                }
            });
            viewHolder.moreLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onMoreClick(v, clickPosition);
                }
            });
        } else if (holder instanceof FooterViewHolder){
            FooterViewHolder viewHolder = (FooterViewHolder) holder;
            viewHolder.footerTitle.setText("～这是我的底线了～");
        } else if (holder instanceof BackTopViewHolder) {
            BackTopViewHolder viewHolder = (BackTopViewHolder) holder;
            // Only the whole back-top row is clickable, and its click goes to onItemClick.
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // For the back-top row, clickPosition equals its adapter position, because
                    // only rows after it are shifted.
                    listener.onItemClick(v, clickPosition);
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Footer and back-top are matched by literal values. Everything else, including
        // TYPE_NORMAL, gets the video row.
        if (viewType == 5) {
            return new BackTopViewHolder(inflater.inflate(R.layout.item_back_top_refresh, parent, false));
        } else if (viewType == 3) {
            return new FooterViewHolder(inflater.inflate(R.layout.video_detail_recycle_item_footer, parent, false));
        } else {
            return new VideoViewHolder(inflater.inflate(R.layout.video_recycle_item, parent, false));
        }
    }

    /**
     * Keeps references to each view of a feed row, looked up once when the holder is created.
     */
    public class VideoViewHolder extends RecyclerView.ViewHolder {

        public MyVideoView videoView;
        public ImageView headImage;
        public ImageView goodImage; // 点赞图标
        public ImageView userVImage; // 用户v字标
        public TextView nameText;
        public TextView tagText;
        public TextView commentNumText;
        public TextView goodNumText;
        public AutoRelativeLayout commentLayout;
        public AutoRelativeLayout goodLayout;
        public AutoRelativeLayout moreLayout;
        public AutoRelativeLayout userLayout;

        public VideoViewHolder(View view) {
            super(view);
            com.zhy.autolayout.e.b_2.g(view);

            videoView = view.findViewById(R.id.video_recycler_item_video);
            headImage = view.findViewById(R.id.video_recycler_item_head);
            goodImage = view.findViewById(R.id.video_recycler_item_good_img);
            nameText = view.findViewById(R.id.video_recycler_item_name);
            tagText = view.findViewById(R.id.video_recycler_item_tag);
            commentNumText = view.findViewById(R.id.video_recycler_item_comment_num);
            goodNumText = view.findViewById(R.id.video_recycler_item_good_num);
            commentLayout = view.findViewById(R.id.video_recycler_item_comment);
            goodLayout = view.findViewById(R.id.video_recycler_item_good);
            moreLayout = view.findViewById(R.id.video_recycler_item_more);
            userLayout = view.findViewById(R.id.video_recycler_item_user);
            userVImage = view.findViewById(R.id.video_recycler_item_user_v);
        }
    }

    public class FooterViewHolder extends RecyclerView.ViewHolder {

        public TextView footerTitle;

        public FooterViewHolder(View view) {
            super(view);
            footerTitle = view.findViewById(R.id.footer_title);
        }
    }

    /**
     * Static because it keeps no view references. The row's click is set up in onBindViewHolder.
     */
    public static class BackTopViewHolder extends RecyclerView.ViewHolder {

        public BackTopViewHolder(View view) {
            super(view);
            com.zhy.autolayout.e.b_2.g(view);
        }
    }

    /**
     * onItemClick receives the back-top row's adapter position. The other methods receive the
     * videos index.
     */
    public interface VideoListListener {

        void onItemClick(View v, int position);

        void onUserClick(View v, int position);

        void onTagClick(View v, int position);

        /**
         * state is the player's own state code, passed through unchanged.
         */
        void onVideoProgress(int state, int position);

        /**
         * Fired when the player reports a thumbnail click.
         */
        void onVideoCompletion(int position);

        /**
         * isAction is the string the player reports when its collection state changes.
         */
        void onVideoAction(String isAction, int position);

        void onCommentClick(View v, int position);

        void onGoodClick(View v, int position);

        void onMoreClick(View v, int position);
    }
}
