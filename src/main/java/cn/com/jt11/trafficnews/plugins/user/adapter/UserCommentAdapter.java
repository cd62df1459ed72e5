/*
 * Lists a user's comments, each showing the commenter's avatar, name, badge, text, time and like
 * count beside the commented news item's title and cover. A list entry whose end field is
 * non-empty is drawn as an end-of-list footer in the same row layout, by hiding the comment body
 * and showing endView. Only the comment body area reports clicks, through the single listener
 * method, with the position captured at bind time. One holder type serves both kinds of row, so
 * every bind sets both visibilities.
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
import cn.com.jt11.trafficnews.plugins.news.view.ExpandableTextView;
import cn.com.jt11.trafficnews.plugins.user.data.bean.comment.UserCommentBean;

import com.bumptech.glide.Glide;
import com.bumptech.glide.integration.webp.decoder.WebpDrawable;
import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.zhy.autolayout.AutoRelativeLayout;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

/**
 * 评论适配器
 */
public class UserCommentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private LayoutInflater inflater;
    /**
     * Held as passed to the constructor; a null list gives zero rows, and binding reads each index
     * directly.
     */
    private List<UserCommentBean.DataBean.PageListBean> items;

    private Context context;

    /**
     * Read when a comment body is tapped, so it can be set after rows are bound.
     */
    private CommentClickListener listener;

    public UserCommentAdapter(Context context, List<UserCommentBean.DataBean.PageListBean> newsinfos) {
        this.context = context;
        this.items = newsinfos;
        this.inflater = LayoutInflater.from(context);
    }

    public interface CommentClickListener {

        void onContentClick(View view, int position);

    }

    public void setListener(CommentClickListener itemClickListener) {
        this.listener = itemClickListener;
    }

    /**
     * Looks up every view once; onBindViewHolder decides per row which of them are visible.
     */
    public static class CommentViewHolder extends RecyclerView.ViewHolder {

        public ExpandableTextView contentView;
        public TextView timeView;
        public TextView goodNumView;
        public TextView nameView;
        public ImageView headImage;
        public ImageView coverImage;
        public ImageView verifiedIcon;
        public TextView titleView;
        public AutoRelativeLayout contentLayout;
        public AutoRelativeLayout rootLayout;
        public TextView endView;
        public TextView deletePrompt;


        public CommentViewHolder(View itemFollowView) {
            super(itemFollowView);
            AutoUtils.g(itemFollowView);
            contentView = itemFollowView.findViewById(R.id.user_comment_fragment_recycle_item_title);
            timeView = itemFollowView.findViewById(R.id.user_comment_fragment_recycle_item_time);
            goodNumView = itemFollowView.findViewById(R.id.user_comment_fragment_recycle_item_goodnum);
            nameView = itemFollowView.findViewById(R.id.user_comment_fragment_recycle_item_name);
            headImage = itemFollowView.findViewById(R.id.user_comment_fragment_recycle_item_head);
            coverImage = itemFollowView.findViewById(R.id.user_comment_fragment_recycle_item_coverimg);
            titleView = itemFollowView.findViewById(R.id.user_comment_fragment_recycle_item_newstitle);
            contentLayout = itemFollowView.findViewById(R.id.user_comment_fragment_recycle_item_content);
            verifiedIcon = itemFollowView.findViewById(R.id.user_comment_fragment_recycle_item_head_v);
            rootLayout = itemFollowView.findViewById(R.id.user_comment_fragment_recycle_item);
            endView = itemFollowView.findViewById(R.id.user_comment_fragment_recycle_item_end);
            deletePrompt = itemFollowView.findViewById(R.id.user_comment_fragment_recycle_item_delete_prompt);
        }
    }


    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // A null or zero-length end marks a normal comment; anything else makes the row the
        // footer. Both branches set rootLayout and endView, since a recycled holder may have shown
        // either kind before.
        if (items.get(position).getEnd() == null || items.get(position).getEnd().length() == 0) {
            CommentViewHolder commentViewHolder = (CommentViewHolder) holder;
            commentViewHolder.rootLayout.setVisibility(View.VISIBLE);
            commentViewHolder.endView.setVisibility(View.GONE);

            // An empty avatar URL shows the default head after cancelling any pending load on the
            // view; otherwise the image loads with the WebP circle crop and falls back to the
            // default head on error.
            if ("".equals(items.get(position).getHeadImg())) {
                Glide.with(context).clear(commentViewHolder.headImage);
                commentViewHolder.headImage.setImageResource(R.drawable.user_default_head);
            } else {
                RequestOptions options = new RequestOptions()
                        .optionalTransform(WebpDrawable.class, new WebpDrawableTransformation(new CircleCrop()))
                        .error(R.drawable.user_default_head);
                Glide.with(context).load(items.get(position).getHeadImg()).apply(options).into(commentViewHolder.headImage);
            }
            if ("1002".equals(items.get(position).getRankCode())) {
                commentViewHolder.verifiedIcon.setVisibility(View.VISIBLE);
            } else {
                commentViewHolder.verifiedIcon.setVisibility(View.GONE);
            }

            commentViewHolder.contentView.setText(items.get(position).getContent());
            commentViewHolder.nameView.setText(items.get(position).getNickName());
            commentViewHolder.timeView.setText(items.get(position).getCreateTimeView());
            commentViewHolder.goodNumView.setText(items.get(position).getGoodNum());

            // A new handler on each bind makes a recycled row report the position it now shows.
            commentViewHolder.contentLayout.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    listener.onContentClick(v, position);
                }
            });


            // When deleted is "1" the news title and cover are hidden and deletePrompt shown; null
            // or any other value shows the title and cover and hides the prompt.
            if (items.get(position).getDeleted() != null && items.get(position).getDeleted().equals("1")) {
                commentViewHolder.titleView.setVisibility(View.GONE);
                commentViewHolder.coverImage.setVisibility(View.GONE);
                commentViewHolder.deletePrompt.setVisibility(View.VISIBLE);
            } else {
                commentViewHolder.titleView.setVisibility(View.VISIBLE);
                commentViewHolder.coverImage.setVisibility(View.VISIBLE);
                commentViewHolder.deletePrompt.setVisibility(View.GONE);
                commentViewHolder.titleView.setText(items.get(position).getTitle());
                // The cover is hidden again when coverNum is null or "0", although the lines above
                // just made it visible; otherwise thumbnailUrl loads with the WebP circle crop and
                // no error image.
                if (items.get(position).getCoverNum() == null || items.get(position).getCoverNum().equals("0")) {
                    commentViewHolder.coverImage.setVisibility(View.GONE);
                } else {
                    RequestOptions options = new RequestOptions()
                            .optionalTransform(WebpDrawable.class, new WebpDrawableTransformation(new CircleCrop()));
                    Glide.with(context).load(items.get(position).getThumbnailUrl()).apply(options).into(commentViewHolder.coverImage);
                }
            }
        } else {
            // Footer row: the whole comment body is hidden and only the end marker shows.
            CommentViewHolder commentViewHolder = (CommentViewHolder) holder;
            commentViewHolder.rootLayout.setVisibility(View.GONE);
            commentViewHolder.endView.setVisibility(View.VISIBLE);
        }


    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Comment rows and the footer row both use this one layout.
        View itemFollowView = inflater.inflate(R.layout.user_comment_fragment_recycle_item, parent, false);
        return new CommentViewHolder(itemFollowView);
    }

}
