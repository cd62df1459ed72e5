/*
 * Lists share targets in a RecyclerView with a single row type. Each row shows a name and an icon
 * that Glide loads from the icon field. A row click calls the listener given through setListener
 * with the position passed to that bind.
 */
package cn.com.jt11.trafficnews.plugins.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.common.base.BaseApplication;
import cn.com.jt11.trafficnews.plugins.user.data.bean.sunincome.SunIncomeBean;

import com.bumptech.glide.Glide;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class ShareTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private LayoutInflater inflater;
    private List<SunIncomeBean.DataBean.ShareTypeListBean> items;
    private OnItemClickListener listener;

    public ShareTypeAdapter(Context context, List<SunIncomeBean.DataBean.ShareTypeListBean> items) {
        this.context = context;
        this.items = items;
        this.inflater = LayoutInflater.from(context);
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {

        void onItemClick(View v, int i);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter shows no rows until it gets a list.
        return null == items ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ShareTypeViewHolder tabViewHolder = (ShareTypeViewHolder) holder;
        tabViewHolder.title.setText(items.get(position).getName());
        // The handler is set again on every bind and reports the position given to this bind.
        tabViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(v, position);
            }
        });


        // Glide starts from the application instance rather than the adapter's context, so the
        // request follows the application's lifetime instead of a screen's.
        Glide.with(BaseApplication.getInstance())
                .load(items.get(position).getIcon())
                .into(tabViewHolder.icon);

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ShareTypeViewHolder(inflater.inflate(R.layout.share_recycle_item, parent, false));
    }

    /**
     * icon is private, but onBindViewHolder can still reach it because the holder is nested in the
     * adapter.
     */
    public static class ShareTypeViewHolder extends RecyclerView.ViewHolder {

        public TextView title;
        private ImageView icon;

        public ShareTypeViewHolder(View itemView) {
            super(itemView);
            AutoUtils.g(itemView);
            title = (TextView) itemView.findViewById(R.id.share_text);
            icon = (ImageView) itemView.findViewById(R.id.share_img);
        }
    }
}
