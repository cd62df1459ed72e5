/*
 * Lists invited friends, one inviting_friends_recycle_item row per FriendsBean, showing its phone
 * and invite time text. The row at position 0 is drawn in color9 and every other row in color3.
 * The adapter has no click handling.
 */
package cn.com.jt11.trafficnews.plugins.taskcenter.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.plugins.taskcenter.data.bean.invitingfriends.InvitingFriendsBean;
import com.zhy.autolayout.c.b_2;

import java.util.List;

public class FriendsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private LayoutInflater inflater;
    /**
     * Held by reference as given to the constructor; it may be null.
     */
    private List<InvitingFriendsBean.DataBean.FriendsBean> dataList;

    public FriendsAdapter(Context context, List<InvitingFriendsBean.DataBean.FriendsBean> List) {
        this.context = context;
        this.dataList = List;
        this.inflater = LayoutInflater.from(this.context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FriendsViewHolder(inflater.inflate(R.layout.inviting_friends_recycle_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Both branches set both colors because holders are recycled. Without the else, a holder
        // first bound at position 0 would keep color9 when reused for, say, position 5.
        if (position == 0) {
            ((FriendsViewHolder) holder).phone.setTextColor(context.getResources().getColor(R.color.color9));
            ((FriendsViewHolder) holder).time.setTextColor(context.getResources().getColor(R.color.color9));
        } else {
            ((FriendsViewHolder) holder).phone.setTextColor(context.getResources().getColor(R.color.color3));
            ((FriendsViewHolder) holder).time.setTextColor(context.getResources().getColor(R.color.color3));
        }

        ((FriendsViewHolder) holder).phone.setText(dataList.get(position).getPhone());
        ((FriendsViewHolder) holder).time.setText(dataList.get(position).getInviteTimeStr());
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, so onBindViewHolder is never reached with it.
        return dataList == null ? 0 : dataList.size();
    }

    public static class FriendsViewHolder extends RecyclerView.ViewHolder {
        /**
         * Both views are looked up once here and reused on every bind.
         */
        public TextView phone, time;

        public FriendsViewHolder(View itemView) {
            super(itemView);
            b_2.e(itemView);
            phone = (TextView) itemView.findViewById(R.id.inviting_friends_recycle_item_phone);
            time = (TextView) itemView.findViewById(R.id.inviting_friends_recycle_item_time);
        }
    }
}
