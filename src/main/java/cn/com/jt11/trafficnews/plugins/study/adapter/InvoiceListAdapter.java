/*
 * Renders payment records as invoice rows. Rows whose isExpire value is 1 get the normal colors, a
 * selection mark taken from the click flag, and a working tap. Rows with any other value are drawn
 * gray and ignore taps. Time, name and amount text are set for every row. Taps go to one
 * InvoiceClickListener with the row position.
 */
package cn.com.jt11.trafficnews.plugins.study.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.plugins.study.data.bean.wxpay.InvoiceListBean;

import java.util.List;

/**
 * 发票列表
 */
public class InvoiceListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private LayoutInflater inflater;

    /**
     * The adapter keeps the caller's list reference, so selection flags changed there show after
     * the next rebind.
     */
    private List<InvoiceListBean.DataBean.ListBean> invoices;

    /**
     * Set this before any selectable row can be tapped, because onInvoiceClick is called without a
     * null check.
     */
    private InvoiceClickListener listener;

    public InvoiceListAdapter(Context context, List<InvoiceListBean.DataBean.ListBean> invoices) {
        this.context = context;
        this.invoices = invoices;
        inflater = LayoutInflater.from(context);
    }

    public void setListener(InvoiceClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return invoices == null ? 0 : invoices.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {

        // Only an isExpire value of 1 takes the selectable style. Any other value falls to the
        // gray branch below.
        if (invoices.get(position).getIsExpire() == 1){//是否超出时间 0 否 1 是
            NewsHolder holder = (NewsHolder) viewHolder;
            // The default radio image is set first and then replaced by the selected icon if the
            // click flag is 1.
            holder.mSelectImg.setImageResource(R.drawable.activity_publish_video_edit_buttom_radio_default);//选择图标
            holder.mTime.setTextColor(context.getResources().getColor(R.color.color6));//时间
            holder.mName.setTextColor(context.getResources().getColor(R.color.color6));
            holder.mMoney.setTextColor(context.getResources().getColor(R.color.main_color));//钱
            holder.mNameImg.setImageResource(R.drawable.invoice_list_green_icon);
            // The click flag is read only for rows with isExpire 1. Gray rows never show a
            // selected mark.
            if (invoices.get(position).getIsClick() == 1){//是否选中 ： 0 未选中 1 选中
                holder.mSelectImg.setImageResource(R.drawable.ic_selected);//选择图标
            }else {
                holder.mSelectImg.setImageResource(R.drawable.activity_publish_video_edit_buttom_radio_default);//选择图标
            }
        }else {
            NewsHolder holder = (NewsHolder) viewHolder;
            // Both images get gray_round here, so a recycled row loses any selection mark it had
            // before.
            holder.mSelectImg.setImageResource(R.drawable.gray_round);//选择图标
            holder.mTime.setTextColor(context.getResources().getColor(R.color.coloraf));//时间
            holder.mName.setTextColor(context.getResources().getColor(R.color.coloraf));
            holder.mMoney.setTextColor(context.getResources().getColor(R.color.coloraf));//钱
            holder.mNameImg.setImageResource(R.drawable.gray_round);
        }

        // Text is set for every row, whichever branch above chose its colors.
        NewsHolder holder = (NewsHolder) viewHolder;
        holder.mTime.setText(invoices.get(position).getPayTime());//时间
        holder.mName.setText(invoices.get(position).getSubsystemName());//信息
        // The amount is shown as its string form followed by 元. For example, an amount of 12.5
        // shows "12.5元".
        holder.mMoney.setText(invoices.get(position).getAmount()+"元");//钱

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is read again at tap time from the list at the position captured when
                // the row was bound. A row is clickable only while that entry's isExpire is 1.
                if (invoices.get(position).getIsExpire() == 1) {
                    listener.onInvoiceClick(v,position);
                }
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.invoice_list_recycle_item, parent, false);
        return new NewsHolder(view);
    }

    /**
     * Holds the five views of one invoice row, filled by ButterKnife.bind from the generated
     * binding class.
     */
    public static class NewsHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.invoice_list_recycle_item_select_img)
        ImageView mSelectImg;//选择图标
        @BindView(R.id.invoice_list_recycle_item_time)
        TextView mTime;//时间
        @BindView(R.id.invoice_list_recycle_item_name_img)
        ImageView mNameImg;
        @BindView(R.id.invoice_list_recycle_item_name)
        TextView mName;
        @BindView(R.id.invoice_list_recycle_item_money)
        TextView mMoney;//钱

        public NewsHolder(View itemView) {
            super(itemView);
            com.zhy.autolayout.e.b_2.g(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface InvoiceClickListener {
        void onInvoiceClick(View view, int position);
    }
}
