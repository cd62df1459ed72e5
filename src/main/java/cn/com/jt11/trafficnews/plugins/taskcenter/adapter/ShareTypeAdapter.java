/*
 * Shows the available share methods as inviting_friends_share_recycle_item rows. Each row has the
 * bean's name as text and an icon that Glide loads from the bean's icon value. Clicking anywhere
 * on a row reports the view and position to the listener given to setOnItemClickListener. Unlike
 * the task adapters, that listener belongs to this instance only.
 */
package cn.com.jt11.trafficnews.plugins.taskcenter.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.common.base.BaseApplication;
import cn.com.jt11.trafficnews.plugins.taskcenter.data.bean.invitingfriends.InvitingFriendsBean;
import com.bumptech.glide.Glide;
import com.zhy.autolayout.c.b_2;

import java.util.List;

public class ShareTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private LayoutInflater inflater;
    private List<InvitingFriendsBean.DataBean.ShareTypeListBean> dataList;
    /**
     * Instance field, set through setOnItemClickListener after construction.
     */
    private OnItemClickListener listener;

    public ShareTypeAdapter(Context context, List<InvitingFriendsBean.DataBean.ShareTypeListBean> List) {
        this.context = context;
        this.dataList = List;
        this.inflater = LayoutInflater.from(this.context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ShareTypeViewHolder(inflater.inflate(R.layout.inviting_friends_share_recycle_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ((ShareTypeViewHolder) holder).shareText.setText(dataList.get(position).getName());
        ((ShareTypeViewHolder) holder).itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(v,position);
            }
        });
        //加载图片
        Glide.with(BaseApplication.getInstance()).load(dataList.get(position).getIcon()).into(((ShareTypeViewHolder) holder).shareImg);

    }

    @Override
    public int getItemCount() {
        // A null list gives an empty grid of share methods.
        return dataList == null ? 0 : dataList.size();
    }

    /**
     * 分享方式ViewHolder
     */
    public static class ShareTypeViewHolder extends RecyclerView.ViewHolder {
        public TextView shareText;
        /**
         * Private, yet onBindViewHolder can still use it because the enclosing class may access a
         * nested class's private members.
         */
        private ImageView shareImg;

        public ShareTypeViewHolder(View itemView) {
            super(itemView);
            b_2.e(itemView);
            shareText = (TextView) itemView.findViewById(R.id.share_text);
            shareImg = (ImageView) itemView.findViewById(R.id.share_img);
        }
    }

    /**
     * Must be called before any row is clicked, since the click handler calls the listener
     * directly.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.listener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View v, int position);
    }
}
