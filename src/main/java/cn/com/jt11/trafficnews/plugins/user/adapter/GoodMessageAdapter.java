/*
 * Shows message rows in a RecyclerView, each with the sender's avatar, name, title and date plus
 * either text content or a cover image. onCreateViewHolder inflates good_message_recycle_item and
 * MessageHolder binds its views through ButterKnife. onBindViewHolder fills them from a
 * MessageListBean.DataBean.ListBean, the same bean type FansMessageAdapter uses. Row taps go to
 * the OnGoodItemClickListener with the bound position, so setListener must be called before the
 * first tap.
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

import java.util.List;

public class GoodMessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<MessageListBean.DataBean.ListBean> items;
    private LayoutInflater inflater;
    /**
     * Stays null until setListener is called; the row click handler uses it without a check.
     */
    private OnGoodItemClickListener listener;

    public void setListener(OnGoodItemClickListener listener) {
        this.listener = listener;
    }

    public GoodMessageAdapter(Context context, List<MessageListBean.DataBean.ListBean> items) {
        this.context = context;
        this.items = items;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }



    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
        final MessageHolder holder = (MessageHolder) viewHolder;
        holder.mName.setText(items.get(position).getNickName());
        holder.mStatus.setText(items.get(position).getTitle());
        holder.mTime.setText(items.get(position).getMsgDate());
        // Category 2 treats the content string as an image address and loads it into mCover,
        // showing gray_bg on failure. mContent becomes INVISIBLE rather than GONE, so it keeps its
        // space in the row; every other category shows the text and removes the cover with GONE.
        if (items.get(position).getCategory() == 2){
            holder.mContent.setVisibility(View.INVISIBLE);
            holder.mCover.setVisibility(View.VISIBLE);
            RequestOptions options = new RequestOptions()
                    .error(R.drawable.gray_bg);
            Glide.with(context)
                    .load(items.get(position).getContent())
                    .apply(options)
                    .into(holder.mCover);
        }else {
            holder.mContent.setVisibility(View.VISIBLE);
            holder.mContent.setText(items.get(position).getContent());
            holder.mCover.setVisibility(View.GONE);
        }
        // isRead 1 greys all four texts with coloraf; any other value gives each text its own
        // colour. Both branches set all four views because a recycled holder may carry the other
        // state.
        if (items.get(position).getIsRead() == 1){
            holder.mName.setTextColor(context.getResources().getColor(R.color.coloraf));
            holder.mStatus.setTextColor(context.getResources().getColor(R.color.coloraf));
            holder.mTime.setTextColor(context.getResources().getColor(R.color.coloraf));
            holder.mContent.setTextColor(context.getResources().getColor(R.color.coloraf));
        }else {
            holder.mName.setTextColor(context.getResources().getColor(R.color.color3));
            holder.mStatus.setTextColor(context.getResources().getColor(R.color.color6));
            holder.mTime.setTextColor(context.getResources().getColor(R.color.colorad));
            holder.mContent.setTextColor(context.getResources().getColor(R.color.color9));
        }
        // The badge shows only for a rank code of exactly "1002"; null, empty or any other code
        // hides it.
        if (!TextUtils.isEmpty(items.get(position).getRankCode()) && "1002".equals(items.get(position).getRankCode())){
            holder.mHead_v.setVisibility(View.VISIBLE);
        }else {
            holder.mHead_v.setVisibility(View.GONE);
        }
        // A separate options object from the cover's, so a failed avatar falls back to
        // user_default_head rather than gray_bg.
        RequestOptions options = new RequestOptions()
                .error(R.drawable.user_default_head);
        Glide.with(context)
                .load(items.get(position).getHeadImg())
                .apply(options)
                .into(holder.mHead);

        //点击条目
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //触发点击监听事件
                listener.onItemClick(v,position);
            }
        });

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MessageHolder(inflater.inflate(R.layout.good_message_recycle_item,parent,false));
    }


    /**
     * Fields are package-private so GoodMessageAdapter$MessageHolder_ViewBinding in the same
     * package can assign them when ButterKnife.bind runs.
     */
    public static class MessageHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.good_message_recycle_item_head)
        RoundImageView mHead;
        @BindView(R.id.good_message_recycle_item_head_v)
        ImageView mHead_v;
        @BindView(R.id.good_message_recycle_item_name)
        TextView mName;
        @BindView(R.id.good_message_recycle_item_status)
        TextView mStatus;
        @BindView(R.id.good_message_recycle_item_time)
        TextView mTime;
        @BindView(R.id.good_message_recycle_item_content)
        TextView mContent;
        @BindView(R.id.good_message_recycle_item_cover)
        filletImageView mCover;
        public MessageHolder(View itemView) {
            super(itemView);
            com.zhy.autolayout.e.b_2.g(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    //Item交互监听
    public interface OnGoodItemClickListener {
        /**
         * Receives the tapped row view and the position the row was bound at.
         */
        void onItemClick(View view, int position);
    }


}
