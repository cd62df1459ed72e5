/*
 * Shows a report's rectification photos as at most five tiles, loading each image by URL with
 * Glide. onCreateViewHolder inflates a data-bound item and attaches its binding to the holder.
 * onBindViewHolder then sets the overlay views for the tile's position, starts the image load and
 * wires a tap that reports the tile index to the listener given through setListener.
 */
package cn.com.jt11.trafficnews.safety.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.binding.HiddenDangerReportDetailPhotoListItemBinding;
import cn.com.jt11.trafficnews.plugins.safety.bean.HiddenDangerReportDetailBean;

import java.util.List;

public class HiddenDangerPhotoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * The constructor stores the caller's list, and the count and bind calls read it each time, so
     * a caller that changes it must notify the adapter.
     */
    private List<HiddenDangerReportDetailBean.DataBean.RectifyImgVOListBean> photos;
    private OnPhotoClickListener listener;

    public HiddenDangerPhotoAdapter(Context context, List<HiddenDangerReportDetailBean.DataBean.RectifyImgVOListBean> photos) {
        this.context = context;
        this.photos = photos;
    }


    public void setListener(OnPhotoClickListener listener) {
        this.listener = listener;
    }


    // At most five photos are shown; the fifth carries the overlay.
    @Override
    public int getItemCount() {
        // Worked example: a null list gives 0, three photos give 3 and eight photos give 5, so
        // only positions 0 to 4 are ever bound.
        return photos == null ? 0 : photos.size() > 5 ? 5 : photos.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Both overlay views are set on every bind, not only at position 4, because a reused
        // holder that last showed the fifth tile would otherwise keep them visible on another
        // tile.
        if(position==4){
            ((HiddenDangerPhotoViewHolder)holder).binding.floating.setVisibility(View.VISIBLE);
            ((HiddenDangerPhotoViewHolder)holder).binding.moreText.setVisibility(View.VISIBLE);
        }else{
            ((HiddenDangerPhotoViewHolder)holder).binding.floating.setVisibility(View.GONE);
            ((HiddenDangerPhotoViewHolder)holder).binding.moreText.setVisibility(View.GONE);
        }
        // The 500 ms cross-fade, with cross-fading enabled, fades out the drawable a reused view
        // still holds while the new photo fades in.
        Glide.with(context)
                .load(photos.get(position).getFileUrl())
                .transition(DrawableTransitionOptions.with(new DrawableCrossFadeFactory.Builder(500).setCrossFadeEnabled(true).build()))
                .into(((HiddenDangerPhotoViewHolder)holder).binding.photo);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reports the position captured at bind time, and the listener must be set before
                // the first tap because it is called directly.
                listener.onItemClick(position);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        HiddenDangerReportDetailPhotoListItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.hidden_danger_report_detail_photo_list_item, parent, false);
        HiddenDangerPhotoViewHolder holder = new HiddenDangerPhotoViewHolder(binding.getRoot());
        // The binding must be attached here, before any bind, because onBindViewHolder reaches
        // every view only through it.
        holder.setBinding(binding);
        return holder;
    }

    public static class HiddenDangerPhotoViewHolder extends RecyclerView.ViewHolder {
        private HiddenDangerReportDetailPhotoListItemBinding binding;

        public HiddenDangerPhotoViewHolder(View itemView) {
            super(itemView);
        }

        public void setBinding(HiddenDangerReportDetailPhotoListItemBinding binding) {
            this.binding = binding;
        }
    }


    public interface OnPhotoClickListener {
        void onItemClick(int position);
    }
}
