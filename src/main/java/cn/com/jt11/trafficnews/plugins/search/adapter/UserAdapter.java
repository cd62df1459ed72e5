/*
 * Binds user search results into rows with nickname, description, follower count, avatar, a badge
 * and a follow button whose look depends on the follow state. On every bind the signed-in user's
 * id is read from SharedPrefs, and the follow button is hidden on that user's own row. Row taps
 * and follow-button taps both go to one OnUserClickListener with the bound position, so the caller
 * can change the follow state and rebind that row.
 */
package cn.com.jt11.trafficnews.plugins.search.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.common.utils.SharedPrefs;
import cn.com.jt11.trafficnews.plugins.search.data.bean.user.UserBean;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class UserAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<UserBean.DataBean.PageListBean>  items;
    private LayoutInflater inflater;
    private OnUserClickListener listener;
    /**
     * Obtained once in the constructor; supplies the stored userId that each bind compares
     * against.
     */
    private SharedPrefs cacheUtils;


    public UserAdapter(Context context, List<UserBean.DataBean.PageListBean> items) {
        this.context = context;
        this.items = items;
        inflater = LayoutInflater.from(context);
        cacheUtils = SharedPrefs.getInstance();

    }

    public void setItemClickListener(OnUserClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        UserViewHolder vh = ((UserViewHolder) holder);
        vh.nameView.setText(items.get(position).getNickName());
        vh.introduceView.setText(items.get(position).getUserDesc());
        // The follower count is appended after the label, so a focusNum of 12 shows the label
        // followed by 12.
        vh.fansView.setText("粉丝：" + items.get(position).getFocusNum());

        // When the avatar fails to load, the default head drawable is shown instead.
        RequestOptions options = new RequestOptions().error(R.drawable.user_default_head);

        Glide.with(context).load(items.get(position).getHeadImg())
                .apply(options)
                .into(vh.headerView);

        // Both branches set visibility because recycled rows keep the previous row's state. Only a
        // rank code equal to the string 1002 shows the badge, and a null rank code hides it.
        if ("1002".equals(items.get(position).getRankCode())) {
            vh.vipView.setVisibility(View.VISIBLE);
        } else {
            vh.vipView.setVisibility(View.GONE);
        }

        // No follow button for the signed-in user's own entry
        if (items.get(position).getUserId().equals(cacheUtils.getString("userId"))) {
            vh.followView.setVisibility(View.GONE);
        } else {
            vh.followView.setVisibility(View.VISIBLE);
            // Follow state codes 0, 1 and 3 each set background, text colour and label together.
            // Any other code leaves all three as the recycled view last had them.
            if ("0".equals(items.get(position).getFocusTypeView())) {
                vh.followView.setBackgroundResource(R.drawable.follow);
                vh.followView.setTextColor(Color.parseColor("#FF8129"));
                vh.followView.setText("+关注");
            } else if ("1".equals(items.get(position).getFocusTypeView())) {
                vh.followView.setBackgroundResource(R.drawable.follow_y);
                vh.followView.setTextColor(Color.parseColor("#999999"));
                vh.followView.setText("已关注");
            } else if ("3".equals(items.get(position).getFocusTypeView())) {
                vh.followView.setBackgroundResource(R.drawable.follow_y);
                vh.followView.setTextColor(Color.parseColor("#999999"));
                vh.followView.setText("互相关注");
            }
        }


        vh.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onItemClick(view, position);
            }
        });
        // The follow handler is set even when the button is hidden, but a GONE view receives no
        // taps.
        vh.followView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onFollowClick(view, position);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.user_recycle_item,parent,false);
        UserViewHolder vh = new UserViewHolder(itemView);
        return vh;

    }

    /**
     * onItemClick fires for taps on the row and onFollowClick for taps on the follow button. Both
     * receive the adapter position the row was bound with.
     */
    public interface OnUserClickListener {
        void onItemClick(View view, int position);
        void onFollowClick(View view, int position);
    }

    public static class UserViewHolder extends RecyclerView.ViewHolder {

        public TextView introduceView;
        public TextView nameView;
        public TextView fansView;
        public TextView followView;
        public ImageView headerView;
        public ImageView vipView;


        /**
         * followView is a TextView so that each follow state can change its label, colour and
         * background. vipView is the badge that the rank code toggles.
         */
        public UserViewHolder(View itemView) {
            super(itemView);
            AutoUtils.g(itemView);

            introduceView = (TextView) itemView.findViewById(R.id.user_recycle_item_introduce);
            nameView = (TextView) itemView.findViewById(R.id.user_recycle_item_name);
            fansView = (TextView) itemView.findViewById(R.id.user_recycle_item_fans);
            headerView = (ImageView) itemView.findViewById(R.id.user_recycle_item_header);
            followView = (TextView) itemView.findViewById(R.id.user_recycle_item_follow);
            vipView = (ImageView) itemView.findViewById(R.id.user_v);

        }
    }
}
