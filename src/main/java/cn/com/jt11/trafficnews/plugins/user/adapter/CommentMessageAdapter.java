/*
 * Renders comment-message rows into MessageHolder views and reports row taps to a
 * CommentItemListener. onCreateViewHolder inflates comment_message_recycle_item, the holder's
 * constructor binds its fields through the generated binding class, and onBindViewHolder fills
 * them from the bean at that position. The list passed in is kept by reference, so the caller's
 * changes appear after a notify call. Per-row fields choose between an image and a text body, the
 * read or unread colours, and whether the badge by the avatar shows.
 */
package cn.com.jt11.trafficnews.plugins.user.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.common.view.RoundImageView;
import cn.com.jt11.trafficnews.common.view.filletImageView;
import cn.com.jt11.trafficnews.plugins.user.data.bean.message.MessageListBean;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class CommentMessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<MessageListBean.DataBean.ListBean> items;
    private LayoutInflater inflater;
    /**
     * Set through setOnItemClickListener; a row tap calls it directly, so it has to be set before
     * rows can be tapped.
     */
    private CommentItemListener listener;

    public CommentMessageAdapter(Context context, List<MessageListBean.DataBean.ListBean> items) {
        this.context = context;
        this.items = items;
        this.inflater = LayoutInflater.from(context);
    }

    public static class MessageHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.comment_message_recycle_item_head)
        RoundImageView mHead;
        @BindView(R.id.comment_message_recycle_item_head_v)
        ImageView mHead_v;
        @BindView(R.id.comment_message_recycle_item_name)
        TextView mName;
        @BindView(R.id.comment_message_recycle_item_user_content)
        TextView mUserContent;
        @BindView(R.id.comment_message_recycle_item_status)
        TextView mStatus;
        @BindView(R.id.comment_message_recycle_item_time)
        TextView mTime;
        @BindView(R.id.comment_message_recycle_item_content)
        TextView mContent;
        @BindView(R.id.comment_message_recycle_item_cover)
        filletImageView mCover;

        public MessageHolder(View itemView) {
            super(itemView);
            AutoUtils.g(itemView);
            // Fills the @BindView fields below from itemView; a missing id or wrong view class
            // throws here.
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return items == null ? 0 : items.size();
    }

    /**
     * Every visibility and colour is set in both branches because holders are reused for other
     * positions and would otherwise keep an earlier row's state.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        MessageHolder messageHolder = (MessageHolder) holder;
        messageHolder.mName.setText(items.get(position).getNickName());
        messageHolder.mUserContent.setText(items.get(position).getCommentContent());
        messageHolder.mStatus.setText(items.get(position).getTitle());
        messageHolder.mTime.setText(items.get(position).getMsgDate());
        // Category 2 treats content as an image URL loaded into mCover, with gray_bg on error;
        // mContent becomes INVISIBLE and keeps its space, while in the other case mCover is GONE
        // and takes none.
        if (items.get(position).getCategory() == 2) {
            messageHolder.mContent.setVisibility(View.INVISIBLE);
            messageHolder.mCover.setVisibility(View.VISIBLE);
            RequestOptions requestOptions = new RequestOptions().error(R.drawable.gray_bg);
            Glide.with(context).load(items.get(position).getContent()).apply(requestOptions).into(messageHolder.mCover);
        } else {
            messageHolder.mContent.setVisibility(View.VISIBLE);
            messageHolder.mContent.setText(items.get(position).getContent());
            messageHolder.mCover.setVisibility(View.GONE);
        }
        // isRead 1 greys all five text views with coloraf; any other value uses the per-field
        // unread colours.
        if (items.get(position).getIsRead() == 1) {
            messageHolder.mName.setTextColor(context.getResources().getColor(R.color.coloraf));
            messageHolder.mStatus.setTextColor(context.getResources().getColor(R.color.coloraf));
            messageHolder.mUserContent.setTextColor(context.getResources().getColor(R.color.coloraf));
            messageHolder.mTime.setTextColor(context.getResources().getColor(R.color.coloraf));
            messageHolder.mContent.setTextColor(context.getResources().getColor(R.color.coloraf));
        } else {
            messageHolder.mName.setTextColor(context.getResources().getColor(R.color.color3));
            messageHolder.mStatus.setTextColor(context.getResources().getColor(R.color.colorad));
            messageHolder.mUserContent.setTextColor(context.getResources().getColor(R.color.color6));
            messageHolder.mTime.setTextColor(context.getResources().getColor(R.color.colorad));
            messageHolder.mContent.setTextColor(context.getResources().getColor(R.color.color9));
        }
        // The badge by the avatar shows only when rankCode is "1002"; null or empty hides it.
        if (!TextUtils.isEmpty(items.get(position).getRankCode()) && "1002".equals(items.get(position).getRankCode())) {
            messageHolder.mHead_v.setVisibility(View.VISIBLE);
        } else {
            messageHolder.mHead_v.setVisibility(View.GONE);
        }
        // The avatar falls back to user_default_head when loading fails.
        RequestOptions requestOptions = new RequestOptions().error(R.drawable.user_default_head);
        Glide.with(context).load(items.get(position).getHeadImg()).apply(requestOptions).into(messageHolder.mHead);
        messageHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position captured at bind time is passed unchanged to the listener.
                listener.onItemClick(v, position);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MessageHolder(inflater.inflate(R.layout.comment_message_recycle_item, parent, false));
    }

    /**
     * Item点击事件
     */
    public void setOnItemClickListener(CommentItemListener listener) {
        this.listener = listener;
    }

    public interface CommentItemListener {
        void onItemClick(View itemView, int position);
    }
}
