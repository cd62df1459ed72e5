/*
 * Binds each cost mode to a text cell whose background and text color follow its isSelected value,
 * and forwards taps to a listener. The list is held by reference, so changes to the caller's list
 * appear after a notify call. setEnabled only gates the tap callback and redraws nothing. Each tap
 * reports the position captured when the row was bound.
 */
package cn.com.jt11.trafficnews.plugins.study.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.plugins.study.data.bean.wxpay.PayOrderBean;

import java.util.List;

/**
 * The purchase periods of a task order as a grid. isSelected 1 marks the chosen period, 0 one
 * that can be chosen and 2 one that cannot; while the adapter is disabled no tap is reported.
 */
public class PayAmountAdapter extends RecyclerView.Adapter<PayAmountAdapter.AmountHolder> {

    private Context context;
    private List<PayOrderBean.DataBean.CostModeVOListBean> costModes;
    private OnPayAmountClickListener listener;
    /**
     * Starts true, so taps are reported until setEnabled(false) is called.
     */
    private boolean enabled = true;

    public PayAmountAdapter(Context context, List<PayOrderBean.DataBean.CostModeVOListBean> costModes) {
        this.context = context;
        this.costModes = costModes;
    }

    public void setListener(OnPayAmountClickListener listener) {
        this.listener = listener;
    }

    /**
     * Takes effect on the next tap without a rebind, because the click handler reads the field
     * when it runs.
     */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public AmountHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AmountHolder(LayoutInflater.from(context).inflate(R.layout.pay_amount_recycle_item, parent, false));
    }

    @Override
    public void onBindViewHolder(AmountHolder holder, final int position) {
        PayOrderBean.DataBean.CostModeVOListBean costMode = costModes.get(position);
        holder.text.setText(costMode.getBuyAmountString());
        // Any value other than 1 or 2 falls to the last branch and is styled like 0.
        if (costMode.getIsSelected() == 1) {
            holder.text.setBackgroundResource(R.drawable.examcolor_border);
            holder.text.setTextColor(context.getResources().getColor(R.color.main_color));
        } else if (costMode.getIsSelected() == 2) {
            holder.text.setBackgroundResource(R.drawable.gray_border);
            holder.text.setTextColor(context.getResources().getColor(R.color.color9));
        } else {
            holder.text.setBackgroundResource(R.drawable.color3_border);
            holder.text.setTextColor(context.getResources().getColor(R.color.color3));
        }
        // The listener gets the position from the last bind, not from a fresh lookup at tap time.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A null listener also drops taps. The handler does not check isSelected, so a row
                // marked 2 still reports taps, and the listener must check that value itself.
                if (enabled && listener != null) {
                    listener.onItemClick(view, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of failing.
        return costModes == null ? 0 : costModes.size();
    }

    static class AmountHolder extends RecyclerView.ViewHolder {
        TextView text;

        AmountHolder(View itemView) {
            super(itemView);
            text = itemView.findViewById(R.id.pay_amount_recycle_item_text);
        }
    }

    public interface OnPayAmountClickListener {
        void onItemClick(View view, int position);
    }
}
