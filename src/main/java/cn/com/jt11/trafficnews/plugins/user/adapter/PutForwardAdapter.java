/*
 * Lists withdrawal amounts as selectable rows, each row a single TextView showing the amount
 * followed by "元". The caller marks one row with setSelectedPosition, and onBindViewHolder gives
 * that row the "_y" background and every other row the "_n" one. selectedPosition is only read
 * during binding, so the caller has to notify the adapter after changing it before the backgrounds
 * change.
 */
package cn.com.jt11.trafficnews.plugins.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.plugins.user.data.bean.putforward.PutForwardPageBean;

import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class PutForwardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private LayoutInflater inflater;
    private List<PutForwardPageBean.DataBean.WithdrawalMoneyBean> withdrawalList;
    private PutForwardItemClickListener itemClickListener;
    /**
     * An int field starts at 0, so the first row is drawn as selected until setSelectedPosition is
     * called.
     */
    private int selectedPosition;

    public static interface PutForwardItemClickListener {
        public void onItemClick(View view, int position);
    }

    /**
     * Only stores the index; nothing is redrawn here.
     */
    public void setSelectedPosition(int seletedPosition){
        this.selectedPosition=seletedPosition;
    }

    public void setOnItemClickListener(PutForwardItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public PutForwardAdapter(Context context, List<PutForwardPageBean.DataBean.WithdrawalMoneyBean> withdrawalList) {
        this.context = context;
        this.withdrawalList = withdrawalList;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return withdrawalList == null ? 0 : withdrawalList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        PutForwardViewHolder putForwardViewHolder = (PutForwardViewHolder) holder;
        // An amount of 50 is shown as "50元".
        putForwardViewHolder.moneyView.setText(withdrawalList.get(position).getMoney() + "元");
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                itemClickListener.onItemClick(view, position);
            }
        });
        // Both branches set a background so a recycled row drops the previous row's selected look.
        if (selectedPosition==position){
            putForwardViewHolder.moneyView.setBackgroundResource(R.drawable.user_put_forward_recycle_item_radius_y);
        }else {
            putForwardViewHolder.moneyView.setBackgroundResource(R.drawable.user_put_forward_recycle_item_radius_n);
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PutForwardViewHolder(inflater.inflate(R.layout.user_put_forward_recycle_item, parent, false));
    }

    public static class PutForwardViewHolder extends RecyclerView.ViewHolder {
        public TextView moneyView;

        public PutForwardViewHolder(View itemView) {
            super(itemView);
            AutoUtils.g(itemView);
            moneyView = (TextView) itemView.findViewById(R.id.user_put_forward_recycle_item_title);
        }
    }
}
