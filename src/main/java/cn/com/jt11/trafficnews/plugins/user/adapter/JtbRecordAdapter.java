/*
 * Shows a list of trading records in a RecyclerView, followed by one footer row. getItemCount adds
 * the footer slot after the records, and getItemViewType maps each position to type 1 (date header
 * or footer) or type 2 (record). onCreateViewHolder inflates the time layout or the record layout
 * to match that type, and onBindViewHolder fills whichever holder it receives. Record rows pass
 * their click, with the row position, to the listener set through setOnItemClickListener.
 */
package cn.com.jt11.trafficnews.plugins.user.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.plugins.user.data.bean.exchangerecord.ExchangeRecordBean;

import com.zhy.autolayout.c.b_2;

import java.util.List;

public class JtbRecordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    //定义Context对象引用
    private Context context;
    //定义Bean对象集合
    private List<ExchangeRecordBean.DataBean.TradingListBean> items;
    //定义一个LayoutInflater对象
    private LayoutInflater inflater;

    /**
     * 构造方法
     * @param context
     * @param items
     */
    public JtbRecordAdapter(Context context, List<ExchangeRecordBean.DataBean.TradingListBean> items){
        // Keeps the caller's list itself, not a copy, so the counts, types and binds below all
        // read whatever that list holds at the time.
        this.context = context;
        this.items = items;
        //创建一个LayoutInflater对象
        inflater = LayoutInflater.from(this.context);
    }

    /**
     * 创建新View
     * 被LayoutManager所用
     * @param parent
     * @param viewType
     * @return
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 1 covers both date headers and the footer, so they share the time layout; any other
        // type value, including 2, gets the record layout.
        RecyclerView.ViewHolder holder = null;
        if (viewType == 1){
            holder = new JtbTimeHolder(inflater.inflate(R.layout.user_wallet_jtb_recycle_item_time, parent, false));
        } else {
            holder = new JtbItemHolder(inflater.inflate(R.layout.user_wallet_jtb_recycle_item, parent, false));
        }
        return holder;
    }

    /**
     * 将数据与界面进行绑定的操作
     * 被LayoutManager所用
     * @param holder
     * @param position
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof JtbItemHolder){
            ((JtbItemHolder) holder).time.setText(items.get(position).getOrderTime());
            ((JtbItemHolder) holder).title.setText(items.get(position).getOrderType());
            ((JtbItemHolder) holder).itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position given to the listener is the one captured when this row was
                    // bound.
                    listener.onItemClick(v, position);
                }
            });
            // Direction 1 is shown as income, with a plus sign and colorffc50b on both amount and
            // unit; direction 2 is shown as an expense, with a minus sign and color3. Any other
            // value leaves the amount text and colors as they were, which on a recycled holder
            // means the previous row's.
            if (items.get(position).getDirection() == 1){
                ((JtbItemHolder) holder).amount.setText("+" + items.get(position).getMoney());
                ((JtbItemHolder) holder).amount.setTextColor(context.getResources().getColor(R.color.colorffc50b));
                ((JtbItemHolder) holder).unit.setTextColor(context.getResources().getColor(R.color.colorffc50b));
            } else if (items.get(position).getDirection() == 2){
                ((JtbItemHolder) holder).amount.setText("-" + items.get(position).getMoney());
                ((JtbItemHolder) holder).amount.setTextColor(context.getResources().getColor(R.color.color3));
                ((JtbItemHolder) holder).unit.setTextColor(context.getResources().getColor(R.color.color3));
            }
        } else if (holder instanceof JtbTimeHolder){
            // The slot one past the last record is the footer, which shows only the footer view.
            // Any other time row is a date header whose text comes from that record's
            // getOrderType.
            if (position == items.size()){
                ((JtbTimeHolder) holder).timeText.setVisibility(View.GONE);
                ((JtbTimeHolder) holder).footer.setVisibility(View.VISIBLE);
                ((JtbTimeHolder) holder).line.setVisibility(View.GONE);
            } else {
                ((JtbTimeHolder) holder).timeText.setVisibility(View.VISIBLE);
                ((JtbTimeHolder) holder).footer.setVisibility(View.GONE);
                ((JtbTimeHolder) holder).line.setVisibility(View.VISIBLE);
                ((JtbTimeHolder) holder).timeText.setText(items.get(position).getOrderType());
            }
        }
    }

    @Override
    public int getItemCount() {
        // One extra row is reserved for the footer, but only when there are records. For example,
        // 3 records give a count of 4 with the footer at position 3, while an empty list gives 0
        // rows and no footer.
        return items.size() == 0 ? 0 : items.size() + 1;
    }

    /**
     * 根据下标返回类型，同样可以通过重载不同的方法来加载不同的布局
     * @param position
     * @return
     */
    @Override
    public int getItemViewType(int position) {
        // The footer position has no record behind it, so it is checked before items.get, which
        // would be out of range there.
        if (position == items.size()){
            return 1;
        } else {
            // Records with getIsDate equal to 1 are date headers and use the time layout. For
            // example, isDate values [1,0,0] plus the footer give the types 1,2,2,1.
            if (items.get(position).getIsDate() == 1) {
                return 1;
            } else {
                return 2;
            }
        }
    }

    /**
     * item点击之后的监听回调
     */
    private JtbItemClickListener listener;

    /**
     * 为item创建点击监听
     * @param listener
     */
    public void setOnItemClickListener(JtbItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * 创建时间ViewHolder视图
     */
    public static class JtbTimeHolder extends RecyclerView.ViewHolder {

        //定义View对象对象引用
        public TextView timeText,footer,line;

        /**
         * 构造方法
         * @param v
         */
        public JtbTimeHolder(View v) {
            super(v);
            b_2.e(v);
            //根据ID标识获取到对应的View对象
            timeText = v.findViewById(R.id.user_wallet_jtb_recycle_item_time_text);
            footer = v.findViewById(R.id.user_wallet_jtb_recycle_item_time_footer);
            line = v.findViewById(R.id.user_wallet_jtb_recycle_item_time_line);
        }
    }

    /**
     * 创建Item的ViewHolder视图
     */
    public static class JtbItemHolder extends RecyclerView.ViewHolder {

        //定义View对象对象引用
        public TextView title,time,amount,unit;

        /**
         * 构造方法
         * @param v
         */
        public JtbItemHolder(View v) {
            super(v);
            b_2.e(v);
            //根据ID标识获取到对应的View对象
            title = v.findViewById(R.id.user_wallet_jtb_recycle_item_title);
            time = v.findViewById(R.id.user_wallet_jtb_recycle_item_time);
            amount = v.findViewById(R.id.user_wallet_jtb_recycle_item_jtb);
            unit = v.findViewById(R.id.user_wallet_jtb_recycle_item_jtb_unit);
        }
    }

    /**
     * item的点击事件
     */
    public interface JtbItemClickListener {
        //点击事件回调函数
        public void onItemClick(View v, int position);
    }

}
