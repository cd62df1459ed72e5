/*
 * Displays a list of image sources as photo tiles and reports taps by position to an
 * OnPhotoClickListener. Each bind hands the string at that position to Glide, which loads it into
 * the holder's filletImageView with a 500 ms cross-fade. setListener must be called before the
 * user taps a tile, because the click handler calls the listener directly.
 */
package cn.com.jt11.trafficnews.plugins.carlog.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.common.view.filletImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;

import java.util.List;

public class CarLogDetailStartInspectionPhotoRecyclerviewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private LayoutInflater inflater;
    /**
     * Each string is passed unchanged to Glide's load. A null list is treated as empty by
     * getItemCount.
     */
    private List<String> dataList;
    private OnPhotoClickListener listener;

    public CarLogDetailStartInspectionPhotoRecyclerviewAdapter(Context context, List<String> dataList) {
        this.context = context;
        this.dataList = dataList;
        this.inflater = LayoutInflater.from(context);
    }
    public void setListener(OnPhotoClickListener listener){
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list gives zero tiles, so binding never reads from it.
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, @SuppressLint("RecyclerView") final int position) {
        NewsHolder holder = (NewsHolder) viewHolder;
        // Builder(500) sets a 500 ms fade. setCrossFadeEnabled(true) lets the incoming image fade
        // against the previous drawable instead of simply appearing over it.
        Glide.with(context).load(dataList.get(position)).
                transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade(new DrawableCrossFadeFactory.Builder(500).setCrossFadeEnabled(true).build())).
                into(holder.mPhoto);
        // The whole tile is clickable, and the position captured at bind time is what the listener
        // receives.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(v,position);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new NewsHolder(inflater.inflate(R.layout.car_log_details_start_inspection_photo_recycle_item, viewGroup, false));
    }

    // Each position is its own view type, so holders are never shared between items
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * ButterKnife.bind assigns mPhoto through the NewsHolder_ViewBinding class, so the field must
     * stay non-private.
     */
    public static class NewsHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.car_log_details_start_inspection_photo_recycle_item_photo)
        filletImageView mPhoto;

        public NewsHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            com.zhy.autolayout.e.b_2.g(itemView);
        }
    }

    public interface OnPhotoClickListener {
        void onItemClick(View view, int position);
    }
}
