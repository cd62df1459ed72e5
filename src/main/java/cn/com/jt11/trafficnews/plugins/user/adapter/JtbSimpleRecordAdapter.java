/*
 * Lists trading records in a RecyclerView, ending in one footer row, with the currency written
 * into the amount text. getItemCount reserves the footer slot, and getItemViewType sends the
 * footer and date rows to type 1 and other records to type 2. onCreateViewHolder picks the time or
 * record layout from that type, and onBindViewHolder fills the matching holder. Record rows report
 * clicks to the listener given to setOnItemClickListener.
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

public class JtbSimpleRecordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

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
    public JtbSimpleRecordAdapter(Context context, List<ExchangeRecordBean.DataBean.TradingListBean> items){
        // The caller's list is stored as given, so every later count, type lookup and bind
        // reflects its current contents.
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
        // Type 1 serves both date headers and the footer, so they share the time layout; every
        // other type gets the record layout.
        RecyclerView.ViewHolder holder = null;
        if (viewType == 1){
            //实例化布局
            View view = inflater.inflate(R.layout.user_wallet_jtb_recycle_item_time, parent, false);
            //实例化ViewHolder视图
            holder = new JtbSimpleTimeHolder(view);
        } else {
            //实例化布局
            View view = inflater.inflate(R.layout.user_wallet_jtb_recycle_item, parent, false);
            //实例化ViewHolder视图
            holder = new JtbSimpleItemHolder(view);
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
        // The unit view is hidden on every record bind, so the currency unit is carried in the
        // amount text instead.
        if (holder instanceof JtbSimpleItemHolder){
            ((JtbSimpleItemHolder) holder).unit.setVisibility(View.GONE);
            ((JtbSimpleItemHolder) holder).time.setText(items.get(position).getOrderTime());
            ((JtbSimpleItemHolder) holder).title.setText(items.get(position).getOrderType());
            // Direction 1 gives a plus sign in colorffc50b, and direction 2 a minus sign in
            // color3. For example, direction 2 with money 5 shows "-5元". Any other direction
            // leaves the amount's text and color unchanged from the holder's last bind.
            if (items.get(position).getDirection() == 1){
                ((JtbSimpleItemHolder) holder).amount.setText("+" + items.get(position).getMoney() + "元");
                ((JtbSimpleItemHolder) holder).amount.setTextColor(context.getResources().getColor(R.color.colorffc50b));
            } else if (items.get(position).getDirection() == 2){
                ((JtbSimpleItemHolder) holder).amount.setText("-" + items.get(position).getMoney() + "元");
                ((JtbSimpleItemHolder) holder).amount.setTextColor(context.getResources().getColor(R.color.color3));
            }
            ((JtbSimpleItemHolder) holder).itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reports the position that was captured when this row was last bound.
                    listener.onItemClick(v, position);
                }
            });
        } else if (holder instanceof JtbSimpleTimeHolder){
            // Position equal to the record count is the footer slot, which shows only the footer
            // view. Other time rows are date headers that show the record's getOrderType.
            if (position == items.size()){
                ((JtbSimpleTimeHolder) holder).timeText.setVisibility(View.GONE);
                ((JtbSimpleTimeHolder) holder).line.setVisibility(View.GONE);
                ((JtbSimpleTimeHolder) holder).footer.setVisibility(View.VISIBLE);
            } else {
                ((JtbSimpleTimeHolder) holder).timeText.setVisibility(View.VISIBLE);
                ((JtbSimpleTimeHolder) holder).footer.setVisibility(View.GONE);
                ((JtbSimpleTimeHolder) holder).line.setVisibility(View.VISIBLE);
                ((JtbSimpleTimeHolder) holder).timeText.setText(items.get(position).getOrderType());
            }
        }
    }

    @Override
    public int getItemCount() {
        // Adds one footer row only when records exist. For example, 1 record gives 2 rows (the
        // record, then the footer at position 1), and no records give 0 rows.
        return items.size() == 0 ? 0 : items.size() + 1;
    }

    /**
     * 根据下标返回类型，同样可以通过重载不同的方法来加载不同的布局
     * @param position
     * @return
     */
    @Override
    public int getItemViewType(int position) {
        // Checked first because the footer position has no record, and items.get would be out of
        // range there.
        if (position == items.size()){
            return 1;
        } else {
            // A getIsDate of 1 marks a date header that uses the time layout. For example, records
            // with isDate [0,1,0] give types 2,1,2 and then 1 for the footer.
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
    private JtbSimpleItemClickListener listener;

    /**
     * 为item创建点击监听
     * @param listener
     */
    public void setOnItemClickListener(JtbSimpleItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * 创建时间ViewHolder视图
     */
    public static class JtbSimpleTimeHolder extends RecyclerView.ViewHolder {

        //定义View对象对象引用
        public TextView timeText,footer,line;

        /**
         * 构造方法
         * @param v
         */
        public JtbSimpleTimeHolder(View v) {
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
    public static class JtbSimpleItemHolder extends RecyclerView.ViewHolder {

        //定义View对象对象引用
        public TextView title,time,amount,unit;

        /**
         * 构造方法
         * @param v
         */
        public JtbSimpleItemHolder(View v) {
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
    public interface JtbSimpleItemClickListener {
        //点击事件回调函数
        void onItemClick(View v, int position);
    }

}
