/*
 * Lists invited friends, one row each with phone and invite time. The first row uses color9 for
 * both texts and every other row uses color3.
 */
package cn.com.jt11.trafficnews.module.taskcenter.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.plugins.taskcenter.data.bean.invitingfriends.InvitingFriendsBean;

import java.util.List;

//邀请好友适配器
public class InvitingFriendsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private LayoutInflater inflater;
    private Context context;
    /**
     * Held by reference from the caller; a null list yields zero rows.
     */
    private List<InvitingFriendsBean.DataBean.FriendsBean> items;

    public InvitingFriendsAdapter(Context context, List<InvitingFriendsBean.DataBean.FriendsBean> items) {
        this.context = context;
        this.items = items;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Both branches set the colours because holders are recycled, so a holder that once showed
        // row 0 must get color3 back when it is bound to another row.
        if (position == 0) {
            ViewHolder myViewHolder = (ViewHolder) holder;
            myViewHolder.phone.setTextColor(context.getResources().getColor(R.color.color9));
            myViewHolder.time.setTextColor(context.getResources().getColor(R.color.color9));
        } else {
            ViewHolder myViewHolder = (ViewHolder) holder;
            myViewHolder.phone.setTextColor(context.getResources().getColor(R.color.color3));
            myViewHolder.time.setTextColor(context.getResources().getColor(R.color.color3));
        }

        ViewHolder myViewHolder = (ViewHolder) holder;

        // Text is set after the colour for every position; both values come from the same list
        // item.
        myViewHolder.phone.setText(items.get(position).getPhone());
        myViewHolder.time.setText(items.get(position).getInviteTimeStr());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.inviting_friends_recycle_item, parent, false);
        return new ViewHolder(view);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public TextView phone;
        public TextView time;

        public ViewHolder(View view) {
            super(view);
            com.zhy.autolayout.e.b_2.g(view);
            phone = (TextView) view.findViewById(R.id.inviting_friends_recycle_item_phone);
            time = (TextView) view.findViewById(R.id.inviting_friends_recycle_item_time);
        }
    }
}
