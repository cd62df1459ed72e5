/*
 * Lists a meeting's attached files, filling each row from its file bean through data binding.
 * onCreateViewHolder inflates the row and stores the binding on the holder. onBindViewHolder binds
 * the bean, hides one view on the last row and routes row taps to the listener with the row index.
 */
package cn.com.jt11.trafficnews.safety.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.binding.MeetingAnnexItemBinding;
import cn.com.jt11.trafficnews.plugins.safety.bean.FileVOListBean;

import java.util.List;

public class MeetingAnnexAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<FileVOListBean> annexes;
    private OnAnnexClickListener listener;

    public MeetingAnnexAdapter(Context context, List<FileVOListBean> annexes) {
        this.context = context;
        this.annexes = annexes;
    }

    public void setListener(OnAnnexClickListener listener) {
        this.listener = listener;
    }



    @Override
    public int getItemCount() {
        // A null list gives 0, so onBindViewHolder is never called while the list is null.
        return annexes == null ? 0 : annexes.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((MeetingAnnexViewHolder) holder).bind(annexes.get(position));
        // The view bound as root is hidden only on the final row. For example, with three files,
        // position 2 hides it while positions 0 and 1 show it. Both branches set it explicitly
        // because holders are reused.
        if(position==annexes.size()-1){
            ((MeetingAnnexViewHolder) holder).binding.root.setVisibility(View.GONE);
        }else{
            ((MeetingAnnexViewHolder) holder).binding.root.setVisibility(View.VISIBLE);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the bind-time position, and the listener must be set before the first
                // tap.
                listener.onItemClick(position);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MeetingAnnexItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.meeting_annex_recycle_list_item, parent, false);
        MeetingAnnexViewHolder holder = new MeetingAnnexViewHolder(binding.getRoot());
        holder.setBinding(binding);
        return holder;
    }

    public static class MeetingAnnexViewHolder extends RecyclerView.ViewHolder {
        private MeetingAnnexItemBinding binding;

        public MeetingAnnexViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * This writes through the binding, so setBinding must have run first. Pending bindings are
         * executed at once.
         */
        public void bind(@NonNull FileVOListBean bean) {
            binding.setFileVOListBean(bean);
            binding.executePendingBindings();
        }

        public void setBinding(MeetingAnnexItemBinding binding) {
            this.binding = binding;
        }
    }

    public interface OnAnnexClickListener {
        void onItemClick(int position);
    }
}
