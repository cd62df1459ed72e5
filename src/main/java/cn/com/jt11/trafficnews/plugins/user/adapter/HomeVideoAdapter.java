/*
 * Binds a list of video beans into rows of a RecyclerView. onCreateViewHolder inflates a row, and
 * the VideoViewHolder constructor looks up its views and installs the click handlers once.
 * onBindViewHolder then fills the holder from the item at that position: counts capped at "999+",
 * icons and colours chosen by flag strings, the delete button shown only in delete mode, and video
 * data handed to the embedded video view. Each holder reaches this adapter's clickListener through
 * its adapter field, which is set on every bind. A listener must therefore be set before any row
 * is clicked.
 */
package cn.com.jt11.trafficnews.plugins.user.adapter;

import android.content.Context;
import android.graphics.Color;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.plugins.user.data.bean.userpublish.PublishVideoListBean;
import cn.com.jt11.trafficnews.plugins.video.view.MyDetailVideoView;

import com.bumptech.glide.Glide;
import com.zhy.autolayout.AutoRelativeLayout;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class HomeVideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    /**
     * Stored as given, not copied, so the caller's later changes show on the next bind or notify;
     * it may be null, in which case getItemCount reports zero rows.
     */
    private List<PublishVideoListBean.DataBean.VideoOtherListVoPageBean> items;
    private LayoutInflater inflater;
    private Context context;
    /**
     * Only the value 1 shows the delete button; any other value hides it.
     */
    private int deleteMode;

    public HomeVideoAdapter(Context context, List<PublishVideoListBean.DataBean.VideoOtherListVoPageBean> items, int deleteMode) {
        this.context = context;
        this.items = items;
        this.deleteMode = deleteMode;
        // The inflater is built once from the context and reused for every row created.
        inflater = LayoutInflater.from(this.context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        View view = inflater.inflate(R.layout.home_page_video_recycle_item, parent, false);
        return new VideoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final VideoViewHolder viewHolder = (VideoViewHolder) holder;
        // The holder class is static, so this reference is its only link back to an adapter; it is
        // set on every bind so that recycled holders call this adapter's listener.
        viewHolder.adapter = this;
        viewHolder.titleText.setText(items.get(position).getTitle());
        // Appending "" makes a String; passing the raw int to setText would be read as a resource
        // id. The likes count is shown uncapped, unlike the three counts below.
        viewHolder.collectionText.setText(items.get(position).getLikesNum() + "");
        // Counts above 999 are capped: 1000 shows "999+", while 999 shows "999". Goods and shares
        // follow the same rule.
        if (items.get(position).getCommentNum() > 999) {
            viewHolder.replyText.setText("999+");
        } else {
            viewHolder.replyText.setText(items.get(position).getCommentNum() + "");
        }

        if (items.get(position).getGoodNum() > 999) {
            viewHolder.goodText.setText("999+");
        } else {
            viewHolder.goodText.setText(items.get(position).getGoodNum() + "");
        }

        if (items.get(position).getShareNum() > 999) {
            viewHolder.shareText.setText("999+");
        } else {
            viewHolder.shareText.setText(items.get(position).getShareNum() + "");
        }

        // Only the exact string "1" marks the item as liked; null or any other value gets the
        // default icon and grey text. Calling equals on the constant avoids a null dereference.
        if ("1".equals(items.get(position).getGoodFlag())) {
            viewHolder.goodImage.setImageResource(R.drawable.good_y);
            viewHolder.goodText.setTextColor(Color.parseColor("#D01414"));
        } else {
            viewHolder.goodImage.setImageResource(R.drawable.good);
            viewHolder.goodText.setTextColor(Color.parseColor("#333333"));
        }

        // The same flag rule applies here, and the same like flag is also handed to the video view
        // below.
        if ("1".equals(items.get(position).getLikeFlag())) {
            viewHolder.collectionImage.setImageResource(R.drawable.news_detail_bottom_favorite_selected);
            viewHolder.collectionText.setTextColor(Color.parseColor("#FCB814"));
        } else {
            viewHolder.collectionImage.setImageResource(R.drawable.news_detail_bottom_favorite);
            viewHolder.collectionText.setTextColor(Color.parseColor("#333333"));
        }

        if (deleteMode == 1) {
            viewHolder.deleteButton.setVisibility(View.VISIBLE);
        } else {
            viewHolder.deleteButton.setVisibility(View.GONE);
        }

        // The URL and title go to the video view together with a constant argument.
        viewHolder.videoView.setVideoData(items.get(position).getVideoUrl(),items.get(position).getTitle(), 1);
        // Glide loads the cover image into the video view's thumbnail, keyed to this adapter's
        // context.
        Glide.with(context).load(items.get(position).getVideoCover()).into(viewHolder.videoView.thumbnailView);
        viewHolder.videoView.durationView.setText(items.get(position).getDuring());
        viewHolder.videoView.durationView.setBackgroundResource(R.drawable.play_bg);
        viewHolder.videoView.setVideoId(items.get(position).getId());
        viewHolder.videoView.setVideoInfo(items.get(position).getFileLength(), items.get(position).getVideoCover(), items.get(position).getVideoUrl());
        viewHolder.videoView.setIsCollection(items.get(position).getLikeFlag());
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows rather than an exception.
        return items == null ? 0 : items.size();
    }

    /**
     * Static nested class; its click handlers reach the clickListener of the adapter that last
     * bound the row.
     */
    public static class VideoViewHolder extends RecyclerView.ViewHolder {
        /**
         * This stays null until onBindViewHolder first runs for the holder; the click handlers
         * dereference it.
         */
        private HomeVideoAdapter adapter;
        public MyDetailVideoView videoView;
        public TextView titleText;

        public TextView replyText;
        public TextView goodText;
        public TextView shareText;

        public ImageView goodImage;
        public ImageView collectionImage;
        public TextView collectionText;

        public ImageButton deleteButton;

        public AutoRelativeLayout replyLayout;
        public AutoRelativeLayout goodLayout;
        public AutoRelativeLayout shareLayout;
        public AutoRelativeLayout collectionLayout;

        public VideoViewHolder(View itemView) {
            super(itemView);
            AutoUtils.e(itemView);
            videoView = itemView.findViewById(R.id.home_page_news_item_video);
            titleText = itemView.findViewById(R.id.home_page_news_item_title);

            replyText = itemView.findViewById(R.id.home_page_news_item_reply_text);
            goodText = itemView.findViewById(R.id.home_page_news_item_good_text);
            shareText = itemView.findViewById(R.id.home_page_news_item_share_text);

            deleteButton = itemView.findViewById(R.id.delete);

            goodImage = itemView.findViewById(R.id.home_page_news_item_good_img);

            replyLayout = itemView.findViewById(R.id.home_page_news_item_reply);
            goodLayout = itemView.findViewById(R.id.home_page_news_item_good);
            shareLayout = itemView.findViewById(R.id.home_page_news_item_share);
            collectionLayout = itemView.findViewById(R.id.home_page_news_item_collection);

            collectionImage = itemView.findViewById(R.id.home_page_news_item_collection_img);
            collectionText = itemView.findViewById(R.id.home_page_news_item_collection_text);

            // The handlers are installed once per holder, not per bind. Each one reads getPosition
            // at click time, so a recycled row reports its current position rather than the
            // position it was created for.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // This assumes a listener is set. After removeClickListener, or before
                    // setClickListener, the field is null and this dereferences it.
                    adapter.clickListener.onItemClick(v, getPosition());
                }
            });

            // The button is GONE unless deleteMode is 1, and a GONE view receives no clicks, so
            // this only fires in delete mode.
            deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    adapter.clickListener.onDeleteClick(v, getPosition());
                }
            });

            // Each of the four action layouts sends a click anywhere in its area to the matching
            // callback, rather than only a click on its icon or text.
            replyLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    adapter.clickListener.onReplyClick(v, getPosition());
                }
            });

            goodLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    adapter.clickListener.onGoodClick(v, getPosition());
                }
            });

            shareLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    adapter.clickListener.onShareClick(v, getPosition());
                }
            });

            collectionLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    adapter.clickListener.onCollectionClick(v, getPosition());
                }
            });
        }
    }

    /**
     * Each HomeVideoAdapter has its own listener; setting or removing it affects only that
     * instance.
     */
    private HomeVideoActionListener clickListener;

    /**
     * Clearing the listener leaves the bound rows' handlers in place, and each of them
     * dereferences this field on its next click.
     */
    public void removeClickListener(){
        clickListener = null;
    }

    /**
     * Writes this instance's listener field.
     */
    public void setClickListener(HomeVideoActionListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Every callback receives the clicked view and the holder's position at click time, which the
     * implementer uses to index the same item list.
     */
    public interface HomeVideoActionListener {
        void onItemClick(View view, int position);

        void onDeleteClick(View view, int position);

        void onReplyClick(View view, int position);

        void onGoodClick(View view, int position);

        void onShareClick(View view, int position);

        void onCollectionClick(View view, int position);
    }
}
