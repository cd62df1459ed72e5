/*
 * Binds a list of followed-user records to RecyclerView rows that show nickname, description,
 * avatar, a verified badge and a follow button. onCreateViewHolder inflates the row layout and
 * gives each new holder a reference to this adapter. The holder's constructor wires row and button
 * clicks once. At click time those handlers go through that reference to the adapter's current
 * listener, passing the holder's position. onBindViewHolder only fills views from the item at that
 * position, so setListener may be called after rows already exist.
 */
package cn.com.jt11.trafficnews.plugins.user.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.plugins.user.data.bean.userfollow.FollowListBean;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class FollowListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private LayoutInflater inflater;
    /**
     * Held as passed to the constructor; a null list gives zero rows, and binding reads each index
     * directly.
     */
    private List<FollowListBean.DataBean.PageListBean> items;
    private Context context;

    /**
     * Each adapter keeps its own listener; holders reach it through the adapter that created them,
     * so a setListener call applies only to that adapter.
     */
    private FollowClickListener listener;

    public FollowListAdapter(Context context, List<FollowListBean.DataBean.PageListBean> newsinfos) {
        this.context = context;
        this.items = newsinfos;
        this.inflater = LayoutInflater.from(context);
    }

    public interface FollowClickListener {

        void onItemClick(View view, int position);

        void onFollowClick(View view, int position);

    }

    public void setListener(FollowClickListener itemClickListener) {
        this.listener = itemClickListener;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates FollowViewHolder instances.
        FollowViewHolder followViewHolder = (FollowViewHolder) holder;
        followViewHolder.nameView.setText(items.get(position).getNickName());
        followViewHolder.introView.setText(items.get(position).getUserDesc());
        // Only an empty avatar string takes the default-image branch; clearing first cancels any
        // Glide load still pending on a recycled holder so it cannot later overwrite the
        // placeholder.
        if ("".equals(items.get(position).getHeadImg())) {
            Glide.with(context).clear(followViewHolder.headImage);
            followViewHolder.headImage.setImageResource(R.drawable.user_default_head);
        } else {
            // A failed load shows the default avatar instead of leaving the view blank.
            RequestOptions options = new RequestOptions()
                    .error(R.drawable.user_default_head);

            Glide.with(context).load(items.get(position).getHeadImg()).apply(options).into(followViewHolder.headImage);
        }

        // The badge shows only for rank code "1002"; every other value, null included, hides it,
        // so a recycled row never keeps a badge from its previous item.
        if ("1002".equals(items.get(position).getRankCode())) {
            followViewHolder.verifiedIcon.setVisibility(View.VISIBLE);
        } else {
            followViewHolder.verifiedIcon.setVisibility(View.GONE);
        }


        // Focus type "1" gives the grey mutual-follow label, "0" the white follow label; any other
        // value leaves the text, colour and background as the holder's previous bind set them.
        if ("1".equals(items.get(position).getFocusType())) {
            followViewHolder.followButton.setText("互相关注");
            followViewHolder.followButton.setTextColor(Color.parseColor("#999999"));
            followViewHolder.followButton.setBackgroundResource(R.drawable.user_follow_list);
        } else if ("0".equals(items.get(position).getFocusType())) {
            followViewHolder.followButton.setText("关注");
            followViewHolder.followButton.setTextColor(Color.parseColor("#ffffff"));
            followViewHolder.followButton.setBackgroundResource(R.drawable.user_follow_list_no);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemFollowView = inflater.inflate(R.layout.follow_recycle_item, parent, false);
        FollowViewHolder followViewHolder = new FollowViewHolder(itemFollowView);
        // The holder's click handlers reach the listener through this field, so it is set before
        // the holder is returned and can be clicked.
        followViewHolder.adapter = this;
        return followViewHolder;
    }

    public static class FollowViewHolder extends RecyclerView.ViewHolder {

        public TextView nameView;
        public TextView introView;
        public TextView followButton;
        public ImageView headImage;
        public ImageView verifiedIcon;
        private FollowListAdapter adapter;


        public FollowViewHolder(View itemFollowView) {
            super(itemFollowView);
            AutoUtils.g(itemFollowView);
            nameView = itemFollowView.findViewById(R.id.follow_recycle_item_name);
            introView = itemFollowView.findViewById(R.id.follow_recycle_item_introduce);
            followButton = itemFollowView.findViewById(R.id.follow_recycle_item_follow);
            headImage = itemFollowView.findViewById(R.id.follow_recycle_item_head);
            verifiedIcon = itemFollowView.findViewById(R.id.user_v);


            //设置点击事件
            itemFollowView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // The position is read when the click happens, so the callback gets the
                    // holder's position at that moment rather than at bind time.
                    adapter.listener.onItemClick(v, getPosition());

                }
            });

            followButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    adapter.listener.onFollowClick(v, getPosition());

                }
            });

        }
    }
}
