/*
 * Feeds a RecyclerView with recommended video rows, each showing author, counts, follow, favourite
 * and like state and an embedded player, plus an optional footer row. The row list is held by
 * reference, and setLoadingMore appends a null placeholder to it. getItemViewType then reports
 * type 2 for that last slot, onCreateViewHolder builds a FooterViewHolder for it, and
 * onBindViewHolder fills it with fixed text. Every clickable part of a content row reports its
 * bound position to the OnDetailActionListener, so setListener must be called before the user can
 * tap anything. markOpenedUp changes one item and then rebinds all rows.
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
import cn.com.jt11.trafficnews.plugins.video.data.bean.videodetail.VideoDetailBean;
import cn.com.jt11.trafficnews.plugins.video.view.MyDetailVideoView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.List;

/**
 * 类描述：视频详情列表适配器
 */

public class VideoDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * True once setLoadingMore(true) has appended the footer placeholder; getItemViewType reads it
     * to decide whether the last slot is a footer.
     */
    private boolean loadingMore;
    private LayoutInflater inflater;
    /**
     * Shared with the caller, not copied: setLoadingMore adds to it, markOpenedUp edits its items,
     * and every bind reads from it directly.
     */
    private List<VideoDetailBean.DataBean.RecommendVideosBean> recommendVideos;
    private VideoDetailBean.DataBean.InfosBean infoBean;
    /**
     * Stays null until setListener is called, yet every click handler set in onBindViewHolder
     * dereferences it.
     */
    private OnDetailActionListener listener;

    public VideoDetailAdapter(Context context, List<VideoDetailBean.DataBean.RecommendVideosBean> recommendVideos, VideoDetailBean.DataBean.InfosBean infoBean) {
        this.context = context;
        this.recommendVideos = recommendVideos;
        this.infoBean = infoBean;
        // Built once from the constructor's context and reused for every view holder.
        inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh;
        // Type 1 inflates a content row; every other type, in practice the 2 from getItemViewType,
        // inflates the footer layout.
        switch (viewType) {
            case 1: {
                vh = new DetailViewHolder(inflater.inflate(R.layout.video_detail_recycle_item, parent, false));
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
        // The holder type, not the position, decides what to bind, so a footer slot whose list
        // entry is null is never read as a video.
        if (holder instanceof DetailViewHolder) {
            DetailViewHolder detailHolder = (DetailViewHolder) holder;
            detailHolder.nameText.setText(recommendVideos.get(position).getAccount());
            // Counts arrive as strings. Null or "0" hides the label with INVISIBLE, so it keeps
            // its space and the icons beside it do not shift; any other string, such as "12", is
            // shown as is.
            if (recommendVideos.get(position).getCommentNum() == null || recommendVideos.get(position).getCommentNum().equals("0")) {
                detailHolder.commentNumText.setVisibility(View.INVISIBLE);
            } else {
                detailHolder.commentNumText.setVisibility(View.VISIBLE);
                detailHolder.commentNumText.setText(recommendVideos.get(position).getCommentNum());
            }
            if (recommendVideos.get(position).getGoodNum() == null || recommendVideos.get(position).getGoodNum().equals("0")) {
                detailHolder.goodNumText.setVisibility(View.INVISIBLE);
            } else {
                detailHolder.goodNumText.setVisibility(View.VISIBLE);
                detailHolder.goodNumText.setText(recommendVideos.get(position).getGoodNum());
            }
            detailHolder.titleText.setText(recommendVideos.get(position).getTitle());
            detailHolder.contentText.setText(recommendVideos.get(position).getContent());
            detailHolder.timeText.setText(recommendVideos.get(position).getPublishTime());
            // Only the first row shows the recommend header; every later row hides it with GONE,
            // which also removes its space.
            if (position == 0) {
                detailHolder.recommendLayout.setVisibility(View.VISIBLE);
            } else {
                detailHolder.recommendLayout.setVisibility(View.GONE);
            }

            // Only rank code "1002" shows the badge; any other code, or null, hides it.
            if ("1002".equals(recommendVideos.get(position).getRankCode())) {
                detailHolder.verifiedIcon.setVisibility(View.VISIBLE);
            } else {
                detailHolder.verifiedIcon.setVisibility(View.GONE);
            }

            // An openUp value of 1, as set by markOpenedUp, shows the text block and hides the
            // expand icon; any other value does the reverse.
            if (recommendVideos.get(position).getOpenUp() == 1) {
                detailHolder.textLayout.setVisibility(View.VISIBLE);
                detailHolder.openUpIcon.setVisibility(View.GONE);
            } else {
                detailHolder.textLayout.setVisibility(View.GONE);
                detailHolder.openUpIcon.setVisibility(View.VISIBLE);
            }

            /** 判断是否关注*/
            if (recommendVideos.get(position).getAttentionFlag().equals("0")) {
                detailHolder.followText.setBackgroundResource(R.drawable.follow);
                detailHolder.followText.setText("+关注");
                detailHolder.followText.setTextColor(context.getResources().getColor(R.color.colorff8129));
            } else if (recommendVideos.get(position).getAttentionFlag().equals("1")) {
                detailHolder.followText.setBackgroundResource(R.drawable.follow_y);
                detailHolder.followText.setText("已关注");
                detailHolder.followText.setTextColor(context.getResources().getColor(R.color.color9));
            }
            /** 判断是否收藏*/
            if (recommendVideos.get(position).getLikeFlag().equals("0")) {
                detailHolder.collectIcon.setImageResource(R.drawable.news_detail_bottom_favorite);
            } else if (recommendVideos.get(position).getLikeFlag().equals("1")) {
                detailHolder.collectIcon.setImageResource(R.drawable.news_detail_bottom_favorite_selected);
            }
            /** 判断是否点赞*/
            if (recommendVideos.get(position).getGoodFlag().equals("0")) {
                detailHolder.goodIcon.setImageResource(R.drawable.good);
                detailHolder.goodNumText.setTextColor(context.getResources().getColor(R.color.color3));
            } else if (recommendVideos.get(position).getGoodFlag().equals("1")) {
                detailHolder.goodIcon.setImageResource(R.drawable.good_y);
                detailHolder.goodNumText.setTextColor(context.getResources().getColor(R.color.colord01414));
            }

            // A missing or empty avatar URL uses the default head image directly. Otherwise Glide
            // loads the URL and falls back to the same image if the load fails, and any exception
            // from starting the load is printed rather than thrown.
            if (recommendVideos.get(position).getHeadImgUrl() == null || "".equals(recommendVideos.get(position).getHeadImgUrl())) {
                detailHolder.avatar.setImageResource(R.drawable.user_default_head);
            } else {
                RequestOptions options = new RequestOptions();
                options.error(R.drawable.user_default_head);
                try {
                    Glide.with(context).load(recommendVideos.get(position).getHeadImgUrl()).apply(options).into(((DetailViewHolder) holder).avatar);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // The player is set up again on every bind because holders are recycled, and its
            // cover, duration, id, file info and favourite flag are all replaced, so nothing from
            // the previous row remains.
            detailHolder.player.setUp(recommendVideos.get(position).getVideoUrl(), recommendVideos.get(position).getTitle(), 1);
            Glide.with(context).load(recommendVideos.get(position).getVideoCover()).into(detailHolder.player.thumbImageView);
            detailHolder.player.durationView.setText(recommendVideos.get(position).getDuring());
            detailHolder.player.durationView.setBackgroundResource(R.drawable.play_bg);

            detailHolder.player.setVideoId(recommendVideos.get(position).getId());
            detailHolder.player.setVideoInfo(recommendVideos.get(position).getFileSize(),
                    recommendVideos.get(position).getVideoCover(), recommendVideos.get(position).getVideoUrl());
            detailHolder.player.setIsCollection(recommendVideos.get(position).getLikeFlag());
            // Each listener captures the position this row was bound at; markOpenedUp refreshes
            // every row, so the captured values are replaced on the next bind.
            detailHolder.player.setFullscreenListener(new MyDetailVideoView.FullscreenListener() {
                @Override
                public void onFullscreenClick() {
                    listener.onItemPlay(position);
                }
            });
            detailHolder.openUpIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onOpenUpClick(v, position);
                }
            });

            detailHolder.userLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onUserClick(v, position);
                }
            });

            detailHolder.followText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onFollowClick(v, position);
                }
            });

            detailHolder.commentLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onCommentClick(v, position);
                }
            });

            detailHolder.collectLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onCollectClick(v, position);
                }
            });

            detailHolder.shareLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onShareClick(v, position);
                }
            });

            detailHolder.goodLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onGoodClick(v, position);
                }
            });
        } else if (holder instanceof FooterViewHolder) {
            FooterViewHolder footerHolder = (FooterViewHolder) holder;
            // The footer's text is fixed, so binding it reads nothing from the list and its null
            // entry is never touched.
            footerHolder.footerText.setText("～这是我的底线了～");
        }
    }

    /**
     * Sets the item's openUp to 1 and rebinds every row, so the next bind shows its text block and
     * hides its expand icon. The position must index a non-null item.
     */
    public void markOpenedUp(int position) {
        recommendVideos.get(position).setOpenUp(1);
        this.notifyDataSetChanged();
    }

    /**
     * Passing true appends a null entry and announces it as inserted at the new last index. For
     * example, with 5 videos the list grows to 6 and position 5 becomes the footer.
     */
    public void setLoadingMore(boolean loadingMore) {
        this.loadingMore = loadingMore;
        if (loadingMore) {
            recommendVideos.add(null);
            notifyItemInserted(recommendVideos.size()-1);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Type 2 marks the footer and is given only while loading more, and only at the last
        // index; every other position, and every row while not loading, is type 1.
        return loadingMore && position == recommendVideos.size() - 1 ? 2 : 1;
    }

    @Override
    public int getItemCount() {
        // A null list counts as no rows, so nothing is created or bound.
        return recommendVideos == null ? 0 : recommendVideos.size();
    }

    /**
     * Looks up each child view once when the row is inflated, so binding only sets values on the
     * stored references.
     */
    public class DetailViewHolder extends RecyclerView.ViewHolder {
        public MyDetailVideoView player;
        public ImageView collectIcon, goodIcon, avatar, verifiedIcon,openUpIcon;
        public TextView nameText, goodNumText, commentNumText, titleText, timeText,contentText;
        public TextView followText;
        public AutoRelativeLayout commentLayout, goodLayout, collectLayout, shareLayout, textLayout , recommendLayout, userLayout;

        public DetailViewHolder(View v) {
            super(v);
            com.zhy.autolayout.c.b_2.e(v);
            player = (MyDetailVideoView) v.findViewById(R.id.video_detail_recycler_item_video);
            avatar = (ImageView) v.findViewById(R.id.video_detail_recycler_item_head);
            goodIcon = (ImageView) v.findViewById(R.id.video_detail_recycler_item_good_img);
            collectIcon = (ImageView) v.findViewById(R.id.video_detail_recycler_item_collection_img);
            openUpIcon = (ImageView)v.findViewById(R.id.video_detail_recycler_item_openUp);

            nameText = (TextView) v.findViewById(R.id.video_detail_recycler_item_name);
            followText = (TextView) v.findViewById(R.id.video_detail_recycler_item_follow);
            titleText = (TextView) v.findViewById(R.id.video_detail_recycler_item_title);

            timeText = (TextView) v.findViewById(R.id.video_detail_recycler_item_time);
            contentText = (TextView) v.findViewById(R.id.video_detail_recycler_item_content);
            commentNumText = (TextView) v.findViewById(R.id.video_detail_recycler_item_comment_num);
            goodNumText = (TextView) v.findViewById(R.id.video_detail_recycler_item_good_num);

            verifiedIcon = (ImageView) v.findViewById(R.id.video_detail_recycler_item_user_v);
            commentLayout = (AutoRelativeLayout) v.findViewById(R.id.video_detail_recycler_item_comment);
            goodLayout = (AutoRelativeLayout) v.findViewById(R.id.video_detail_recycler_item_good);
            collectLayout = (AutoRelativeLayout) v.findViewById(R.id.video_detail_recycler_item_collection);
            shareLayout = (AutoRelativeLayout) v.findViewById(R.id.video_detail_recycler_item_share);
            textLayout = (AutoRelativeLayout)v.findViewById(R.id.video_detail_recycler_item_text_layout);
            recommendLayout = (AutoRelativeLayout) v.findViewById(R.id.video_detail_recycler_item_recommend);
            userLayout = (AutoRelativeLayout) v.findViewById(R.id.video_detail_recycler_item_user);
        }
    }

    /**
     * Holds the single text view of the footer layout, the same layout VideoListAdapter inflates
     * for its footer.
     */
    public class FooterViewHolder extends RecyclerView.ViewHolder {
        public TextView footerText;

        public FooterViewHolder(View v) {
            super(v);
            footerText = (TextView) v.findViewById(R.id.footer_title);
        }
    }

    public void setListener(OnDetailActionListener listener) {
        this.listener = listener;
    }

    /**
     * Callbacks from a content row, each receiving the position the row was bound at; all but
     * onItemPlay also get the tapped view. onItemPlay arrives through the player's fullscreen
     * listener, not a plain click listener.
     */
    public interface OnDetailActionListener {
        void onItemPlay(int position);

        void onUserClick(View v, int position);

        void onFollowClick(View v, int position);

        void onCommentClick(View v, int position);

        void onCollectClick(View v, int position);

        void onShareClick(View v, int position);

        void onGoodClick(View v, int position);

        void onOpenUpClick(View v, int position);
    }
}
