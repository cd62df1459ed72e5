/*
 * Renders a list of icon entries, filling each item from its bean by data binding and loading its
 * icon image by URL through Glide. onCreateViewHolder inflates the item and stores its binding on
 * the holder. onBindViewHolder binds the bean, starts the image load and sends item taps to the
 * listener with the item index. The value passed to setMode is not read while binding.
 */
package cn.com.jt11.trafficnews.safety.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.binding.SafetyManageItemBinding;
import cn.com.jt11.trafficnews.plugins.safety.bean.SafetyMainBean;

import java.util.List;

public class SafetyMainAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<SafetyMainBean.DataBean.IconSafeListBean> icons;
    private int mode;
    private SafetyMainAdapter.OnSafetyMainClickListener listener;

    public SafetyMainAdapter(Context context, List<SafetyMainBean.DataBean.IconSafeListBean> icons) {
        this.context = context;
        this.icons = icons;
    }

    public void setListener(OnSafetyMainClickListener listener) {
        this.listener = listener;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    @Override
    public int getItemCount() {
        // A null list gives no items, so onBindViewHolder never reads a null list.
        return icons == null ? 0 : icons.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((SafetyMainAdapter.SafetyMainViewHolder) holder).bind(icons.get(position));
        // The image is loaded after the data binding has run, so it lands in a view whose bound
        // values are already applied. A later bind of the same view replaces any load still
        // pending.
        Glide.with(context)
                .load(icons.get(position).getIconUrl())
                .into(((SafetyMainAdapter.SafetyMainViewHolder) holder).binding.iconImage);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the position captured at bind time, and a listener must be set before the
                // first tap.
                listener.onItemClick(position);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        SafetyManageItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.safety_fragment_manage_recycle_list_item, parent, false);
        SafetyMainAdapter.SafetyMainViewHolder holder = new SafetyMainAdapter.SafetyMainViewHolder(binding.getRoot());
        holder.setBinding(binding);
        return holder;
    }

    public static class SafetyMainViewHolder extends RecyclerView.ViewHolder {
        private SafetyManageItemBinding binding;

        public SafetyMainViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * This must follow setBinding because it writes through the binding.
         * executePendingBindings pushes the values to the views immediately.
         */
        public void bind(@NonNull SafetyMainBean.DataBean.IconSafeListBean bean) {
            binding.setItem(bean);
            binding.executePendingBindings();
        }

        public void setBinding(SafetyManageItemBinding binding) {
            this.binding = binding;
        }
    }

    public interface OnSafetyMainClickListener {
        void onItemClick(int position);
    }
}
