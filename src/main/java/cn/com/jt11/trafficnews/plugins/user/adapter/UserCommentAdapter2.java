/*
 * Shows the user's own comments in a RecyclerView using one layout for every row. An entry with a
 * non-empty end value is drawn as an end-of-list row instead of a comment. For other entries
 * onBindViewHolder fills the avatar, a marker for rank code "1002", the content, nickname, time
 * and like count. It then shows either the commented article's title and cover or a deleted
 * prompt. Taps on the content area go to the listener with the position captured at bind time.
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
import com.bumptech.glide.request.RequestOptions;
import com.zhy.autolayout.AutoRelativeLayout;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class UserCommentAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private LayoutInflater inflater;
    private List<UserCommentBean.DataBean.PageListBean> commentList;
    private CommentItemClickListener itemClickListener;

    public static interface CommentItemClickListener {
        public void onCommentAction(View view, int position);
    }

    public void setOnItemClickListener(CommentItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public UserCommentAdapter2(Context context, List<UserCommentBean.DataBean.PageListBean> commentList) {
        this.context = context;
        this.commentList = commentList;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return commentList == null ? 0 : commentList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        //判断是不是最后一个
        if (commentList.get(position).getEnd() != null&&commentList.get(position).getEnd().length() != 0) {
            // An end value that is non-null and non-empty, such as "1", turns the row into the end
            // row by hiding itemLayout and showing endView. Null or "" gives a normal comment row.
            CommentViewHolder commentViewHolder = (CommentViewHolder) holder;
            commentViewHolder.itemLayout.setVisibility(View.GONE);
            commentViewHolder.endView.setVisibility(View.VISIBLE);
        } else {
            CommentViewHolder commentViewHolder = (CommentViewHolder) holder;
            commentViewHolder.itemLayout.setVisibility(View.VISIBLE);
            commentViewHolder.endView.setVisibility(View.GONE);

            // An empty avatar URL first cancels any Glide request still pending on this view, so
            // an earlier load finishing later cannot replace the default head image set next.
            if ("".equals(commentList.get(position).getHeadImg())) {
                Glide.with(context).clear(commentViewHolder.headImageView);
                commentViewHolder.headImageView.setImageResource(R.drawable.user_default_head);
            } else {
                // A null avatar URL also lands here. Glide treats a null model as a failed load,
                // so the error drawable shows the default head image.
                RequestOptions requestOptions = new RequestOptions()
                        .optionalTransform(WebpDrawable.class,new WebpDrawableTransformation(new com.bumptech.glide.load.resource.bitmap.CircleCrop())).error(R.drawable.user_default_head);
                Glide.with(context).load(commentList.get(position).getHeadImg())
                        .apply(requestOptions).into(commentViewHolder.headImageView);
            }

            // Only the exact string "1002" shows headVerifiedView; null and every other value hide
            // it.
            if ("1002".equals(commentList.get(position).getRankCode())) {
                commentViewHolder.headVerifiedView.setVisibility(View.VISIBLE);
            }else {
                commentViewHolder.headVerifiedView.setVisibility(View.GONE);
            }

            commentViewHolder.contentView.setText(commentList.get(position).getContent());
            commentViewHolder.nickNameView.setText(commentList.get(position).getNickName());
            commentViewHolder.timeView.setText(commentList.get(position).getCreateTimeView());
            commentViewHolder.goodNumView.setText(commentList.get(position).getGoodNum());
            // Only the content area is clickable, not the whole row. The listener is replaced on
            // each bind with that bind's position, and itemClickListener is read at tap time.
            commentViewHolder.contentLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    itemClickListener.onCommentAction(view, position);
                }
            });

            //1已删除
            if (commentList.get(position).getDeleted() != null &&commentList.get(position).getDeleted().equals("1")) {
                // A deleted value of "1" hides the article title and cover and shows the deleted
                // prompt; null or any other value is treated as not deleted.
                commentViewHolder.newsTitleView.setVisibility(View.GONE);
                commentViewHolder.coverImageView.setVisibility(View.GONE);
                commentViewHolder.deletePromptView.setVisibility(View.VISIBLE);
            } else {
                commentViewHolder.newsTitleView.setVisibility(View.VISIBLE);
                commentViewHolder.coverImageView.setVisibility(View.VISIBLE);
                commentViewHolder.deletePromptView.setVisibility(View.GONE);
                commentViewHolder.newsTitleView.setText(commentList.get(position).getTitle());
                // The cover is loaded only when the cover count is non-null and not "0". "0" or
                // null hides coverImageView again, right after the line above made it visible,
                // while "1" loads the single thumbnail URL.
                if (commentList.get(position).getCoverNum() != null && !commentList.get(position).getCoverNum().equals("0")) {
                    RequestOptions requestOptions = new RequestOptions()
                            .optionalTransform(WebpDrawable.class,new WebpDrawableTransformation(new com.bumptech.glide.load.resource.bitmap.CircleCrop()));
                    Glide.with(context).load(commentList.get(position).getThumbnailUrl())
                            .apply(requestOptions).into(commentViewHolder.coverImageView);
                } else {
                    commentViewHolder.coverImageView.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.user_comment_fragment_recycle_item, parent, false);
        return new CommentViewHolder(view);
    }

    public static class CommentViewHolder extends RecyclerView.ViewHolder {
        public TextView goodNumView;
        public TextView deletePromptView;
        public TextView newsTitleView;
        public TextView nickNameView;
        /**
         * An ExpandableTextView from the news plugin; the bind step only sets its text.
         */
        public ExpandableTextView contentView;
        public TextView timeView;
        public TextView endView;
        public AutoRelativeLayout contentLayout;
        public AutoRelativeLayout itemLayout;
        public ImageView coverImageView;
        public ImageView headImageView;
        public ImageView headVerifiedView;

        public CommentViewHolder(View itemView) {
            super(itemView);
            AutoUtils.g(itemView);
            contentView = (ExpandableTextView) itemView.findViewById(R.id.user_comment_fragment_recycle_item_title);
            timeView = (TextView) itemView.findViewById(R.id.user_comment_fragment_recycle_item_time);
            goodNumView=(TextView)itemView.findViewById(R.id.user_comment_fragment_recycle_item_goodnum);
            nickNameView=(TextView)itemView.findViewById(R.id.user_comment_fragment_recycle_item_name);
            headImageView=(ImageView)itemView.findViewById(R.id.user_comment_fragment_recycle_item_head);
            coverImageView=(ImageView)itemView.findViewById(R.id.user_comment_fragment_recycle_item_coverimg);
            newsTitleView=(TextView)itemView.findViewById(R.id.user_comment_fragment_recycle_item_newstitle);
            contentLayout=(AutoRelativeLayout)itemView.findViewById(R.id.user_comment_fragment_recycle_item_content);
            headVerifiedView=(ImageView)itemView.findViewById(R.id.user_comment_fragment_recycle_item_head_v);
            itemLayout=(AutoRelativeLayout)itemView.findViewById(R.id.user_comment_fragment_recycle_item);
            endView=(TextView)itemView.findViewById(R.id.user_comment_fragment_recycle_item_end);
            deletePromptView=(TextView)itemView.findViewById(R.id.user_comment_fragment_recycle_item_delete_prompt);
        }
    }
}
