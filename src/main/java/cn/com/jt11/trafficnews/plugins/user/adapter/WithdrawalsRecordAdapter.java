/*
 * Feeds a RecyclerView with a withdrawal history list that mixes two row kinds, date header rows
 * and record rows, all read from one list of PageListBean items. getItemViewType reads each item's
 * resType to pick the kind, onCreateViewHolder inflates the matching layout, and onBindViewHolder
 * fills the views by index into the same list. Record rows get a status label and a styled detail
 * button, and taps on that button go to the listener set through setOnItemClickListener along with
 * the row index.
 */
package cn.com.jt11.trafficnews.plugins.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.plugins.user.data.bean.withdrawalsrecord.WithdrawalsRecordBean;

import java.util.List;

/**
 * 提现记录列表适配器
 *
 */

public class WithdrawalsRecordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private OnItemClickListener listener;
    private LayoutInflater inflater;

    /**
     * Kept as the caller's own list, not a copy; a null list counts as empty in getItemCount.
     */
    private List<WithdrawalsRecordBean.DataBean.PageListBean> items;

    /**
     * 构造
     *
     * @param context  环境上下文
     * @param items 数据列表
     */
    public WithdrawalsRecordAdapter(Context context, List<WithdrawalsRecordBean.DataBean.PageListBean> items) {
        this.context = context;
        this.items = items;
        // Made once from the given context and reused for every row inflated in
        // onCreateViewHolder.
        inflater = LayoutInflater.from(context);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list gives 0 rows, so RecyclerView asks for no positions and the unguarded
        // items.get calls below are not reached.
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {//返回不同的视图类型  1：表示时间栏    2：表示内容栏
        // Only resType 1 yields a header row; every other value, including unknown ones, becomes a
        // record row of type 2.
        if (items.get(position).getResType() == 1) {//时间类型
            return 1;
        }
        return 2;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        if (viewHolder instanceof ItemViewHolder) {
            final ItemViewHolder itemViewHolder = (ItemViewHolder) viewHolder;

            itemViewHolder.timeText.setText(items.get(position).getOrderTimeView());
            itemViewHolder.moneyText.setText(items.get(position).getMoney() + "元");

            // A new listener is attached on every bind, replacing the one from the holder's
            // previous row, and it reports the position captured at bind time; a listener must be
            // set before any tap, since it is called without a null check.
            itemViewHolder.detailText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(v, position);
                }
            });

            // auditStatus 0 and 2 decide the label alone, while auditStatus 1 hands over to
            // status, so auditStatus 1 with status 2 shows 打款失败.
            if (items.get(position).getAuditStatus() == 0) {
                itemViewHolder.typeText.setText("待审核");
            } else if (items.get(position).getAuditStatus() == 1) {
                if (items.get(position).getStatus() == 0) {
                    itemViewHolder.typeText.setText("打款中");
                } else if (items.get(position).getStatus() == 1) {
                    itemViewHolder.typeText.setText("已到账");
                } else if (items.get(position).getStatus() == 2) {
                    itemViewHolder.typeText.setText("打款失败");
                }
            } else if (items.get(position).getAuditStatus() == 2) {
                itemViewHolder.typeText.setText("审核不通过");
            }

            // The button style depends on status alone: status 2 gets the _y background with white
            // text, and any other status gets the _n background with main_color text. Both
            // branches set both properties, so a recycled holder never keeps the previous row's
            // style.
            if (items.get(position).getStatus() == 2) {
                itemViewHolder.detailText.setBackgroundResource(R.drawable.withdrawals_record_recycle_item_detail_y);
                itemViewHolder.detailText.setTextColor(context.getResources().getColor(R.color.white));
            } else {
                itemViewHolder.detailText.setBackgroundResource(R.drawable.withdrawals_record_recycle_item_detail_n);
                itemViewHolder.detailText.setTextColor(context.getResources().getColor(R.color.main_color));
            }

        } else if (viewHolder instanceof TimeViewHolder) {
            final TimeViewHolder timeViewHolder = (TimeViewHolder) viewHolder;

            timeViewHolder.timeText.setText(items.get(position).getOrderTimeView());

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any view type other than 1 falls to the record layout, matching the else case in
        // getItemViewType.
        switch (viewType) {
            case 1://时间视图
                return new TimeViewHolder(inflater.inflate(R.layout.withdrawals_record_recycle_item_time, parent, false));
            default://内容视图
                return new ItemViewHolder(inflater.inflate(R.layout.withdrawals_record_recycle_item, parent, false));
        }
    }

    /**
     * 列表视图
     */
    public static class ItemViewHolder extends RecyclerView.ViewHolder {

        public TextView timeText, moneyText, typeText,detailText;

        public ItemViewHolder(final View itemView) {
            super(itemView);

            com.zhy.autolayout.e.b_2.g(itemView);

            timeText = (TextView) itemView.findViewById(R.id.withdrawals_record_recycle_item_time);
            moneyText = (TextView) itemView.findViewById(R.id.withdrawals_record_recycle_item_money);
            typeText = (TextView) itemView.findViewById(R.id.withdrawals_record_recycle_item_type);
            detailText = (TextView) itemView.findViewById(R.id.withdrawals_record_recycle_item_detail);
        }
    }


    /**
     * 时间类型
     */
    public static class TimeViewHolder extends RecyclerView.ViewHolder {

        public TextView timeText;

        public TimeViewHolder(final View itemView) {
            super(itemView);

            com.zhy.autolayout.e.b_2.g(itemView);

            timeText = (TextView) itemView.findViewById(R.id.withdrawals_record_recycle_item_time_text);
        }
    }

    /**
     * Receives the tapped detail view and the position of its row.
     */
    public interface OnItemClickListener {
        void onItemClick(View itemView, int position);
    }
}
