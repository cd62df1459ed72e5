/*
 * Shows driving records as rows, each giving the start time, the driver name and the start and end
 * locations. The adapter keeps the caller's list by reference, so the owner must notify the
 * adapter after changing that list, and a null list shows no rows. Rows are inflated from one
 * layout into NewsHolder, whose annotated fields ButterKnife fills.
 */
package cn.com.jt11.trafficnews.plugins.carlog.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.plugins.carlog.bean.CarLogDetaliBean;

import com.zhy.autolayout.e.b_2;

import java.util.List;

public class CarLogDetailDrivingRecordRecyclerviewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private LayoutInflater inflater;
    private List<CarLogDetaliBean.DataBean.DriveCarRecordVOListBean> data;
    private OnItemClickListener itemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public CarLogDetailDrivingRecordRecyclerviewAdapter(Context context,List<CarLogDetaliBean.DataBean.DriveCarRecordVOListBean> data) {
        this.context = context;
        this.data = data;
        inflater = LayoutInflater.from(context);
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows instead of throwing.
        return data == null ? 0 : data.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        // The cast holds because onCreateViewHolder only ever returns a NewsHolder.
        NewsHolder newsHolder = (NewsHolder) holder;
        newsHolder.mTime.setText(data.get(position).getStartTimeStr());
        newsHolder.mPilot.setText(data.get(position).getDriverUserName());
        // The two locations are joined with " - ", so start "A" and end "B" show as "A - B". A
        // null location appears as the text "null" through string concatenation.
        newsHolder.mLocation.setText(data.get(position).getStartLocation()+" - "+ data.get(position).getEndLocation());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new NewsHolder(inflater.inflate(R.layout.car_log_detail_driving_record_recycle_item, parent, false));
    }

    @Override
    public int getItemViewType(int position) {
        // Each position becomes its own view type, and RecyclerView reuses a holder only within
        // the same type, so a holder is reused only for the same position. onCreateViewHolder
        // ignores the type.
        return position;
    }

    public static class NewsHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.car_log_detail_driving_record_recycle_item_time)
        TextView mTime;
        @BindView(R.id.car_log_detail_driving_record_recycle_item_pilot)
        TextView mPilot;
        @BindView(R.id.car_log_detail_driving_record_recycle_item_location)
        TextView mLocation;

        public NewsHolder(View itemView) {
            super(itemView);
            // Fills the three annotated TextViews, which must be set before onBindViewHolder reads
            // them.
            ButterKnife.bind(this, itemView);
            b_2.g(itemView);
        }
    }
}
