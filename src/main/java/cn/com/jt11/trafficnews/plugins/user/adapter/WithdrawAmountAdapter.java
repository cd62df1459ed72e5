/*
 * Lists withdrawal amounts as selectable chips, each labelled with the amount followed by "元", and
 * highlights the one at selectedPosition. The caller reports taps through setItemClickListener and
 * marks the choice with setSelectedPosition. That setter only stores the index, so visible rows
 * redraw only after the caller notifies the adapter.
 */
package cn.com.jt11.trafficnews.plugins.user.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.plugins.user.data.bean.putforward.PutForwardPageBean;

import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

/**
 * Describe:提现金额列表模块
 */
public class WithdrawAmountAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private LayoutInflater inflater;
    private Context context;
    private List<PutForwardPageBean.DataBean.WithdrawalMoneyBean> items;
    /**
     * Defaults to 0, so the first amount is highlighted until another index is set; an index
     * outside the list highlights nothing.
     */
    private int selectedPosition;

    public interface WithdrawItemClickListener {
        public void onItemClick(View view, int position);
    }

    private WithdrawItemClickListener itemClickListener;

    public WithdrawAmountAdapter(Context context, List<PutForwardPageBean.DataBean.WithdrawalMoneyBean> list) {
        this.context = context;
        items = list;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new WithdrawViewHolder(inflater.inflate(R.layout.user_put_forward_recycle_item, parent, false));
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        WithdrawViewHolder vh = (WithdrawViewHolder) viewHolder;
        // The amount is concatenated with the yuan suffix, so a money value of 10 shows as "10元".
        vh.title.setText(items.get(position).getMoney() + "元");
        vh.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the position captured at bind time; a listener must be set before any
                // tap.
                itemClickListener.onItemClick(v, position);
            }
        });
        // Both branches set a background, so a recycled row never keeps the highlight of the entry
        // it showed before.
        if (selectedPosition == position) {
            vh.title.setBackgroundResource(R.drawable.user_put_forward_recycle_item_radius_y);
        } else {
            vh.title.setBackgroundResource(R.drawable.user_put_forward_recycle_item_radius_n);
        }
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows.
        return items == null ? 0 : items.size();
    }

    public void setItemClickListener(WithdrawItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public static class WithdrawViewHolder extends RecyclerView.ViewHolder {
        public TextView title;

        public WithdrawViewHolder(View itemView) {
            super(itemView);
            AutoUtils.e(itemView);
            title = itemView.findViewById(R.id.user_put_forward_recycle_item_title);
        }
    }
}
