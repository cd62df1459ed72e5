/*
 * Shows a list of exchange amounts, each row giving a money value in 元 and its approximate JTB
 * value, with one row marked as selected by a different background. The caller supplies the list
 * and the selected index. A click only forwards the view and its position to the JtbItemListener,
 * so the caller must call setSelectedPosition and then refresh the adapter for the highlight to
 * move. The list reference is stored as given, so changes the caller makes to it show after a
 * notify call.
 */
package cn.com.jt11.trafficnews.plugins.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.plugins.user.data.bean.jtbconvert.JTBConvertPageBean;

import com.zhy.autolayout.AutoRelativeLayout;

import java.util.List;

/**
 * @name 钱币兑换页面Adapter
 */
public class JtbConvertAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * 上下文
     */
    private Context context;
    /**
     * 列表数据
     */
    private List<JTBConvertPageBean.DataBean.ExchangeMoneyListBean> moneyList;
    /**
     * 给布局用
     */
    private LayoutInflater inflater;
    /**
     * 事件处理接口监听
     */
    private JtbItemListener listener;
    /**
     * 选中位置
     */
    private int selectedPosition;

    /**
     * The inflater is built once here and reused by onCreateViewHolder. A null moneyList is
     * allowed: getItemCount then reports zero rows.
     */
    public JtbConvertAdapter(Context context, List<JTBConvertPageBean.DataBean.ExchangeMoneyListBean> moneyList) {
        this.context = context;
        this.moneyList = moneyList;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * 设置选中位置
     */
    public void setSelectedPosition(int selectedPosition) {
        // Only stores the index and makes no notify call, so rows already bound keep their old
        // background until the caller refreshes them. Before any call the index is 0, so the first
        // row is highlighted.
        this.selectedPosition = selectedPosition;
    }

    /**
     * 绑定事件监听
     */
    public void setListener(JtbConvertAdapter.JtbItemListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return moneyList == null ? 0 : moneyList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        JtbViewHolder jtbViewHolder = (JtbViewHolder) holder;
        // Example: a money value of 50 and a jtb value of 500 show as 50元 and ≈ 500JTB.
        jtbViewHolder.moneyText.setText(moneyList.get(position).getMoney() + "元");
        jtbViewHolder.jtbText.setText("≈ " + moneyList.get(position).getJtb() + "JTB");
        // 点击事件
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is the one captured at bind time, and the listener is called
                // without a null check, so setListener must run before rows can be clicked.
                listener.onItemClick(view, position);
            }
        });
        // 改变边框效果
        if (selectedPosition == position) {
            // Each bind sets one of the two backgrounds, so a recycled row never keeps the
            // highlight of the item it showed before.
            jtbViewHolder.itemLayout.setBackgroundResource(R.drawable.user_put_forward_recycle_item_radius_y);
        } else {
            jtbViewHolder.itemLayout.setBackgroundResource(R.drawable.user_put_forward_recycle_item_radius_n);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself, while parent
        // still supplies the layout params.
        View view = inflater.inflate(R.layout.user_jtb_convert_recycle_item, parent, false);
        return new JtbViewHolder(view);
    }

    /**
     * 事件处理接口
     */
    public interface JtbItemListener {
        /**
         * 选择其中的一项
         */
        void onItemClick(View v, int position);
    }

    /**
     * 金额ViewHolder
     */
    public static class JtbViewHolder extends RecyclerView.ViewHolder {
        /**
         * 金额
         */
        public TextView moneyText;
        /**
         * JTB
         */
        public TextView jtbText;
        /**
         * 边框布局
         */
        public AutoRelativeLayout itemLayout;

        /**
         * Looks up the three views once per inflated row, so each bind reuses them instead of
         * searching the view tree again.
         */
        public JtbViewHolder(View view) {
            super(view);
            com.zhy.autolayout.e.b_2.g(view);
            moneyText = view.findViewById(R.id.user_jtb_convert_recycle_item_money);
            jtbText = view.findViewById(R.id.user_jtb_convert_recycle_item_jtb);
            itemLayout = view.findViewById(R.id.user_jtb_convert_recycle_item);
        }
    }
}
