/*
 * Shows one comment's replies as reply_to_item rows, each with the reply's nickname and content.
 * CommentAdapter creates a new instance for each bound comment and passes it that comment's reply
 * list.
 */
package cn.com.jt11.trafficnews.comment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.plugins.comment.data.bean.CommentListBean;

import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

/**
 * 评论回复的适配器
 */
public class ReplyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * Held by reference; null is treated as no replies.
     */
    private List<CommentListBean.DataBean.CommentsBean.CommentBackListBean> replies;
    private LayoutInflater inflater;

    public ReplyAdapter(Context context, List<CommentListBean.DataBean.CommentsBean.CommentBackListBean> replies) {
        this.context = context;
        this.replies = replies;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return replies == null ? 0 : replies.size();
    }

    /**
     * Only text is set, and both fields are overwritten on each bind, so recycled holders carry
     * nothing over.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ((ReplyViewHolder) holder).contentView.setText(replies.get(position).getContent());
        ((ReplyViewHolder) holder).nameView.setText(replies.get(position).getNickName());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself.
        View view = inflater.inflate(R.layout.reply_to_item, parent, false);
        return new ReplyViewHolder(view);
    }

    public static class ReplyViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public TextView contentView;

        /**
         * Looks up the two text views once per inflated row.
         */
        public ReplyViewHolder(View itemView) {
            super(itemView);
            AutoUtils.g(itemView);
            nameView = (TextView) itemView.findViewById(R.id.reply_to_item_name);
            contentView = (TextView) itemView.findViewById(R.id.reply_to_item_content);
        }
    }
}
