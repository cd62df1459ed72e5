/*
 * Shows share options as rows with a name and an icon, the icon loaded through Glide. Tapping a
 * row passes the clicked view and its position to the OnShareItemClickListener given to
 * setClickListener.
 */
package cn.com.jt11.trafficnews.module.taskcenter.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.common.base.BaseApplication;
import cn.com.jt11.trafficnews.plugins.taskcenter.data.bean.invitingfriends.InvitingFriendsBean;

import com.bumptech.glide.Glide;

import java.util.List;

//邀请好友分享方式适配器
public class InvitingFriendsShareAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private LayoutInflater inflater;
    private Context context;
    private List<InvitingFriendsBean.DataBean.ShareTypeListBean> items;

    public InvitingFriendsShareAdapter(Context context, List<InvitingFriendsBean.DataBean.ShareTypeListBean> items) {
        this.context = context;
        this.items = items;
        inflater = LayoutInflater.from(context);
    }

    public void setClickListener(OnShareItemClickListener listener) {
        this.clickListener = listener;
    }

    /**
     * The row click handler calls this without a null check, so it has to be set before any row
     * can be tapped.
     */
    private OnShareItemClickListener clickListener;

    // 分享项点击事件接口
    public interface OnShareItemClickListener {
        void onItemClick(View view, int position);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder myViewHolder = (ViewHolder) holder;

        myViewHolder.text.setText(items.get(position).getName());
        // Each bind replaces the recycled itemView's previous listener with one that captures the
        // position just bound.
        myViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.onItemClick(v, position);
            }
        });

        // The load is tied to the application instance, so Glide scopes it to the app's lifetime
        // rather than to the hosting screen.
        Glide.with(BaseApplication.getInstance()).load(items.get(position).getIcon()).into(myViewHolder.image);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.inviting_friends_share_recycle_item, parent, false);
        return new ViewHolder(view);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public TextView text;
        private ImageView image;

        public ViewHolder(View view) {
            super(view);
            com.zhy.autolayout.e.b_2.g(view);
            text = (TextView) view.findViewById(R.id.share_text);
            image = (ImageView) view.findViewById(R.id.share_img);
        }
    }
}
