/*
 * Shows a finished inspection's check items read-only. Each row gets its item through data
 * binding, plus a header shown only above the first row, a pass or fail icon and, for unqualified
 * items, the photo or a default image. Only the photo takes taps; they go to the
 * DetailContentClickListener with the row position.
 */
package cn.com.jt11.trafficnews.safety.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.binding.SupervisedCheckDetailContentListItemBinding;
import cn.com.jt11.trafficnews.plugins.safety.bean.SupervisedCheckDetailBean;

import java.util.List;

public class SupervisedCheckDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<SupervisedCheckDetailBean.DataBean.HsupervisionCheckContentVOListBean> items;
    private Context context;
    private DetailContentClickListener listener;
    private int mode;

    public SupervisedCheckDetailAdapter(Context context, List<SupervisedCheckDetailBean.DataBean.HsupervisionCheckContentVOListBean> items) {
        this.context = context;
        this.items = items;
    }

    public void setListener(DetailContentClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        if (items == null) {
            return 0;
        } else {
            return items.size();
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final DetailContentViewHolder viewHolder = (DetailContentViewHolder) holder;
        viewHolder.bind(items.get(position));
        // Set in both branches because a holder that showed row 0 can be recycled into a later
        // row.
        if (position == 0) {
            viewHolder.binding.top.setVisibility(View.VISIBLE);
        } else {
            viewHolder.binding.top.setVisibility(View.GONE);
        }
        //是否合格 0：不合格 1：合格
        if (items.get(position).getIsTrue() == 1) {
            // Qualified items never show a photo; the default image is centred without scaling.
            viewHolder.binding.resultIcon.setImageResource(R.drawable.car_log_detail_check);
            viewHolder.binding.photo.setScaleType(ImageView.ScaleType.CENTER);
            // Clearing cancels any load still pending for this recycled view, so it cannot
            // overwrite the default image set next.
            Glide.with(context).clear(viewHolder.binding.photo);
            viewHolder.binding.photo.setImageResource(R.drawable.car_log_detail_img_default_line);
        } else if (items.get(position).getIsTrue() == 0) {
            viewHolder.binding.resultIcon.setImageResource(R.drawable.car_log_detail_wrong);
            if (!TextUtils.isEmpty(items.get(position).getPicUrl())) {
                // A real photo fills the view with CENTER_CROP and fades in over 500 ms; the
                // default image goes back to CENTER.
                viewHolder.binding.photo.setScaleType(ImageView.ScaleType.CENTER_CROP);
                Glide.with(context).load(items.get(position).getPicUrl()).transition(DrawableTransitionOptions.withCrossFade(new DrawableCrossFadeFactory.Builder(500).setCrossFadeEnabled(true).build())).into(viewHolder.binding.photo);
            } else {
                viewHolder.binding.photo.setScaleType(ImageView.ScaleType.CENTER);
                Glide.with(context).clear(viewHolder.binding.photo);
                viewHolder.binding.photo.setImageResource(R.drawable.car_log_detail_img_default_line);
            }
        }
        // Reports the position even when the default image is showing. setListener must have been
        // called first, because the handler doesn't check for null.
        viewHolder.binding.photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onImageClick(position);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView attaches item views itself.
        SupervisedCheckDetailContentListItemBinding binding = (SupervisedCheckDetailContentListItemBinding) DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.supervised_check_detail_content_list_item, parent, false);
        DetailContentViewHolder viewHolder = new DetailContentViewHolder(binding.getRoot());
        // The binding must be set before the first bind, since every view is reached through it.
        viewHolder.setBinding(binding);
        return viewHolder;
    }

    public static class DetailContentViewHolder extends RecyclerView.ViewHolder {
        private SupervisedCheckDetailContentListItemBinding binding;

        public DetailContentViewHolder(View itemView) {
            super(itemView);
        }

        public void bind(@NonNull SupervisedCheckDetailBean.DataBean.HsupervisionCheckContentVOListBean dataBean) {
            binding.setBean(dataBean);
            binding.executePendingBindings();
        }

        public void setBinding(SupervisedCheckDetailContentListItemBinding binding) {
            this.binding = binding;
        }
    }

    public interface DetailContentClickListener {
        void onImageClick(int position);
    }
}
