/*
 * Shows one icon tile per work entry. Each bind sets the entry on the row's data binding, loads
 * its icon URL with Glide and picks the title colour. A tap on a tile reports its adapter position
 * to the RoutineClickListener given through setListener. The holder keeps the title's original
 * colours from creation, so a recycled tile can drop the muted colour set for a placeholder entry.
 */
package cn.com.jt11.trafficnews.safety.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.binding.RoutineRecycleItemBinding;
import cn.com.jt11.trafficnews.plugins.safety.bean.SafetyMainBean;

import java.util.List;

public class SafetyRoutineAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<SafetyMainBean.DataBean.IconWorkListBean> items;
    private Context context;
    private RoutineClickListener listener;
    private int mode;

    public SafetyRoutineAdapter(Context context, List<SafetyMainBean.DataBean.IconWorkListBean> items) {
        this.context = context;
        this.items = items;
    }

    public void setListener(RoutineClickListener listener) {
        this.listener = listener;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    @Override
    public int getItemCount() {
        if (items == null) {
            return 0;
        } else {
            // One tile per entry, so the adapter position and the list index are the same.
            return items.size();
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final RoutineViewHolder viewHolder = (RoutineViewHolder) holder;
        // The entry is set on the binding first; the icon and colour below then set views the
        // binding does not handle here.
        viewHolder.bind(items.get(position));
        Glide.with(context).load(items.get(position).getIconUrl()).into(viewHolder.binding.icon);
        // Only this literal title gets the muted colour; other titles get the layout's colour back.
        if ("敬请期待".equals(items.get(position).getTitle())) {
            // getColor(int) resolves the colour resource without applying a theme.
            viewHolder.binding.titleText.setTextColor(context.getResources().getColor(R.color.colora));
        } else {
            viewHolder.binding.titleText.setTextColor(viewHolder.titleColors);
        }
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // setListener must have been called before any tap, because the handler doesn't
                // check for null. The position is the one captured at this bind.
                listener.onItemClick(position);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RoutineRecycleItemBinding binding = (RoutineRecycleItemBinding) DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.safety_fragment_routine_recycle_list_item, parent, false);
        RoutineViewHolder viewHolder = new RoutineViewHolder(binding.getRoot());
        viewHolder.setBinding(binding);
        return viewHolder;
    }

    public static class RoutineViewHolder extends RecyclerView.ViewHolder {
        private RoutineRecycleItemBinding binding;
        /**
         * The layout's own title colours, kept so they can be restored on rebinding.
         */
        private ColorStateList titleColors;

        public RoutineViewHolder(View itemView) {
            super(itemView);
        }

        public void bind(@NonNull SafetyMainBean.DataBean.IconWorkListBean dataBean) {
            binding.setIconWorkListBean(dataBean);
            binding.executePendingBindings();
        }

        public void setBinding(RoutineRecycleItemBinding binding) {
            this.binding = binding;
            // Read right after inflation, before any bind has changed the colour, so these are the
            // values the non-matching branch in onBindViewHolder restores.
            this.titleColors = binding.titleText.getTextColors();
        }
    }

    public interface RoutineClickListener {
        void onItemClick(int position);
    }
}
