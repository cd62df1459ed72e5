/*
 * Shows payment records in a RecyclerView, one inflated row per bean. onCreateViewHolder inflates
 * the row layout, and NewsHolder binds its views through ButterKnife. onBindViewHolder then fills
 * in title, pay time, amount, invoice label and payment icon from the bean at that position. A row
 * tap goes, with its position, to the listener set through setOnItemClickListener. The constructor
 * stores the caller's list as given, so rows reflect whatever that list holds at bind time.
 */
package cn.com.jt11.trafficnews.plugins.study.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.plugins.study.data.bean.paymentrecord.PaymentRecordBean;

import java.util.List;

/**
 * @name TrafficNews
 * @class name：cn.com.jt11.trafficnews.plugins.study.adapter
 * @class 缴费记录适配器
 */
public class PaymentRecordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;

    private LayoutInflater inflater;

    private List<PaymentRecordBean.DataBean.ListBean> items;

    private PaymentRecordAdapter.OnItemClickListener listener;

    public PaymentRecordAdapter(Context context, List<PaymentRecordBean.DataBean.ListBean> items) {
        this.context = context;
        this.items = items;
        inflater = LayoutInflater.from(context);
    }

    public void setOnItemClickListener(PaymentRecordAdapter.OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the view shows no rows instead of failing.
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder mHolder, final int position) {
        NewsHolder holder = (NewsHolder) mHolder;
        holder.mTitle.setText(items.get(position).getSubsystemName());
        holder.mTime.setText(items.get(position).getPayTime());
        // The amount is followed by the yuan sign, so an amount of 30 shows as "30元".
        holder.mMoney.setText(items.get(position).getAmount() + "元");
        // A null or empty invoice status hides the label. Any other value shows it: "1" means an
        // invoice was applied for, "2" means none was applied for and "3" means one was issued,
        // each in its own color. Any other code gives an empty label.
        if (!TextUtils.isEmpty(items.get(position).getInvoiceStatus())) {
            holder.mBillingStatus.setVisibility(View.VISIBLE);
            if (items.get(position).getInvoiceStatus().equals("1")) {
                holder.mBillingStatus.setText("已申请开具发票");
                holder.mBillingStatus.setTextColor(context.getResources().getColor(R.color.colorfdb635));
            } else if (items.get(position).getInvoiceStatus().equals("2")) {
                holder.mBillingStatus.setText("未申请开具发票");
                holder.mBillingStatus.setTextColor(context.getResources().getColor(R.color.main_color));
            } else if (items.get(position).getInvoiceStatus().equals("3")) {
                holder.mBillingStatus.setText("已开具发票");
                holder.mBillingStatus.setTextColor(context.getResources().getColor(R.color.color009b04));
            } else {
                holder.mBillingStatus.setText("");
            }
        } else {
            holder.mBillingStatus.setVisibility(View.GONE);
        }
        // Payment code 1 shows the success icon, 2 the payment_no icon and 3 the failure icon;
        // other codes leave the image unchanged.
        if (items.get(position).getPayment() == 1) {//成功
            holder.status.setImageResource(R.drawable.payment_yes);
        } else if (items.get(position).getPayment() == 2) {
            holder.status.setImageResource(R.drawable.payment_no);
        } else if (items.get(position).getPayment() == 3) {//失败
            holder.status.setImageResource(R.drawable.payment_fail);
        }

        // The handler keeps the position from bind time and calls the listener directly, so a
        // listener has to be set before any row can be tapped.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(v, position);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself, while the parent
        // still supplies its layout params.
        View view = inflater.inflate(R.layout.payment_record_recycle_item, parent, false);
        NewsHolder mHolder = new NewsHolder(view);
        return mHolder;
    }

    public static class NewsHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.payment_record_recycle_item_title)
        TextView mTitle;

        @BindView(R.id.payment_record_recycle_item_time)
        TextView mTime;

        @BindView(R.id.payment_record_recycle_item_money)
        TextView mMoney;

        @BindView(R.id.payment_record_recycle_item_status)
        ImageView status;

        @BindView(R.id.payment_record_recycle_item_billing_status)
        TextView mBillingStatus;

        public NewsHolder(View itemView) {
            super(itemView);
            com.zhy.autolayout.e.b_2.g(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Receives the tapped row view and its adapter position as it was at bind time.
     */
    public interface OnItemClickListener {
        public void onItemClick(View view, int position);
    }
}
