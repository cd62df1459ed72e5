/*
 * Binds followed-user records to the same row layout as the follow list, but attaches the row and
 * button click handlers inside onBindViewHolder, where they capture the bound position and call
 * the adapter's listener field. Holders only look up views, so all behaviour sits in the adapter
 * and each rebind replaces the previous handlers. The follow button has three styles chosen by the
 * item's focus type.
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

public class FollowListCallbackAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private LayoutInflater inflater;
    private List<FollowListBean.DataBean.PageListBean> items;
    private Context context;

    /**
     * Read when a click happens, not when the handler is attached, so calling setListener after
     * rows are bound still takes effect.
     */
    private FollowCallbackListener listener;

    public FollowListCallbackAdapter(Context context, List<FollowListBean.DataBean.PageListBean> newsinfos) {
        this.context = context;
        this.items = newsinfos;
        this.inflater = LayoutInflater.from(context);
    }

    public interface FollowCallbackListener {

        void onItemClick(View view, int position);

        void onFollowClick(View view, int position);

    }

    public void setListener(FollowCallbackListener itemClickListener) {
        this.listener = itemClickListener;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        FollowItemViewHolder followViewHolder = (FollowItemViewHolder) holder;
        followViewHolder.nameView.setText(items.get(position).getNickName());
        followViewHolder.introView.setText(items.get(position).getUserDesc());
        // Setting fresh handlers on every bind keeps a recycled view from reporting the position
        // of the item it showed before.
        followViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(v, position);

            }
        });

        followViewHolder.followButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onFollowClick(v, position);

            }
        });


        // Only an empty avatar string uses the default image, after clearing any pending Glide
        // load on this view so it cannot replace the placeholder.
        if ("".equals(items.get(position).getHeadImg())) {
            Glide.with(context).clear(followViewHolder.headImage);
            followViewHolder.headImage.setImageResource(R.drawable.user_default_head);
        } else {
            RequestOptions options = new RequestOptions()
                    .error(R.drawable.user_default_head);

            // A failed load falls back to the default avatar.
            Glide.with(context).load(items.get(position).getHeadImg()).apply(options).into(followViewHolder.headImage);
        }

        // Only rank code "1002" shows the badge; other values, null included, hide it.
        if ("1002".equals(items.get(position).getRankCode())) {
            followViewHolder.verifiedIcon.setVisibility(View.VISIBLE);
        } else {
            followViewHolder.verifiedIcon.setVisibility(View.GONE);
        }

        // Focus type "1" gives the grey mutual-follow style, "0" a grey already-followed style,
        // "2" or "3" the white follow style; any other value keeps what the previous bind set.
        if ("1".equals(items.get(position).getFocusType())) {
            followViewHolder.followButton.setText("互相关注");
            followViewHolder.followButton.setTextColor(Color.parseColor("#999999"));
            followViewHolder.followButton.setBackgroundResource(R.drawable.user_follow_list);
        } else if ("0".equals(items.get(position).getFocusType())) {
            followViewHolder.followButton.setText("已关注");
            followViewHolder.followButton.setTextColor(Color.parseColor("#999999"));
            followViewHolder.followButton.setBackgroundResource(R.drawable.user_follow_list);
        } else if ("2".equals(items.get(position).getFocusType()) || "3".equals(items.get(position).getFocusType())) {
            followViewHolder.followButton.setText("关注");
            followViewHolder.followButton.setTextColor(Color.parseColor("#ffffff"));
            followViewHolder.followButton.setBackgroundResource(R.drawable.user_follow_list_no);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemFollowView = inflater.inflate(R.layout.follow_recycle_item, parent, false);
        // The holder gets no adapter reference because its clicks are wired in onBindViewHolder.
        return new FollowItemViewHolder(itemFollowView);
    }

    public static class FollowItemViewHolder extends RecyclerView.ViewHolder {

        public TextView nameView;
        public TextView introView;
        public TextView followButton;
        public ImageView headImage;
        public ImageView verifiedIcon;


        public FollowItemViewHolder(View itemFollowView) {
            super(itemFollowView);
            AutoUtils.g(itemFollowView);
            nameView = itemFollowView.findViewById(R.id.follow_recycle_item_name);
            introView = itemFollowView.findViewById(R.id.follow_recycle_item_introduce);
            followButton = itemFollowView.findViewById(R.id.follow_recycle_item_follow);
            headImage = itemFollowView.findViewById(R.id.follow_recycle_item_head);
            verifiedIcon = itemFollowView.findViewById(R.id.user_v);


        }
    }
}
