/*
 * Binds the rows of a video detail screen. Each entry of the recommended-video list becomes a
 * player row with author, counters and follow, favourite and like controls, and a trailing null
 * entry becomes a footer while loading. The owner passes the list in, calls setListener before
 * rows can be clicked, and changes rows through markOpenedUp and setLoading. Clicks and player
 * events go to the VideoDetailListener with the row's position. On a click, the adapter changes
 * only the player view's favourite state itself.
 */
package cn.com.jt11.trafficnews.video.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.common.base.BaseApplication;
import cn.com.jt11.trafficnews.common.utils.SharedPrefs;
import cn.com.jt11.trafficnews.plugins.video.data.bean.videodetail.VideoDetailBean;
import cn.com.jt11.trafficnews.plugins.video.view.MyDetailVideoView;

import com.bumptech.glide.request.RequestOptions;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.List;

/**
 * Describe: 视频详情页面Adapter
 */
public class VideoDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * Shared with the caller, and setLoading(true) appends a null to it, so anything reading the
     * list must allow a trailing null while loading.
     */
    private List<VideoDetailBean.DataBean.RecommendVideosBean> videos; // 视频集合
    private VideoDetailBean.DataBean.InfosBean videoInfo;
    /**
     * Every click and player callback uses this without a null check, so setListener must run
     * before the user can touch a bound row.
     */
    private VideoDetailListener listener;
    private LayoutInflater inflater;
    /**
     * While true, the last list position is drawn as the footer instead of a video row.
     */
    private boolean loading; // 是否加载更多

    public VideoDetailAdapter(Context context, List<VideoDetailBean.DataBean.RecommendVideosBean> videos, VideoDetailBean.DataBean.InfosBean videoInfo) {

        this.context = context;
        this.videos = videos;
        this.videoInfo = videoInfo;
        this.inflater = LayoutInflater.from(this.context);
    }

    public void setListener(VideoDetailListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows at all.
        if (videos == null){
            return 0;
        }
        return videos.size();
    }

    @Override
    public int getItemViewType(int position) {

        // Type 2 marks the trailing placeholder added by setLoading(true), and onCreateViewHolder
        // maps any type other than 1 to the footer. Example: with 8 entries including the
        // placeholder and loading on, position 7 is type 2 and positions 0 to 6 are type 1.
        if (loading && position == videos.size() - 1){
            return 2; // 底部加载item
        }
        return 1; // 普通item布局
    }

    /**
     * Describe: 标记打开视频简介
     */
    public void markOpenedUp(int position) {

        // onBindViewHolder reads openUp 1 to show the description and hide the expand arrow. Every
        // row is refreshed, not only this position.
        videos.get(position).setOpenUp(1);
        notifyDataSetChanged();
    }

    public void setLoading(boolean loading) {

        // Turning loading on appends a null slot and reports it as inserted at the new last index.
        // Turning it off only clears the flag.
        this.loading = loading;
        if (loading){
            videos.add(null);
            notifyItemInserted(videos.size() - 1);
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {

        // The holder class, chosen by view type in onCreateViewHolder, decides which branch binds
        // the row.
        if (holder instanceof VideoDetailViewHolder){

            final VideoDetailViewHolder viewHolder = (VideoDetailViewHolder) holder;
            viewHolder.nameText.setText(videos.get(position).getAccount());
            // Counts arrive as strings. Null or "0" hides the label with INVISIBLE, so it keeps
            // its space and the icons beside it do not move.
            if (videos.get(position).getCommentNum() != null && !videos.get(position).getCommentNum().equals("0")) {
                viewHolder.commentNumText.setVisibility(View.VISIBLE);
                viewHolder.commentNumText.setText(videos.get(position).getCommentNum());
            } else {
                viewHolder.commentNumText.setVisibility(View.INVISIBLE);
            }
            if (videos.get(position).getGoodNum() != null && !videos.get(position).getGoodNum().equals("0")) {
                viewHolder.goodNumText.setVisibility(View.VISIBLE);
                viewHolder.goodNumText.setText(videos.get(position).getGoodNum());
            } else {
                viewHolder.goodNumText.setVisibility(View.INVISIBLE);
            }
            viewHolder.titleText.setText(videos.get(position).getTitle());
            viewHolder.contentText.setText(videos.get(position).getContent());
            viewHolder.timeText.setText(videos.get(position).getPublishTime());

            // Only the first row shows the recommendation header.
            if (position == 0){
                viewHolder.recommendLayout.setVisibility(View.VISIBLE);
            } else {
                viewHolder.recommendLayout.setVisibility(View.GONE);
            }
            // The badge image is shown only when the rank code equals "1002".
            if ("1002".equals(videos.get(position).getRankCode())){
                viewHolder.userVImage.setVisibility(View.VISIBLE);
            } else {
                viewHolder.userVImage.setVisibility(View.GONE);
            }

            // openUp becomes 1 through markOpenedUp, which shows the full text and hides the
            // arrow. Any other value gives the reverse.
            if (videos.get(position).getOpenUp() == 1){
                viewHolder.textLayout.setVisibility(View.VISIBLE);
                viewHolder.openUpImage.setVisibility(View.GONE);
            } else {
                viewHolder.textLayout.setVisibility(View.GONE);
                viewHolder.openUpImage.setVisibility(View.VISIBLE);
            }
            // The follow button is hidden on the user's own videos, matched against the stored
            // "userId" preference. getUserId must not return null here, because equals is called
            // on it.
            if (videos.get(position).getUserId().equals(SharedPrefs.getUserString(BaseApplication.getInstance(), "userId"))) {
                viewHolder.followText.setVisibility(View.GONE);
            } else {
                viewHolder.followText.setVisibility(View.VISIBLE);
                // Only "0" and "1" restyle the button. Any other flag leaves the styling the
                // recycled holder had from its previous row.
                if (videos.get(position).getAttentionFlag().equals("0")) { // 未关注
                    viewHolder.followText.setBackgroundResource(R.drawable.follow);
                    viewHolder.followText.setText("+关注");
                    viewHolder.followText.setTextColor(context.getResources().getColor(R.color.colorff8129));
                } else if (videos.get(position).getAttentionFlag().equals("1")) { // 已关注
                    viewHolder.followText.setBackgroundResource(R.drawable.follow_y);
                    viewHolder.followText.setText("已关注");
                    viewHolder.followText.setTextColor(context.getResources().getColor(R.color.color9));
                }
            }
            // The favourite and like icons follow the same rule: flags other than "0" or "1" keep
            // the recycled icon. A null flag throws, because equals is called on it.
            if (videos.get(position).getLikeFlag().equals("0")) { // 未收藏
                viewHolder.collectionImage.setImageResource(R.drawable.news_detail_bottom_favorite);
            } else if (videos.get(position).getLikeFlag().equals("1")) { // 已收藏
                viewHolder.collectionImage.setImageResource(R.drawable.news_detail_bottom_favorite_selected);
            }
            if (videos.get(position).getGoodFlag().equals("0")) { // 未点赞
                viewHolder.goodImage.setImageResource(R.drawable.good);
                viewHolder.goodNumText.setTextColor(context.getResources().getColor(R.color.color3));
            } else if (videos.get(position).getGoodFlag().equals("1")) { // 已点赞
                viewHolder.goodImage.setImageResource(R.drawable.good_y);
                viewHolder.goodNumText.setTextColor(context.getResources().getColor(R.color.colord01414));
            }
            // Glide loads the avatar and shows the default head as its error image. A null or
            // empty URL sets the default directly. An exception while starting the load is printed
            // and swallowed, so the rest of the row still binds.
            if (videos.get(position).getHeadImgUrl() != null && !"".equals(videos.get(position).getHeadImgUrl())) { // 加载用户头像
                RequestOptions requestOptions = new RequestOptions().error(R.drawable.user_default_head);
                try {
                    com.bumptech.glide.Glide.with(context).load(videos.get(position).getHeadImgUrl()).apply(requestOptions)
                            .into(((VideoDetailViewHolder) holder).headImage);
                }catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                viewHolder.headImage.setImageResource(R.drawable.user_default_head);
            }

            // setUp gets an empty string instead of a null URL.
            String videoUrl = "";
            if (videos.get(position).getVideoUrl() != null) {
                videoUrl = videos.get(position).getVideoUrl();
            }

            viewHolder.videoView.setUp(videoUrl, videos.get(position).getTitle(), 1);
            com.bumptech.glide.Glide.with(context).load(videos.get(position).getVideoCover()).into(viewHolder.videoView.thumbImageView); // 显示视频封面
            // 视频时长
            viewHolder.videoView.timeText.setText(videos.get(position).getDuring());
            viewHolder.videoView.timeText.setBackgroundResource(R.drawable.play_bg);
            // 传递视频参数
            viewHolder.videoView.setVideoId(videos.get(position).getId());
            // Unlike setUp, this receives the raw URL, which may be null.
            viewHolder.videoView.setVideoInfo(videos.get(position).getFileSize(), videos.get(position).getVideoCover(), videos.get(position).getVideoUrl());
            viewHolder.videoView.setIsCollection(videos.get(position).getLikeFlag()); // 设置收藏状态

            // Each callback captures the position at bind time, so a row moved by a later insert
            // reports its old position until it is rebound. Although this is registered through
            // setCommentCallback, the player's fullscreen click is forwarded as onVideoPlay.
            viewHolder.videoView.setCommentCallback(new MyDetailVideoView.FullscreenClickListener() {
                @Override
                public void onFullscreenClick() {
                    listener.onVideoPlay(position);
                }
            });
            // The player's collect-change event is forwarded as onVideoShare, together with the
            // holder, so the listener can reach this row's views.
            viewHolder.videoView.setCollectChangeListener(new MyDetailVideoView.CollectChangeListener() { // 分享
                @Override
                public void onCollectChanged(String isClick) {

                    listener.onVideoShare(holder, isClick, position);
                }
            });
            viewHolder.videoView.setStateListener(new MyDetailVideoView.StateListener() { // 视频播放状态
                @Override
                public void onStateChanged(int state) {

                    // The player's state code is passed to the listener unchanged.
                    listener.onVideoProgress(state, position);
                }
            });
            // 打开视频简介
            viewHolder.openUpImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onOpenUpClick(v, position);
                }
            });
            // 用户点击
            viewHolder.userLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    listener.onUserClick(v, position);
                }
            });
            // 关注按钮点击
            viewHolder.followText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    listener.onFollowClick(v, position);
                }
            });
            // 评论按钮点击
            viewHolder.commentLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onCommentClick(v, position);
                }
            });
            // 收藏
            viewHolder.collectionLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only the player view's favourite state flips here, based on the bean's
                    // likeFlag. The bean is not changed, so a later rebind sets the player from
                    // whatever likeFlag the bean then holds.
                    if (videos.get(position).getLikeFlag().equals("0")) { // 未收藏
                        ((VideoDetailViewHolder) holder).videoView.setIsCollection("1");
                    } else { // 已收藏
                        ((VideoDetailViewHolder) holder).videoView.setIsCollection("0");
                    }
                    // The listener is told after the player view has already been flipped.
                    listener.onCollectionClick(v, position);
                }
            });
            // 分享按钮点击
            viewHolder.shareLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    listener.onShareClick(v, position);
                }
            });
            // 点赞按钮点击
            viewHolder.goodLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onGoodClick(v, position);
                }
            });

        } else if (holder instanceof FooterViewHolder){
            FooterViewHolder viewHolder = (FooterViewHolder) holder;
            // The footer text is set again on every bind of the placeholder row.
            viewHolder.footerTitle.setText("～这是我的底线了～");
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Type 1 gets the full detail row. Every other type, which getItemViewType gives only as
        // 2, gets the footer layout.
        if (viewType == 1) {
            return new VideoDetailViewHolder(inflater.inflate(R.layout.video_detail_recycle_item, parent, false));
        } else {
            return new FooterViewHolder(inflater.inflate(R.layout.video_detail_recycle_item_footer, parent, false));
        }
    }

    /**
     * Keeps references to each view of a detail row, looked up once when the holder is created, so
     * binding does no view lookups.
     */
    public class VideoDetailViewHolder extends RecyclerView.ViewHolder {

        public MyDetailVideoView videoView;
        public ImageView headImage;
        public ImageView goodImage;
        public ImageView collectionImage;
        public ImageView userVImage;
        public ImageView openUpImage;
        public TextView nameText;
        public TextView followText;
        public TextView titleText;
        public TextView timeText;
        public TextView contentText;
        public TextView commentNumText;
        public TextView goodNumText;
        public AutoRelativeLayout commentLayout;
        public AutoRelativeLayout goodLayout;
        public AutoRelativeLayout collectionLayout;
        public AutoRelativeLayout shareLayout;
        public AutoRelativeLayout textLayout;
        // 用户推荐
        public AutoRelativeLayout recommendLayout;
        public AutoRelativeLayout userLayout;

        public VideoDetailViewHolder(View view) {
            super(view);
            com.zhy.autolayout.e.b_2.g(view);

            videoView = view.findViewById(R.id.video_detail_recycler_item_video);
            headImage = view.findViewById(R.id.video_detail_recycler_item_head);
            goodImage = view.findViewById(R.id.video_detail_recycler_item_good_img);
            collectionImage = view.findViewById(R.id.video_detail_recycler_item_collection_img);
            openUpImage = view.findViewById(R.id.video_detail_recycler_item_openUp);
            nameText = view.findViewById(R.id.video_detail_recycler_item_name);
            followText = view.findViewById(R.id.video_detail_recycler_item_follow);
            titleText = view.findViewById(R.id.video_detail_recycler_item_title);
            timeText = view.findViewById(R.id.video_detail_recycler_item_time);
            contentText = view.findViewById(R.id.video_detail_recycler_item_content);
            commentNumText = view.findViewById(R.id.video_detail_recycler_item_comment_num);
            goodNumText = view.findViewById(R.id.video_detail_recycler_item_good_num);
            userVImage = view.findViewById(R.id.video_detail_recycler_item_user_v);
            commentLayout = view.findViewById(R.id.video_detail_recycler_item_comment);
            goodLayout = view.findViewById(R.id.video_detail_recycler_item_good);
            collectionLayout = view.findViewById(R.id.video_detail_recycler_item_collection);
            shareLayout = view.findViewById(R.id.video_detail_recycler_item_share);
            textLayout = view.findViewById(R.id.video_detail_recycler_item_text_layout);
            recommendLayout = view.findViewById(R.id.video_detail_recycler_item_recommend);
            userLayout = view.findViewById(R.id.video_detail_recycler_item_user);
        }
    }

    /**
     * Holds the single text view of the footer row shown after the last loaded video.
     */
    public class FooterViewHolder extends RecyclerView.ViewHolder {

        public TextView footerTitle;

        public FooterViewHolder(View view) {
            super(view);
            footerTitle = view.findViewById(R.id.footer_title);
        }
    }

    /**
     * Receives every user action and player event from a bound row. Each method gets the position
     * captured at bind time. Here that position is also the list index, because this adapter puts
     * no extra rows before the items.
     */
    public interface VideoDetailListener {

        void onOpenUpClick(View v, int position);

        void onUserClick(View v, int position);

        void onFollowClick(View v, int position);

        void onCommentClick(View v, int position);

        void onCollectionClick(View v, int position);

        void onShareClick(View v, int position);

        void onGoodClick(View v, int position);

        /**
         * state is the player's own state code, passed through unchanged.
         */
        void onVideoProgress(int state, int position);

        /**
         * Fired by the player's fullscreen click.
         */
        void onVideoPlay(int position);

        /**
         * isClick is the string the player reports with its collect-change event. holder lets the
         * receiver reach the views of the row that raised it.
         */
        void onVideoShare(RecyclerView.ViewHolder holder, String isClick, int position);
    }
}
