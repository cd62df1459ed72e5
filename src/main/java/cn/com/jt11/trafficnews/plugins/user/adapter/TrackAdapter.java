/*
 * Lists entries, each showing a title, a publish time, a thumbnail and a marker view controlled by
 * the entry's status. Unlike the other list adapters here, the click handler is set once in the
 * holder constructor. onCreateViewHolder stores the adapter in each holder so that the handler can
 * reach the adapter's listener when a click happens. The handler reports the holder's current
 * position from getPosition, not a position captured at bind time.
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
import cn.com.jt11.trafficnews.plugins.user.data.bean.usertrack.TrackListBean;

import com.bumptech.glide.Glide;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class TrackAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private LayoutInflater inflater;
    private List<TrackListBean.DataBean.SpecialInfosBean> items;
    /**
     * Each TrackAdapter instance has its own listener. The view holder reads it through the
     * adapter that created it.
     */
    private TrackItemListener listener;

    public TrackAdapter(Context context, List<TrackListBean.DataBean.SpecialInfosBean> items) {
        this.context = context;
        this.items = items;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return null == items ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TrackViewHolder trackViewHolder = (TrackViewHolder) holder;
        trackViewHolder.title.setText(items.get(position).getTitle());
        trackViewHolder.time.setText(items.get(position).getPublishTime());

        // 缩略图加载配置
        com.bumptech.glide.request.RequestOptions requestOptions = new com.bumptech.glide.request.RequestOptions()
                .optionalTransform(com.bumptech.glide.integration.webp.decoder.WebpDrawable.class, new com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation(new com.bumptech.glide.load.resource.bitmap.CircleCrop()));
        // The options are built again on every bind. Through optionalTransform they apply a
        // CircleCrop only when the decoded image is an animated WebP drawable, and the
        // thumbnailUrl is loaded into img.
        Glide.with(context).load(items.get(position).getThumbnailUrl()).apply(requestOptions).into(trackViewHolder.img);
        // A status of "0" hides the marker. Any other value, including null, shows it.
        if ("0".equals(items.get(position).getStatus())) {
            trackViewHolder.red.setVisibility(View.GONE);
        } else {
            trackViewHolder.red.setVisibility(View.VISIBLE);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TrackViewHolder holder = new TrackViewHolder(inflater.inflate(R.layout.track_recycle_item, parent, false));
        // The holder's handler reads this field when a click happens, so the field must be set
        // before the holder is shown.
        holder.adapter = this;
        return holder;
    }

    public void setListener(TrackItemListener listener) {
        this.listener = listener;
    }

    public interface TrackItemListener {
        void onItemClick(View v, int i);
    }

    public static class TrackViewHolder extends RecyclerView.ViewHolder {

        public TextView title;
        public TextView time;
        public TextView red;
        public ImageView img;
        private TrackAdapter adapter;

        public TrackViewHolder(View itemView) {
            super(itemView);
            AutoUtils.g(itemView);
            title = (TextView) itemView.findViewById(R.id.track_recycle_item_title);
            red = (TextView) itemView.findViewById(R.id.track_recycle_item_red);
            time = (TextView) itemView.findViewById(R.id.track_recycle_item_time);
            img = (ImageView) itemView.findViewById(R.id.track_recycle_item_img);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getPosition is read at click time, so the index reflects where the row is
                    // then, not where it was when it was first bound.
                    adapter.listener.onItemClick(v, getPosition());
                }
            });
        }
    }
}
