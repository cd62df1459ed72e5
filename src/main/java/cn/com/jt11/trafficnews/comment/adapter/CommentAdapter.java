/*
 * Binds a list of comment beans into a RecyclerView, one comment_recycle_item row per comment, and
 * each row gets its own nested list of replies drawn by ReplyAdapter. The caller owns both the
 * comments list and the optional commentCounts list, which the adapter holds by reference. Only
 * the first element of commentCounts is read: it fills the "all comments" header on row 0, and its
 * presence switches on the stored text size. Taps on the like area, reply icon and avatar go to
 * the OnCommentActionListener given through setListener, along with the row's position.
 */
package cn.com.jt11.trafficnews.comment.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.common.utils.SharedPrefs;
import cn.com.jt11.trafficnews.plugins.comment.data.bean.CommentListBean;
import cn.com.jt11.trafficnews.plugins.news.view.ExpandableTextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zhy.autolayout.AutoRelativeLayout;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

/**
 * 评论的适配器
 */
public class CommentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * Held by reference, so changes the caller makes appear after a notify call; null gives an
     * empty list through getItemCount.
     */
    private List<CommentListBean.DataBean.CommentsBean> comments;
    private LayoutInflater inflater;
    private OnCommentActionListener listener;
    /**
     * Only index 0 is read, as the total shown in the row-0 header; null both hides that header
     * and turns off the stored text size.
     */
    private List<Integer> commentCounts;
    private final SharedPrefs prefs;


    public CommentAdapter(Context context, List<CommentListBean.DataBean.CommentsBean> comments, List<Integer> commentCounts) {
        this.context = context;
        this.comments = comments;
        this.commentCounts = commentCounts;
        inflater = LayoutInflater.from(context);
        prefs = SharedPrefs.getInstance();
    }

    /**
     * Row tap callbacks; each receives the tapped view and the adapter position captured when the
     * row was bound.
     */
    public interface OnCommentActionListener {
        void onReply(View v, int position);

        void onLike(View v, int position);

        void onHeaderClick(View v, int position);
    }

    public void setListener(OnCommentActionListener listener) {
        this.listener = listener;
    }

    /**
     * The click handlers read this field at tap time, not at bind time, so clearing it also
     * affects rows already on screen.
     */
    public void clearListener() {
        listener = null;
    }

    @Override
    public int getItemCount() {
        return comments == null ? 0 : comments.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Rows are recycled, so the header's visibility is set on every branch; otherwise a holder
        // that once showed row 0's header would keep it at other positions. With commentCounts
        // [12], row 0 reads 全部评论 (12).
        if (position == 0) {
            if (commentCounts == null) {
                ((CommentViewHolder) holder).topTitleView.setVisibility(View.GONE);
            } else {
                CommentViewHolder viewHolder = (CommentViewHolder) holder;
                viewHolder.topTitleView.setVisibility(View.VISIBLE);
                viewHolder.topTitleView.setText("全部评论 (" + String.valueOf(commentCounts.get(0)) + ")");
            }
        } else { // 后续其他条目都不展示
            ((CommentViewHolder) holder).topTitleView.setVisibility(View.GONE);
        }
        // Any goodFlag other than the exact string "0", including null, takes the second icon and
        // colour.
        if ("0".equals(comments.get(position).getGoodFlag())) {
            ((CommentViewHolder) holder).goodIcon.setImageResource(R.drawable.list_item_good);
            ((CommentViewHolder) holder).goodNumView.setTextColor(Color.parseColor("#999999"));
        } else {
            ((CommentViewHolder) holder).goodIcon.setImageResource(R.drawable.news_detail_bottom_good_y);
            ((CommentViewHolder) holder).goodNumView.setTextColor(Color.parseColor("#D01414"));
        }
        ((CommentViewHolder) holder).contentView.setText(comments.get(position).getContent());
        // The stored TextSize is applied only when commentCounts is non-null.
        if (commentCounts != null) {
            // A stored size of 0, or no stored size, is skipped, so the layout's own size stays.
            if (prefs.getIntOrMinusOne("TextSize") > 0) {
                ((CommentViewHolder) holder).contentView.setTextSize(prefs.getIntOrMinusOne("TextSize"));
            }
        }
        ((CommentViewHolder) holder).nameView.setText(comments.get(position).getNickName());
        ((CommentViewHolder) holder).goodNumView.setText(comments.get(position).getGoodNum() + "");
        ((CommentViewHolder) holder).timeView.setText(comments.get(position).getPublishTime());
        // Only an exact empty string falls back to the default head directly; any other value,
        // null included, goes to Glide, whose error drawable is that same default image.
        if ("".equals(comments.get(position).getHeadImg())) {
            ((CommentViewHolder) holder).headerView.setImageResource(R.drawable.user_default_head);
        } else {
            RequestOptions requestOptions = new RequestOptions().error(R.drawable.user_default_head);
            ((CommentViewHolder) holder).headerView.setTag(null);
            Glide.with(context).load(comments.get(position).getHeadImg()).apply(requestOptions).into(((CommentViewHolder) holder).headerView);
        }
        // The badge shows only for this exact rank code string, and its visibility is reset on
        // every bind because holders are reused.
        if ("1002".equals(comments.get(position).getRankCode())) {
            ((CommentViewHolder) holder).userVIcon.setVisibility(View.VISIBLE);
        } else {
            ((CommentViewHolder) holder).userVIcon.setVisibility(View.GONE);
        }
        // A null reply list and an empty one both hide the nested list; otherwise a fresh layout
        // manager and ReplyAdapter are attached on every bind.
        if (comments.get(position).getCommentBackList() == null) {
            ((CommentViewHolder) holder).replyList.setVisibility(View.GONE);
        } else {
            if (comments.get(position).getCommentBackList().size() == 0) {
                ((CommentViewHolder) holder).replyList.setVisibility(View.GONE);
            } else {
                ((CommentViewHolder) holder).replyList.setVisibility(View.VISIBLE);
                ((CommentViewHolder) holder).replyList.setLayoutManager(new LinearLayoutManager(context));
                ((CommentViewHolder) holder).replyList.setAdapter(new ReplyAdapter(context, comments.get(position).getCommentBackList()));
            }
        }
        ((CommentViewHolder) holder).goodLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the value captured at bind time, so callers receive the index the
                // row had when it was last bound.
                listener.onLike(v, position);
            }
        });
        ((CommentViewHolder) holder).replyIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onReply(v, position);
            }
        });
        ((CommentViewHolder) holder).headerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onHeaderClick(v, position);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // One layout serves every row; attachToRoot is false because RecyclerView attaches the
        // view itself.
        View view = inflater.inflate(R.layout.comment_recycle_item, parent, false);
        return new CommentViewHolder(view);
    }

    /**
     * Caches the row's child views once per inflated view, so binding avoids repeated lookups.
     */
    public static class CommentViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public ImageView headerView;
        public ImageView goodIcon;
        public TextView goodNumView;
        public TextView timeView;
        public ExpandableTextView contentView;
        public AutoRelativeLayout goodLayout;
        public TextView topTitleView;
        public ImageView replyIcon;
        public RecyclerView replyList;
        public ImageView userVIcon;

        public CommentViewHolder(View itemView) {
            super(itemView);
            AutoUtils.g(itemView);
            nameView = (TextView) itemView.findViewById(R.id.comment_name);
            contentView = (ExpandableTextView) itemView.findViewById(R.id.comment_title);
            timeView = (TextView) itemView.findViewById(R.id.comment_time);
            goodNumView = (TextView) itemView.findViewById(R.id.comment_goodnum);
            headerView = (ImageView) itemView.findViewById(R.id.comment_header);
            goodIcon = (ImageView) itemView.findViewById(R.id.comment_good);
            goodLayout = (AutoRelativeLayout) itemView.findViewById(R.id.comment_good_layout);
            topTitleView = (TextView) itemView.findViewById(R.id.comment_top_title);
            replyIcon = (ImageView) itemView.findViewById(R.id.comment_reply);
            replyList = (RecyclerView) itemView.findViewById(R.id.reply_to);
            userVIcon = (ImageView) itemView.findViewById(R.id.user_v);
        }
    }
}
