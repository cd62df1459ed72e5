/*
 * Lists safety messages, filling each row from its bean by data binding and loading the message
 * icon by URL with Glide. onCreateViewHolder inflates the row and stores its binding on the
 * holder. onBindViewHolder binds the bean, starts the icon load and forwards row taps to the
 * listener with the row index. Binding does not read the value passed to setMode.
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
import cn.com.jt11.trafficnews.binding.SafeMessageItemBinding;
import cn.com.jt11.trafficnews.plugins.safety.bean.SafeMessageBean;

import java.util.List;

public class SafeMessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<SafeMessageBean.DataBean.ListBean> messages;
    private int mode;
    private OnSafeMessageClickListener listener;

    public SafeMessageAdapter(Context context, List<SafeMessageBean.DataBean.ListBean> messages) {
        this.context = context;
        this.messages = messages;
    }

    public void setListener(OnSafeMessageClickListener listener) {
        this.listener = listener;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so bind never touches a null list.
        return messages == null ? 0 : messages.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((SafeMessageAdapter.SafeMessageViewHolder) holder).bind(messages.get(position));
        // No transition is set, so the icon appears as soon as it loads. Calling into again on a
        // reused view replaces any request still pending for it, so an icon from an earlier row
        // does not land here.
        Glide.with(context).load(messages.get(position).getIconUrl()).into(((SafeMessageAdapter.SafeMessageViewHolder) holder).binding.imageView);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reports the bind-time position, and the listener must be set before the first
                // tap.
                listener.onItemClick(position);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        SafeMessageItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.safe_message_recycle_list_item, parent, false);
        SafeMessageAdapter.SafeMessageViewHolder holder = new SafeMessageAdapter.SafeMessageViewHolder(binding.getRoot());
        holder.setBinding(binding);
        return holder;
    }

    public static class SafeMessageViewHolder extends RecyclerView.ViewHolder {
        private SafeMessageItemBinding binding;

        public SafeMessageViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * This writes through the binding, so setBinding must have run first. Pending bindings are
         * applied at once.
         */
        public void bind(@NonNull SafeMessageBean.DataBean.ListBean bean) {
            binding.setBean(bean);
            binding.executePendingBindings();
        }

        public void setBinding(SafeMessageItemBinding binding) {
            this.binding = binding;
        }
    }

    public interface OnSafeMessageClickListener {
        void onItemClick(int position);
    }
}
