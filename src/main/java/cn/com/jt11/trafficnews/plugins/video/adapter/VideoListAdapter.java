/*
 * Feeds a RecyclerView with video rows, each showing author, tag, counts, like state and an
 * embedded player, plus a footer row added by setLoadingMore. The footer works as in
 * VideoDetailAdapter: a null entry is appended to the shared list and reported as type 2 while
 * loadingMore is true. setSelectedPosition marks one row, and binding that row clicks the player's
 * start button. Taps on a row's thumb, comment, tag, user, like and more parts report the bound
 * position to the OnVideoActionListener, which must be set first.
 */
package cn.com.jt11.trafficnews.plugins.video.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.plugins.video.data.bean.videolist.VideosListBean;
import cn.com.jt11.trafficnews.plugins.video.view.MyVideoView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.List;

/**
 * 类描述：视频列表适配器
 */

public class VideoListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private LayoutInflater inflater;
    private boolean loadingMore;
    /**
     * -1 matches no row, so nothing is auto-started until setSelectedPosition is given a real
     * index.
     */
    private int selectedPosition = -1;
    /**
     * Shared with the caller rather than copied; setLoadingMore appends its footer placeholder
     * here.
     */
    private List<VideosListBean.DataBean.VideoListBean> videos;
    private OnVideoActionListener listener;

    public VideoListAdapter(Context context, List<VideosListBean.DataBean.VideoListBean> videos) {
        this.context = context;
        this.videos = videos;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh;
        // Type 1 builds a video row; any other type builds the footer, which reuses the detail
        // list's footer layout.
        switch (viewType) {
            case 1: {
                vh = new VideoViewHolder(inflater.inflate(R.layout.video_recycle_item, parent, false));
                break;
            }
            default: {
                vh = new FooterViewHolder(inflater.inflate(R.layout.video_detail_recycle_item_footer, parent, false));
            }
        }
        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof VideoViewHolder) {
            VideoViewHolder videoHolder = (VideoViewHolder) holder;
            videoHolder.nameText.setText(videos.get(position).getAccount());
            // A null or empty tag hides the tag with GONE; otherwise it is shown with a leading
            // "#", so the label "abc" reads "#abc".
            if (videos.get(position).getTagLabel() == null || videos.get(position).getTagLabel().equals("")) {
                videoHolder.tagText.setVisibility(View.GONE);
            } else {
                videoHolder.tagText.setVisibility(View.VISIBLE);
                videoHolder.tagText.setText("#" + videos.get(position).getTagLabel());
            }
            // Here counts are ints: 0 hides the label with INVISIBLE and keeps its space, and any
            // other value is shown as its decimal text, so 12 shows as "12".
            if (videos.get(position).getCommentNum() == 0) {
                videoHolder.commentNumText.setVisibility(View.INVISIBLE);
            } else {
                videoHolder.commentNumText.setVisibility(View.VISIBLE);
                videoHolder.commentNumText.setText(videos.get(position).getCommentNum() + "");
            }
            if (videos.get(position).getGoodNum() == 0) {
                videoHolder.goodNumText.setVisibility(View.INVISIBLE);
            } else {
                videoHolder.goodNumText.setVisibility(View.VISIBLE);
                videoHolder.goodNumText.setText(videos.get(position).getGoodNum() + "");
            }

            if ("1002".equals(videos.get(position).getRankCode())) {
                videoHolder.verifiedIcon.setVisibility(View.VISIBLE);
            } else {
                videoHolder.verifiedIcon.setVisibility(View.GONE);
            }

            /** 判断是否点赞*/
            if ("0".equals(videos.get(position).getGoodFlag())) {
                videoHolder.goodIcon.setImageResource(R.drawable.good);
                videoHolder.goodNumText.setTextColor(context.getResources().getColor(R.color.color3));
            } else if ("1".equals(videos.get(position).getGoodFlag())) {
                videoHolder.goodIcon.setImageResource(R.drawable.good_y);
                videoHolder.goodNumText.setTextColor(context.getResources().getColor(R.color.colord01414));
            }
            // An absent or empty avatar URL shows the default head. Otherwise Glide loads the URL
            // with the default head as its error image, and a thrown exception is only printed.
            if (videos.get(position).getHeadImgUrl() == null || "".equals(videos.get(position).getHeadImgUrl())) {
                videoHolder.avatar.setImageResource(R.drawable.user_default_head);
            } else {

                RequestOptions options = new RequestOptions();
                options.error(R.drawable.user_default_head);
                try {
                    Glide.with(context).load(videos.get(position).getHeadImgUrl()).apply(options).into(((VideoViewHolder)holder).avatar);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            // All player state is set again on each bind because holders are reused. This list
            // passes 0 as the last setUp argument, where the detail list passes 1.
            videoHolder.player.setUp(videos.get(position).getVideoUrl(), videos.get(position).getTitle(), 0);
            Glide.with(context).load(videos.get(position).getVideoCover()).into(videoHolder.player.thumbImageView);
            videoHolder.player.durationView.setText(videos.get(position).getDuring());
            videoHolder.player.durationView.setBackgroundResource(R.drawable.play_bg);

            videoHolder.player.setVideoId(videos.get(position).getId());
            videoHolder.player.setVideoInfo(videos.get(position).getFileSize(),
                    videos.get(position).getVideoCover(), videos.get(position).getVideoUrl());
            videoHolder.player.setIsCollection(videos.get(position).getLikeFlag());

            // Binding the selected row clicks the start button in code, so playback begins without
            // a tap. selectedPosition keeps its value, so any later rebind of that row clicks it
            // again.
            if (selectedPosition == position)
                videoHolder.player.startButton.performClick();

            // The player's thumb listener reports onVideoPlay with the position captured at bind
            // time, not the row's current position.
            videoHolder.player.setThumbListener(new MyVideoView.ThumbListener() {
                @Override
                public void onThumbClick() {
                    listener.onVideoPlay(position);
                }
            });

            videoHolder.commentLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onCommentClick(v, position);
                }
            });

            videoHolder.tagText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onTagClick(v, position);
                }
            });

            videoHolder.userLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onUserClick(v, position);
                }
            });

            videoHolder.goodLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onGoodClick(v, position);
                }
            });

            videoHolder.moreLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onMoreClick(v, position);
                }
            });
        } else if (holder instanceof FooterViewHolder) {
            FooterViewHolder footerHolder = (FooterViewHolder) holder;
            // The footer text is fixed, and the footer's null list entry is never read.
            footerHolder.footerText.setText("～这是我的底线了～");
        }
    }

    /**
     * Stores the row to auto-start and rebinds every row, so the chosen row's bind performs the
     * start click; pass -1 to select none.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        this.notifyDataSetChanged();
    }

    /**
     * Passing true appends a null placeholder and announces its insertion at the last index; with
     * 8 videos it becomes index 8 of 9.
     */
    public void setLoadingMore(boolean loadingMore) {
        this.loadingMore = loadingMore;
        if (loadingMore) {
            videos.add(null);
            notifyItemInserted(videos.size()-1);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Returns 2 only for the last index while loading more, and 1 otherwise; with 9 entries
        // and loadingMore set, index 8 is the footer.
        return loadingMore && position == videos.size() - 1 ? 2 : 1;
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows.
        return videos == null ? 0 : videos.size();
    }

    /**
     * Caches the row's child views once at inflation, so each bind only assigns values.
     */
    public class VideoViewHolder extends RecyclerView.ViewHolder {
        public MyVideoView player;
        public ImageView avatar, goodIcon, verifiedIcon;
        public TextView nameText, tagText, goodNumText, commentNumText;
        public AutoRelativeLayout commentLayout, goodLayout, moreLayout, userLayout;

        public VideoViewHolder(View v) {
            super(v);
            com.zhy.autolayout.c.b_2.e(v);
            player = (MyVideoView) v.findViewById(R.id.video_recycler_item_video);
            avatar = (ImageView) v.findViewById(R.id.video_recycler_item_head);
            goodIcon = (ImageView) v.findViewById(R.id.video_recycler_item_good_img);

            nameText = (TextView) v.findViewById(R.id.video_recycler_item_name);
            tagText = (TextView) v.findViewById(R.id.video_recycler_item_tag);

            commentNumText = (TextView) v.findViewById(R.id.video_recycler_item_comment_num);
            goodNumText = (TextView) v.findViewById(R.id.video_recycler_item_good_num);

            commentLayout = (AutoRelativeLayout) v.findViewById(R.id.video_recycler_item_comment);
            goodLayout = (AutoRelativeLayout) v.findViewById(R.id.video_recycler_item_good);
            moreLayout = (AutoRelativeLayout) v.findViewById(R.id.video_recycler_item_more);
            userLayout = (AutoRelativeLayout) v.findViewById(R.id.video_recycler_item_user);

            verifiedIcon = (ImageView) v.findViewById(R.id.video_recycler_item_user_v);
        }
    }

    public class FooterViewHolder extends RecyclerView.ViewHolder {
        public TextView footerText;

        public FooterViewHolder(View v) {
            super(v);
            footerText = (TextView) v.findViewById(R.id.footer_title);
        }
    }

    public void setListener(OnVideoActionListener listener) {
        this.listener = listener;
    }

    /**
     * Row callbacks, each given the bound position; all but onVideoPlay, which comes through the
     * player's thumb listener, also get the tapped view.
     */
    public interface OnVideoActionListener {
        void onVideoPlay(int position);

        void onUserClick(View v, int position);

        void onTagClick(View v, int position);

        void onCommentClick(View v, int position);

        void onGoodClick(View v, int position);

        void onMoreClick(View v, int position);
    }
}
