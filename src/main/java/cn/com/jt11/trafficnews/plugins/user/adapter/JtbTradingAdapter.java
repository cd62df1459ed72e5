/*
 * Shows a list of trading records in a RecyclerView that mixes date header rows, record rows and
 * one footer row at the end. getItemCount adds one position past the list when the list is
 * non-empty. getItemViewType maps that extra position, and any record whose isDate is 1, to type
 * 1; all other records get type 2. onCreateViewHolder turns type 1 into a TimeViewHolder and type
 * 2 into a TradingViewHolder, and onBindViewHolder tells them apart with instanceof. A click on a
 * record row goes to the listener given through setListener, together with the bound position.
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

public class JtbTradingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private LayoutInflater inflater;
    /**
     * The caller's list is kept as given, so any later change to it appears only after the caller
     * notifies the adapter.
     */
    private List<ExchangeRecordBean.DataBean.TradingListBean> items;
    private OnItemClickListener listener;

    public JtbTradingAdapter(Context context, List<ExchangeRecordBean.DataBean.TradingListBean> items) {
        this.context = context;
        this.items = items;
        this.inflater = LayoutInflater.from(context);
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {

        void onItemClick(View v, int i);
    }

    @Override
    public int getItemCount() {
        // An empty list gives 0 rows, so no footer appears. Otherwise the extra row at index
        // items.size() is the footer. For example, 3 records give 4 rows at positions 0 to 3, and
        // position 3 is the footer.
        return items.size() == 0 ? 0 : items.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // The footer test has to come before items.get, because position items.size() is one past
        // the end of the list.
        if (position == items.size()) {
            return 1;
        }
        // Date rows share type 1 with the footer. onBindViewHolder later separates the two by
        // position.
        if (items.get(position).getIsDate() == 1) {
            return 1;
        }
        return 2;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof TradingViewHolder) {
            TradingViewHolder tradingViewHolder = (TradingViewHolder) holder;
            // A record row shows orderTime as its time and orderType as its title.
            tradingViewHolder.time.setText(items.get(position).getOrderTime());
            tradingViewHolder.title.setText(items.get(position).getOrderType());
            // The handler is set again on every bind and reports the position given to this bind.
            tradingViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(v, position);
                }
            });

            // Direction 1 shows the amount with a plus sign and colors the amount and unit with
            // colorffc50b. Direction 2 shows a minus sign and uses color3. Any other direction
            // leaves the text and colors from the last bind of this recycled holder.
            if (items.get(position).getDirection() == 1) {
                tradingViewHolder.jtb.setText("+" + items.get(position).getMoney());
                tradingViewHolder.jtb.setTextColor(context.getResources().getColor(R.color.colorffc50b));
                tradingViewHolder.jtbUnit.setTextColor(context.getResources().getColor(R.color.colorffc50b));
            } else if (items.get(position).getDirection() == 2) {
                tradingViewHolder.jtb.setText("-" + items.get(position).getMoney());
                tradingViewHolder.jtb.setTextColor(context.getResources().getColor(R.color.color3));
                tradingViewHolder.jtbUnit.setTextColor(context.getResources().getColor(R.color.color3));
            }

        } else if (holder instanceof TimeViewHolder) {
            // Position items.size() is the footer, so only the footer view is shown and the date
            // text and line are hidden.
            if (position == items.size()) {
                TimeViewHolder timeViewHolder = (TimeViewHolder) holder;
                timeViewHolder.text.setVisibility(View.GONE);
                timeViewHolder.footer.setVisibility(View.VISIBLE);
                timeViewHolder.line.setVisibility(View.GONE);
            } else {
                // A date row shows its date text, taken from orderType, and the line, and hides
                // the footer. Both branches set all three visibilities because one holder may
                // serve date rows and the footer in turn.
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
        // Type 1 covers both date rows and the footer. They share one layout and differ only in
        // which children are visible.
        if (viewType == 1) {
            return new TimeViewHolder(inflater.inflate(R.layout.user_wallet_jtb_recycle_item_time, parent, false));
        }
        return new TradingViewHolder(inflater.inflate(R.layout.user_wallet_jtb_recycle_item, parent, false));
    }

    /**
     * Holds the views of one record row. jtbUnit is the unit label, and it is colored together
     * with the amount.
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
