/*
 * Lists quotation types in a RecyclerView, showing each item's name and a mark on the one selected
 * row. Clicks are passed by position to the listener registered through setOnItemClickListener,
 * which decides what to select. setSelectedPosition only stores the index and does not notify, so
 * the caller must refresh the list for the mark to move.
 */
package cn.com.jt11.trafficnews.plugins.publish.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.plugins.publish.data.bean.quotationbanner.QuotationBannerBean;

import java.util.List;

public class QuotationBannerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<QuotationBannerBean.DataBean> dataList;
    private Context context;
    /**
     * -1 matches no position, so every mark stays hidden until a selection is set.
     */
    private int selectedPosition = -1; // 默认未选择

    private LayoutInflater inflater;

    private QuotationItemClickListener clickListener;

    public QuotationBannerAdapter(Context context, List<QuotationBannerBean.DataBean> items) {
        this.context = context;
        this.dataList = items;
        inflater =  LayoutInflater.from(this.context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType){
        View view = inflater.inflate(R.layout.quotation_publish_recycle_item, parent, false);
        return new QuotationViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position){
        QuotationViewHolder myHolder = (QuotationViewHolder) holder;

        myHolder.titleView.setText(dataList.get(position).getName());
        // Both branches set visibility because recycled holders keep the state of the row they
        // last showed.
        if (selectedPosition == position) {
            myHolder.selectedMark.setVisibility(View.VISIBLE);
        }
        else {
            myHolder.selectedMark.setVisibility(View.GONE);
        }

        myHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A listener must be registered before any item is clicked; the position passed is
                // the one captured when this row was bound.
                clickListener.onItemClick(view,position);
            }
        });
    }

    /**
     * Does not redraw rows; call a notify method afterwards so the marks update.
     */
    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }

    @Override
    public int getItemCount(){
        // A null list is shown as empty rather than failing.
        return null == dataList ? 0 : dataList.size();
    }

    // 设置点击监听事件
    public void setOnItemClickListener(QuotationItemClickListener listener){
        // Replaces any earlier listener; only one is kept.
        clickListener = listener;
    }

    /**
     * 条目点击监听接口
     */
    public interface QuotationItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * 内部类创建viewHolder
     */
    public static class QuotationViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public ImageView selectedMark;

        public QuotationViewHolder(View itemView) {
            super(itemView);
            com.zhy.autolayout.c.b_2.e(itemView);
            titleView = (TextView) itemView.findViewById(R.id.quotation_type);
            selectedMark = (ImageView) itemView.findViewById(R.id.quotation_img);
        }
    }
}
