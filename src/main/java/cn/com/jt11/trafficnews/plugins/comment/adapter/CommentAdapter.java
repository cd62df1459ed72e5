/*
 * Displays a list of comments in a RecyclerView, each row showing the author, avatar, like state
 * and count, publish time, content and any nested replies. The constructor takes the comment list
 * and an optional count list, and onBindViewHolder reads both by position. It builds a nested
 * ReplyAdapter for each row that has replies. Taps on the like area, reply icon and avatar go to
 * the CommentActionListener given through setListener, along with the row position.
 */
package cn.com.jt11.trafficnews.plugins.comment.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.common.utils.SpUtils;
import cn.com.jt11.trafficnews.plugins.comment.data.bean.CommentListBean;
import cn.com.jt11.trafficnews.plugins.news.view.ExpandableTextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.List;

public class CommentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;

    private List<CommentListBean.DataBean.CommentsBean> comments;

    /**
     * Only element 0 is read, as the total shown in the first row's header; when this is null the
     * header stays hidden and the stored text size is not applied.
     */
    private List<Integer> commentCounts;

    private LayoutInflater inflater;

    private CommentActionListener listener;

    private final SpUtils prefs;

    public CommentAdapter(Context context, List<CommentListBean.DataBean.CommentsBean> comments,List<Integer> commentCounts) {
        this.context = context;
        this.comments = comments;
        this.commentCounts = commentCounts;
        inflater = LayoutInflater.from(this.context);
        prefs = SpUtils.getInstance();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.comment_recycle_item, parent, false);
        return new CommentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Holders are recycled, so every row but the first hides the header; otherwise a holder
        // once bound at row 0 would carry its title into later rows. With commentCounts holding
        // 12, row 0 shows "全部评论 (12)".
        if (position == 0) {
            if(commentCounts == null){
                ((CommentViewHolder) holder).topTitleView.setVisibility(View.GONE);
            }else {
                ((CommentViewHolder) holder).topTitleView.setVisibility(View.VISIBLE);
                ((CommentViewHolder) holder).topTitleView.setText("全部评论 (" + commentCounts.get(0)+")");
            }

        } else {
            ((CommentViewHolder) holder).topTitleView.setVisibility(View.GONE);
        }
        // Only the exact string "0" gives the grey icon and #999999 count; any other flag, null
        // included, gives the red icon and #D01414.
        if ("0".equals(comments.get(position).getGoodFlag())) {
            ((CommentViewHolder) holder).goodIcon.setImageResource(R.drawable.list_item_good);
            ((CommentViewHolder) holder).goodNumView.setTextColor(Color.parseColor("#999999"));
        } else {
            ((CommentViewHolder) holder).goodIcon.setImageResource(R.drawable.news_detail_bottom_good_y);
            ((CommentViewHolder) holder).goodNumView.setTextColor(Color.parseColor("#D01414"));
        }
        ((CommentViewHolder) holder).contentView.setText(comments.get(position).getContent());
        // The stored size is applied only when commentCounts is given and the stored "TextSize" is
        // nonzero; otherwise the content keeps its layout size.
        if(commentCounts!=null){
            if(prefs.getInt("TextSize")!=0){
                ((CommentViewHolder) holder).contentView.setTextSize(prefs.getInt("TextSize"));
            }
        }

        ((CommentViewHolder) holder).nameView.setText(comments.get(position).getNickName());

        ((CommentViewHolder) holder).goodNumView.setText(comments.get(position).getGoodNum() + "");

        ((CommentViewHolder) holder).timeView.setText(comments.get(position).getPublishTime());

        // Only the empty string picks the default head image directly; any other value goes to
        // Glide, whose error drawable is that same default head if loading fails.
        if("".equals(comments.get(position).getHeadImg())){
            ((CommentViewHolder) holder).headerView.setImageResource(R.drawable.user_default_head);
        }else {
            //显示图片的配置
            RequestOptions options = new RequestOptions()
                    .error(R.drawable.user_default_head);
            ((CommentViewHolder) holder).headerView.setTag(null);
            Glide.with(context).load(comments.get(position).getHeadImg()).apply(options).into(((CommentViewHolder) holder).headerView);
        }

        // The badge is shown only for rank code "1002" and hidden otherwise, so a recycled row
        // never keeps a stale badge.
        if("1002".equals(comments.get(position).getRankCode())){
            ((CommentViewHolder) holder).vBadgeView.setVisibility(View.VISIBLE);
        }else {
            ((CommentViewHolder) holder).vBadgeView.setVisibility(View.GONE);
        }

        // A null or empty reply list hides the nested list; a non-empty one gets a new
        // LinearLayoutManager and ReplyAdapter on every bind, so the nested list always shows this
        // row's own replies.
        if (comments.get(position).getCommentBackList() != null) {
            if (comments.get(position).getCommentBackList().size() == 0) {
                ((CommentViewHolder) holder).replyList.setVisibility(View.GONE);
            } else {
                ((CommentViewHolder) holder).replyList.setVisibility(View.VISIBLE);
                ((CommentViewHolder) holder).replyList.setLayoutManager(new LinearLayoutManager(context));
                ((CommentViewHolder) holder).replyList.setAdapter(new ReplyAdapter(context, comments.get(position).getCommentBackList()));
            }
        } else {
            ((CommentViewHolder) holder).replyList.setVisibility(View.GONE);
        }

        ((CommentViewHolder) holder).goodLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // position is the value captured when this row was bound, and the call goes to
                // whichever listener is set when the tap happens.
                listener.onGoodClick2(view, position);
            }
        });

        ((CommentViewHolder) holder).replyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onReplyClick(view, position);
            }
        });

        ((CommentViewHolder) holder).headerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onHeaderClick(view, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null comment list counts as empty, so no rows are bound.
        return comments == null ? 0 : comments.size();
    }

    /**
     * Must be set before any row is tapped, since the click handlers call the listener directly.
     */
    public void setListener(CommentActionListener listener) {
        this.listener = listener;
    }

    public void clearListener() {
        listener = null;
    }

    /**
     * Looks up each child view once when the row is created, so binding only sets values on these
     * fields.
     */
    public static class CommentViewHolder extends RecyclerView.ViewHolder {

        public TextView topTitleView;
        public RecyclerView replyList;
        public ExpandableTextView contentView;
        public TextView nameView;
        public ImageView headerView;
        public ImageView goodIcon;
        public AutoRelativeLayout goodLayout;
        public ImageView replyView;
        public TextView goodNumView;
        public TextView timeView;
        public ImageView vBadgeView;

        public CommentViewHolder(View itemView) {
            super(itemView);

            // 加入布局比例适配
            com.zhy.autolayout.c.b_2.e(itemView);

            nameView = (TextView) itemView.findViewById(R.id.comment_name);
            contentView = (ExpandableTextView) itemView.findViewById(R.id.comment_title);
            timeView = (TextView) itemView.findViewById(R.id.comment_time);
            goodNumView = (TextView) itemView.findViewById(R.id.comment_goodnum);
            headerView = (ImageView) itemView.findViewById(R.id.comment_header);
            goodIcon = (ImageView) itemView.findViewById(R.id.comment_good);
            goodLayout = (AutoRelativeLayout) itemView.findViewById(R.id.comment_good_layout);
            topTitleView = (TextView) itemView.findViewById(R.id.comment_top_title);
            replyView = (ImageView) itemView.findViewById(R.id.comment_reply);
            replyList = (RecyclerView) itemView.findViewById(R.id.reply_to);
            vBadgeView = (ImageView) itemView.findViewById(R.id.user_v);
        }
    }

    /**
     * Each method receives the tapped view and the position the row was bound with.
     */
    public interface CommentActionListener {

        void onGoodClick2(View view, int position);

        void onReplyClick(View view, int position);

        void onHeaderClick(View view, int position);
    }


}
