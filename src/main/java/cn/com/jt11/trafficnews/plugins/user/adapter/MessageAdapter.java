/*
 * Shows a list of message categories, each MessageBean giving an icon resource, a title and an
 * unread count shown as a badge. getItemViewType sends the first positions to one layout and the
 * rest to another, and both are bound by the same MessageHolder. Taps go to the
 * OnMessageItemClickListener with the bound position, so setListener must be called before the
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
import cn.com.jt11.trafficnews.plugins.user.data.bean.message.MessageBean;

import java.util.List;

public class MessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<MessageBean> items;
    private LayoutInflater inflater;
    private OnMessageItemClickListener listener;

    public void setListener(OnMessageItemClickListener listener) {
        this.listener = listener;
    }

    public MessageAdapter(Context context, List<MessageBean> items) {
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
        // getImg is used as a drawable resource id.
        holder.mImg.setImageResource(items.get(position).getImg());
        holder.mTitle.setText(items.get(position).getTitle());
        // A non-empty count must parse as a decimal integer. Empty or "0" hides the badge; "5"
        // shows 5, "99" shows 99 and "150" shows "99+".
        if (!TextUtils.isEmpty(items.get(position).getNum()) && Integer.parseInt(items.get(position).getNum()) != 0){
            holder.mNum.setVisibility(View.VISIBLE);
            if (Integer.parseInt(items.get(position).getNum()) > 99){
                holder.mNum.setText("99+");
            }else {
                holder.mNum.setText(items.get(position).getNum());
            }
        }else {
            holder.mNum.setVisibility(View.GONE);
        }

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
        // Type 2 from getItemViewType gets the top layout, type 1 the standard one.
        if (viewType == 2){
            return new MessageHolder(inflater.inflate(R.layout.message_top_recycle_item,parent,false));
        }else {
            return new MessageHolder(inflater.inflate(R.layout.message_recycle_item,parent,false));
        }

    }

    @Override
    public int getItemViewType(int position) {
        // Positions 0 to 3 return 2 and later ones return 1; with six items, four rows use the top
        // layout and two use the standard one.
        if (position > 3){
            return 1;
        }else {
            return 2;
        }
    }

    /**
     * Fields are package-private so MessageAdapter$MessageHolder_ViewBinding can assign them when
     * ButterKnife.bind runs.
     */
    public static class MessageHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.message_recycle_item_img)
        ImageView mImg;
        @BindView(R.id.message_recycle_item_title)
        TextView mTitle;
        @BindView(R.id.message_recycle_item_num)
        TextView mNum;
        public MessageHolder(View itemView) {
            super(itemView);
            com.zhy.autolayout.e.b_2.g(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    //Item交互监听
    public interface OnMessageItemClickListener {
        void onItemClick(View view, int position);
    }


}
