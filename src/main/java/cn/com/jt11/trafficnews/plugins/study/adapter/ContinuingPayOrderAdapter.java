/*
 * Lists ContinuingPayOrderTimeBean entries as data-bound rows with a single selection.
 * onCreateViewHolder creates each row's binding and hands it to the holder, then bindOrder pushes
 * the bean into that binding. The selected row gets the highlighted border and the main color. A
 * tap only reports the position to the OnOrderSelectListener; the highlight moves only when the
 * caller passes that position back through setSelectedPosition.
 */
package cn.com.jt11.trafficnews.plugins.study.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.binding.ContinuingPayOrderItemBinding;
import cn.com.jt11.trafficnews.plugins.study.data.bean.wxpay.ContinuingPayOrderTimeBean;

import java.util.List;

public class ContinuingPayOrderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<ContinuingPayOrderTimeBean.DataBean> orders;
    /**
     * A value of -1 means no row is selected, so every row starts with the plain border.
     */
    private int selectedPosition = -1;

    private OnOrderSelectListener clickListener;

    public ContinuingPayOrderAdapter(Context context, List<ContinuingPayOrderTimeBean.DataBean> orders) {
        this.context = context;
        this.orders = orders;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setOnOrderSelectListener(OnOrderSelectListener listener) {
        clickListener = listener;
    }

    @Override
    public int getItemCount() {
        return orders == null ? 0 : orders.size();
    }

    /**
     * Rebinds all rows, so the old selection loses its highlight and the new one gains it.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        ContinuingPayOrderHolder holder = (ContinuingPayOrderHolder) viewHolder;
        holder.bindOrder(orders.get(position));

        if (selectedPosition == position) {
            holder.binding.longLearning.setBackgroundResource(R.drawable.examcolor_border);
            holder.binding.longLearning.setTextColor(context.getResources().getColor(R.color.main_color));
        } else {
            holder.binding.longLearning.setBackgroundResource(R.drawable.color3_border);
            holder.binding.longLearning.setTextColor(context.getResources().getColor(R.color.color3));
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // There is no null check, so the listener must be registered before rows can be
                // tapped.
                clickListener.onOrderSelected(position);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        ContinuingPayOrderItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.continuing_pay_order_item, viewGroup, false);
        ContinuingPayOrderHolder holder = new ContinuingPayOrderHolder(binding.getRoot());
        // The binding must be set before bindOrder is first called, because bindOrder writes
        // through it.
        holder.setBinding(binding);
        return holder;
    }

    public static class ContinuingPayOrderHolder extends RecyclerView.ViewHolder {

        private ContinuingPayOrderItemBinding binding;

        public ContinuingPayOrderHolder(View itemView) {
            super(itemView);

        }

        public void bindOrder(@NonNull ContinuingPayOrderTimeBean.DataBean order) {
            binding.setData(order);
            // Applies the new data at once instead of on the next frame, so a recycled row does
            // not briefly show the previous order.
            binding.executePendingBindings();
        }

        public void setBinding(ContinuingPayOrderItemBinding binding) {
            this.binding = binding;
        }
    }

    public interface OnOrderSelectListener {
        void onOrderSelected(int position);
    }
}
