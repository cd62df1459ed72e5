/*
 * Displays the replies to one comment as rows showing the replier's nickname and the reply
 * content. CommentAdapter creates one for each comment row that has replies and passes in that
 * comment's reply list. onBindViewHolder reads that list by position.
 */
package cn.com.jt11.trafficnews.plugins.comment.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.plugins.comment.data.bean.CommentListBean;

import java.util.List;

public class ReplyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;

    /**
     * Held by reference; a null list gives an empty adapter through getItemCount.
     */
    private List<CommentListBean.DataBean.CommentsBean.CommentBackListBean> replies;

    private LayoutInflater inflater;

    public ReplyAdapter(Context context, List<CommentListBean.DataBean.CommentsBean.CommentBackListBean> replies) {
        this.context = context;
        this.replies = replies;
        inflater = LayoutInflater.from(this.context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.reply_to_item, parent, false);
        return new ReplyViewHolder(view);
    }

    /**
     * Only text is set, and both fields are overwritten on each bind, so a recycled holder needs
     * nothing reset.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ReplyViewHolder) holder).contentView.setText(replies.get(position).getContent());
        ((ReplyViewHolder) holder).nameView.setText(replies.get(position).getNickName());
    }

    @Override
    public int getItemCount() {
        return replies == null ? 0 : replies.size();
    }

    /**
     * Looks up the two text views once per created row, so binding only sets their text.
     */
    public static class ReplyViewHolder extends RecyclerView.ViewHolder {

        public TextView contentView;
        public TextView nameView;

        public ReplyViewHolder(View itemView) {
            super(itemView);

            // 加入布局比例适配
            com.zhy.autolayout.c.b_2.e(itemView);

            nameView = (TextView) itemView.findViewById(R.id.reply_to_item_name);
            contentView = (TextView) itemView.findViewById(R.id.reply_to_item_content);
        }
    }

}
