/*
 * Renders withdrawal progress as a vertical timeline in a RecyclerView, one row per
 * CashWithdrawalDetailsStatusListBean. onCreateViewHolder inflates a single row layout into a
 * ScheduleHolder. onBindViewHolder styles each row by where it sits in the list before filling in
 * its status, time and text. The list given to the constructor is kept by reference, so the caller
 * changes rows by editing that list and notifying the adapter.
 */
package cn.com.jt11.trafficnews.plugins.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.plugins.user.data.bean.cashwithdrawaldetails.CashWithdrawalDetailsStatusListBean;

import java.util.List;

/**
 * 提现进度Adapter
 */

public class CashWithdrawalScheduleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<CashWithdrawalDetailsStatusListBean> items;
    private LayoutInflater inflater;

    public CashWithdrawalScheduleAdapter(Context context, List<CashWithdrawalDetailsStatusListBean> items) {
        this.context = context;
        this.items = items;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so nothing is bound and onBindViewHolder never reads items.
        return items == null ? 0 : items.size();
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The first row hides its top connector so the timeline does not start above the first
        // step; the other branch shows it again because a recycled holder may have been the first
        // row before.
        if (position == 0){
            ScheduleHolder holder = (ScheduleHolder) viewHolder;
            holder.topView.setVisibility(View.GONE);
        }else {
            ((ScheduleHolder) viewHolder).topView.setVisibility(View.VISIBLE);
        }
        // The last row is drawn as the highlighted step: no bottom connector, colours color3 and
        // color6 and the _y icon, while earlier rows get color9 and the _n icon. With three items
        // only position 2 is highlighted; with one item, position 0 takes both the first-row and
        // last-row branches and shows neither connector.
        if (position == items.size() -1){
            ScheduleHolder holder = (ScheduleHolder) viewHolder;
            holder.bottomView.setVisibility(View.GONE);
            holder.statusView.setTextColor(context.getResources().getColor(R.color.color3));
            holder.timeView.setTextColor(context.getResources().getColor(R.color.color6));
            holder.imageButton.setImageResource(R.drawable.cash_withdrawal_schedule_recycle_item_img_y);
        }else {
            ScheduleHolder holder = (ScheduleHolder) viewHolder;
            holder.bottomView.setVisibility(View.VISIBLE);
            holder.statusView.setTextColor(context.getResources().getColor(R.color.color9));
            holder.timeView.setTextColor(context.getResources().getColor(R.color.color9));
            holder.imageButton.setImageResource(R.drawable.cash_withdrawal_schedule_recycle_item_img_n);
        }
        ScheduleHolder holder = (ScheduleHolder) viewHolder;
        holder.statusView.setText(items.get(position).getStatus());
        holder.timeView.setText(items.get(position).getTime());
        // The time is already set above; a null or empty time then hides the view.
        if (items.get(position).getTime() == null || items.get(position).getTime().equals("")){
            holder.timeView.setVisibility(View.GONE);
        }else {
            holder.timeView.setVisibility(View.VISIBLE);
        }
        // Only an exact empty string hides the extra text; a null text takes the else branch, so
        // the view stays visible.
        if ("".equals(items.get(position).getText())){
            holder.textView.setVisibility(View.GONE);
        }else {
            holder.textView.setVisibility(View.VISIBLE);
            holder.textView.setText(items.get(position).getText());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ScheduleHolder(inflater.inflate(R.layout.cash_withdrawal_schedule_recycle_item,parent,false));
    }

    /**
     * Looks up the six row views once when the holder is created, so binding does no view
     * searches; each id must exist in cash_withdrawal_schedule_recycle_item with the cast type.
     */
    public static class ScheduleHolder extends  RecyclerView.ViewHolder{
        public TextView statusView;
        public TextView timeView;
        public TextView textView;
        public TextView topView;
        public TextView bottomView;
        public ImageButton imageButton;
        public ScheduleHolder(View itemView) {
            super(itemView);
            com.zhy.autolayout.e.b_2.g(itemView);
            statusView = (TextView) itemView.findViewById(R.id.cash_withdrawal_schedule_recycle_item_status);
            timeView = (TextView) itemView.findViewById(R.id.cash_withdrawal_schedule_recycle_item_time);
            textView = (TextView) itemView.findViewById(R.id.cash_withdrawal_schedule_recycle_item_text);
            topView = (TextView) itemView.findViewById(R.id.cash_withdrawal_schedule_recycle_item_top);
            bottomView = (TextView) itemView.findViewById(R.id.cash_withdrawal_schedule_recycle_item_bottom);
            imageButton = (ImageButton) itemView.findViewById(R.id.cash_withdrawal_schedule_recycle_item_img);

        }
    }


}
