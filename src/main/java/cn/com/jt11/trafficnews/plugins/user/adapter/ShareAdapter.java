/*
 * Lists share targets, each row showing a name and an icon loaded through Glide. The holder finds
 * both views once; onBindViewHolder fills them and attaches a click listener that reports the
 * bound position to the listener given to setItemClickListener, which must be set before a tap.
 */
package cn.com.jt11.trafficnews.plugins.user.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.common.base.BaseApplication;
import cn.com.jt11.trafficnews.plugins.user.data.bean.sunincome.SunIncomeBean;

import com.bumptech.glide.Glide;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

/**
 * Describe:推广页面recycle适配器
 */
public class ShareAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private LayoutInflater inflater;
    private Context context;
    /**
     * The caller's list itself; null is treated as empty by getItemCount.
     */
    private List<SunIncomeBean.DataBean.ShareTypeListBean> items;

    public interface ShareItemClickListener {
        public void onItemClick(View view, int position);
    }

    private ShareItemClickListener itemClickListener;

    public ShareAdapter(Context context, List<SunIncomeBean.DataBean.ShareTypeListBean> list) {
        this.context = context;
        items = list;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ShareViewHolder(inflater.inflate(R.layout.share_recycle_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        ShareViewHolder vh = (ShareViewHolder) viewHolder;
        vh.name.setText(items.get(position).getName());
        vh.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the position captured when the row was bound, which can be stale after
                // inserts or removals that do not rebind the row.
                itemClickListener.onItemClick(v, position);
            }
        });
        // Glide is tied to the application instance rather than the adapter's context, so the load
        // is not bound to an activity or fragment lifecycle.
        Glide.with(BaseApplication.getInstance()).load(items.get(position).getIcon()).into(vh.icon);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public void setItemClickListener(ShareItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public static class ShareViewHolder extends RecyclerView.ViewHolder {
        /**
         * Private, yet the adapter still reads it, because the holder is nested inside the adapter
         * class.
         */
        private ImageView icon;
        public TextView name;

        public ShareViewHolder(View itemView) {
            super(itemView);
            AutoUtils.e(itemView);
            name = itemView.findViewById(R.id.share_text);
            icon = itemView.findViewById(R.id.share_img);

        }
    }
}
