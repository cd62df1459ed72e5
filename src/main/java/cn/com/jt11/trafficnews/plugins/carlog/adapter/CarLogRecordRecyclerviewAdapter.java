/*
 * Shows car log records in a RecyclerView, one row per list entry: start time, shortened departure
 * and destination, and plate number. onCreateViewHolder inflates a row and NewsHolder binds its
 * views. onBindViewHolder fills those views from items and passes taps to the listener set through
 * setOnItemClickListener, with the position the row was bound at. The list passed to the
 * constructor is stored as given, not copied.
 */
package cn.com.jt11.trafficnews.plugins.carlog.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.plugins.carlog.bean.CarLogListBean;

import java.util.List;

public class CarLogRecordRecyclerviewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context  context;
    private List<CarLogListBean.DataBean.ListBean> items;
    private LayoutInflater inflater;
    private RecordItemClickListener listener;

    public CarLogRecordRecyclerviewAdapter(Context context, List<CarLogListBean.DataBean.ListBean> items) {
        this.context = context;
        this.items = items;
        inflater = LayoutInflater.from(context);
    }

    /**
     * 设置条目的点击事件监听器
     *
     * @param listener 条目点击监听器
     */
    public void setOnItemClickListener(RecordItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can exist before data arrives.
        return items == null ? 0 : items.size();
    }


    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        // Only the first row shows the time marker view; all other rows use GONE, so the marker
        // takes no space. Both branches set it, so no earlier state remains on the view.
        if (position==0){
            ((CarLogRecordRecyclerviewAdapter.NewsHolder) holder).mView.setVisibility(View.VISIBLE);
        }else {
            ((CarLogRecordRecyclerviewAdapter.NewsHolder) holder).mView.setVisibility(View.GONE);

        }

        ((CarLogRecordRecyclerviewAdapter.NewsHolder) holder).mTime.setText(items.get(position).getStartTimeStr());
        // A name longer than 7 characters keeps its first five characters, then "...", then its
        // last character. For example, "ABCDEFGHIJ" (10 chars) becomes "ABCDE...J". Names of seven
        // or fewer characters, and empty values, are shown unchanged.
        if (!TextUtils.isEmpty(items.get(position).getStartLocation())&&items.get(position).getStartLocation().length()>7){
            ((NewsHolder) holder).mDeparture.setText(items.get(position).getStartLocation().substring(0,5)+"..."+items.get(position).getStartLocation().substring(items.get(position).getStartLocation().length()-1));

        }else {
            ((NewsHolder) holder).mDeparture.setText(items.get(position).getStartLocation());

        }
        // The destination is shortened by the same rule as the departure.
        if (!TextUtils.isEmpty(items.get(position).getEndLocation())&&items.get(position).getEndLocation().length()>7){
            ((NewsHolder) holder).mDestination.setText(items.get(position).getEndLocation().substring(0,5)+"..."+items.get(position).getEndLocation().substring(items.get(position).getEndLocation().length()-1));

        }else {
            ((NewsHolder) holder).mDestination.setText(items.get(position).getEndLocation());

        }
        ((CarLogRecordRecyclerviewAdapter.NewsHolder) holder).mNumberPlate.setText(items.get(position).getLicensePlateNumber());

        // position is captured when the row is bound, so the click reports that index. The
        // listener must be set before any row is tapped.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onItemClick(view,position);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CarLogRecordRecyclerviewAdapter.NewsHolder(inflater.inflate(R.layout.car_log_record_recycle_item, parent, false));
    }


    @Override
    public int getItemViewType(int position) {
        // Returning the position gives every row its own view type, so a holder is only reused for
        // the same position.
        return position;
    }

    /**
     * 复用的viewholder
     */
    public static class NewsHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.car_log_write_recycle_item_time_view)         View mView;
        @BindView(R.id.car_log_write_recycle_item_time)             TextView mTime;
        @BindView(R.id.car_log_write_recycle_item_departure)            TextView mDeparture;
        @BindView(R.id.car_log_write_recycle_item_destination)           TextView mDestination;
        @BindView(R.id.car_log_write_recycle_item_number_plate)          TextView mNumberPlate;


        public NewsHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields from itemView; this must happen before onBindViewHolder
            // reads them.
            ButterKnife.bind(this, itemView);
            com.zhy.autolayout.e.b_2.g(itemView);

        }
    }
    /**
     * 单击事件监听器
     */
    public interface RecordItemClickListener {
        void onItemClick(View view, int position);
    }
}
