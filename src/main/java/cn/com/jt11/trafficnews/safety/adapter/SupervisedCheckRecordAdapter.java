/*
 * Lists inspection records, one row per list entry, each bound to its entry through data binding.
 * Each row has two tap targets: the edit view reports onDetailClick and the rest of the row
 * reports onItemClick, both with the position captured when the row was bound.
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
import cn.com.jt11.trafficnews.binding.SupervisedCheckRecordListItemBinding;
import cn.com.jt11.trafficnews.plugins.safety.bean.SupervisedCheckRecordBean;

import java.util.List;

public class SupervisedCheckRecordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<SupervisedCheckRecordBean.DataBean.ListBean> items;
    private Context context;
    private RecordClickListener listener;
    private int mode;

    public SupervisedCheckRecordAdapter(Context context, List<SupervisedCheckRecordBean.DataBean.ListBean> items) {
        this.context = context;
        this.items = items;
    }

    public void setListener(RecordClickListener listener) {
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
        RecordViewHolder viewHolder = (RecordViewHolder) holder;
        // The entry is the row's only data; the layout gets everything it shows from the bound
        // bean.
        viewHolder.bind(items.get(position));
        // Because edit handles its own taps, a tap on it reaches only onDetailClick and not the
        // row listener as well.
        viewHolder.binding.edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onDetailClick(position);
            }
        });
        // setListener must be called before any tap, because neither handler checks for null.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onItemClick(position);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        SupervisedCheckRecordListItemBinding binding = (SupervisedCheckRecordListItemBinding) DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.supervised_check_record_list_item, parent, false);
        RecordViewHolder viewHolder = new RecordViewHolder(binding.getRoot());
        viewHolder.setBinding(binding);
        // The binding is set before the holder is returned, so bind can use it on the first bind.
        return viewHolder;
    }

    public static class RecordViewHolder extends RecyclerView.ViewHolder {
        private SupervisedCheckRecordListItemBinding binding;

        public RecordViewHolder(View itemView) {
            super(itemView);
        }

        public void bind(@NonNull SupervisedCheckRecordBean.DataBean.ListBean dataBean) {
            binding.setBean(dataBean);
            // Applies the bean now, so the row is measured with its data instead of on the next
            // frame.
            binding.executePendingBindings();
        }

        public void setBinding(SupervisedCheckRecordListItemBinding binding) {
            this.binding = binding;
        }
    }

    public interface RecordClickListener {
        void onDetailClick(int position);

        void onItemClick(int position);
    }
}
