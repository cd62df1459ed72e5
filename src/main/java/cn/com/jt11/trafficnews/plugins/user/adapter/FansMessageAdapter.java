/*
 * Shows follower messages in a RecyclerView, each row with an avatar, nickname, title, date and a
 * follow button. onCreateViewHolder inflates the row and MessageHolder binds its views through
 * ButterKnife. onBindViewHolder fills them from a MessageListBean.DataBean.ListBean, loads the
 * avatar with Glide and sends row and button taps, with the row position, to the
 * OnFansActionListener. setListener has to be called before the first tap, since both click
 * handlers call the listener directly.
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
import cn.com.jt11.trafficnews.plugins.user.data.bean.message.MessageListBean;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class FansMessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<MessageListBean.DataBean.ListBean> items;
    private LayoutInflater inflater;
    /**
     * Receives row and follow-button taps; it stays null until setListener is called.
     */
    private OnFansActionListener listener;

    public void setListener(OnFansActionListener listener) {
        this.listener = listener;
    }

    public FansMessageAdapter(Context context, List<MessageListBean.DataBean.ListBean> items) {
        this.context = context;
        this.items = items;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return items == null ? 0 : items.size();
    }



    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
        MessageHolder holder = (MessageHolder) viewHolder;
        holder.mName.setText(items.get(position).getNickName());
        holder.mStatus.setText(items.get(position).getTitle());
        holder.mTime.setText(items.get(position).getMsgDate());
        // concernStatus picks the button look: 1 gives white text on red_follow_bg, while 2 and 3
        // share color9 on gray_follow_bg and differ only in label. Any other value leaves label,
        // colour and background untouched.
        if (items.get(position).getConcernStatus() == 1){
            holder.mFollow.setText("关注");
            holder.mFollow.setTextColor(context.getResources().getColor(R.color.white));
            holder.mFollow.setBackgroundResource(R.drawable.red_follow_bg);
        }else if (items.get(position).getConcernStatus() == 2){
            holder.mFollow.setText("已关注");
            holder.mFollow.setTextColor(context.getResources().getColor(R.color.color9));
            holder.mFollow.setBackgroundResource(R.drawable.gray_follow_bg);
        }else if (items.get(position).getConcernStatus() == 3){
            holder.mFollow.setText("互相关注");
            holder.mFollow.setTextColor(context.getResources().getColor(R.color.color9));
            holder.mFollow.setBackgroundResource(R.drawable.gray_follow_bg);
        }
        // The badge shows only for a rank code of exactly "1002"; null, empty or any other code
        // hides it.
        if (!TextUtils.isEmpty(items.get(position).getRankCode()) && "1002".equals(items.get(position).getRankCode())){
            holder.mHead_v.setVisibility(View.VISIBLE);
        }else {
            holder.mHead_v.setVisibility(View.GONE);
        }
        // If the avatar fails to load, user_default_head is shown instead.
        RequestOptions options = new RequestOptions()
                .error(R.drawable.user_default_head);
        Glide.with(context)
                .load(items.get(position).getHeadImg())
                .apply(options)
                .into(holder.mHead);

        //点击内容
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //触发点击监听事件
                listener.onItemClick(v,position);
            }
        });

        // The button has its own click listener, so a tap on it reaches onFollowClick and not the
        // row's onItemClick.
        holder.mFollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //触发点击监听事件
                listener.onFollowClick(v,position);
            }
        });

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MessageHolder(inflater.inflate(R.layout.fans_message_recycle_item,parent,false));
    }


    /**
     * Fields are package-private so ButterKnife.bind can fill them through
     * FansMessageAdapter$MessageHolder_ViewBinding in the same package.
     */
    public static class MessageHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.fans_message_recycle_item_head)
        RoundImageView mHead;
        @BindView(R.id.fans_message_recycle_item_head_v)
        ImageView mHead_v;
        @BindView(R.id.fans_message_recycle_item_name)
        TextView mName;
        @BindView(R.id.fans_message_recycle_item_status)
        TextView mStatus;
        @BindView(R.id.fans_message_recycle_item_time)
        TextView mTime;
        @BindView(R.id.fans_message_recycle_item_follow)
        TextView mFollow;
        public MessageHolder(View itemView) {
            super(itemView);
            com.zhy.autolayout.e.b_2.g(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    //Item交互监听
    public interface OnFansActionListener {
        /**
         * Receives the tapped row view and the position the row was bound at.
         */
        void onItemClick(View view, int position);

        void onFollowClick(View view, int position);
    }

}
