/*
 * Shows cash trading records with the same row layouts that JtbTradingAdapter uses: date header
 * rows, record rows and a footer at the end. getItemCount adds one footer position when the list
 * is non-empty. getItemViewType maps that position, and any record whose isDate is 1, to type 1,
 * and all other records to type 2. onCreateViewHolder inflates the time layout into a
 * TimeViewHolder for type 1 and the record layout into a TradingViewHolder for any other type.
 * onBindViewHolder branches on the holder class, and a record row click goes to the listener given
 * through setListener.
 */
package cn.com.jt11.trafficnews.plugins.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.plugins.user.data.bean.exchangerecord.ExchangeRecordBean;

import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class RmbTradingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private LayoutInflater inflater;
    private List<ExchangeRecordBean.DataBean.TradingListBean> items;
    private OnItemClickListener listener;

    public RmbTradingAdapter(Context context, List<ExchangeRecordBean.DataBean.TradingListBean> items) {
        this.context = context;
        this.items = items;
        this.inflater = LayoutInflater.from(context);
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // An empty list gives 0 rows and no footer. For example, 5 records give 6 rows, and the
        // last row, at index 5, is the footer.
        return items.size() == 0 ? 0 : items.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // This test has to come before items.get, because position items.size() is past the end of
        // the list.
        if (position == items.size()) {
            return 1;
        }
        if (items.get(position).getIsDate() == 1) {
            return 1;
        }
        return 2;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof TradingViewHolder) {
            TradingViewHolder tradingViewHolder = (TradingViewHolder) holder;
            // The unit label is hidden on every record row because the amount text carries its own
            // 元 suffix.
            tradingViewHolder.jtbUnit.setVisibility(View.GONE);
            tradingViewHolder.time.setText(items.get(position).getOrderTime());
            tradingViewHolder.title.setText(items.get(position).getOrderType());
            // Direction 1 gives "+", the amount and 元 in colorffc50b. Direction 2 gives "-" in
            // color3, so a money value of 12.5 shows as -12.5元. Any other direction keeps what the
            // recycled holder showed last.
            if (items.get(position).getDirection() == 1) {
                tradingViewHolder.jtb.setText("+" + items.get(position).getMoney() + "元");
                tradingViewHolder.jtb.setTextColor(context.getResources().getColor(R.color.colorffc50b));
            } else if (items.get(position).getDirection() == 2) {
                tradingViewHolder.jtb.setText("-" + items.get(position).getMoney() + "元");
                tradingViewHolder.jtb.setTextColor(context.getResources().getColor(R.color.color3));
            }
            // The handler is set again on every bind and reports the position given to this bind.
            tradingViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(v, position);
                }
            });

        } else if (holder instanceof TimeViewHolder) {
            // The footer position shows only the footer view, with the date text and line hidden.
            if (position == items.size()) {
                TimeViewHolder timeViewHolder = (TimeViewHolder) holder;
                timeViewHolder.text.setVisibility(View.GONE);
                timeViewHolder.line.setVisibility(View.GONE);
                timeViewHolder.footer.setVisibility(View.VISIBLE);
            } else {
                // A date row shows orderType as its date text, plus the line, and hides the
                // footer. Each branch sets all three visibilities for recycled holders.
                TimeViewHolder timeViewHolder = (TimeViewHolder) holder;
                timeViewHolder.text.setVisibility(View.VISIBLE);
                timeViewHolder.footer.setVisibility(View.GONE);
                timeViewHolder.line.setVisibility(View.VISIBLE);
                timeViewHolder.text.setText(items.get(position).getOrderType());
            }
        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Type 1 serves both date rows and the footer. Every other type gets the record layout.
        if (viewType == 1) {
            View view = inflater.inflate(R.layout.user_wallet_jtb_recycle_item_time, parent, false);
            return new TimeViewHolder(view);

        } else {
            View view = inflater.inflate(R.layout.user_wallet_jtb_recycle_item, parent, false);
            return new TradingViewHolder(view);

        }
    }

    public interface OnItemClickListener {

        void onItemClick(View v, int i);
    }

    /**
     * Uses the same view ids as the record holder in JtbTradingAdapter. Here jtbUnit is only ever
     * hidden.
     */
    public static class TradingViewHolder extends RecyclerView.ViewHolder {

        public TextView title;
        public TextView time;
        public TextView jtb;
        public TextView jtbUnit;

        public TradingViewHolder(View itemView) {
            super(itemView);
            AutoUtils.g(itemView);
            title = (TextView) itemView.findViewById(R.id.user_wallet_jtb_recycle_item_title);
            time = (TextView) itemView.findViewById(R.id.user_wallet_jtb_recycle_item_time);
            jtb = (TextView) itemView.findViewById(R.id.user_wallet_jtb_recycle_item_jtb);
            jtbUnit = (TextView) itemView.findViewById(R.id.user_wallet_jtb_recycle_item_jtb_unit);
        }
    }

    /**
     * Used for both date header rows and the footer row.
     */
    public static class TimeViewHolder extends  RecyclerView.ViewHolder {

        public TextView text;
        public TextView footer;
        public TextView line;

        public TimeViewHolder(View itemView) {
            super(itemView);
            AutoUtils.g(itemView);
            text = (TextView) itemView.findViewById(R.id.user_wallet_jtb_recycle_item_time_text);
            footer = (TextView) itemView.findViewById(R.id.user_wallet_jtb_recycle_item_time_footer);
            line = (TextView) itemView.findViewById(R.id.user_wallet_jtb_recycle_item_time_line);
        }
    }
}
