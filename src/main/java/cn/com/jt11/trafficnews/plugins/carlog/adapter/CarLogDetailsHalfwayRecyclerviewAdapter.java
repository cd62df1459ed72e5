/*
 * Shows a list of checkpoint records as numbered rows, each with the location and time string of
 * the record at that position. onCreateViewHolder inflates a row and the holder's constructor
 * binds its views, then onBindViewHolder fills them. Because getItemViewType returns the position,
 * each row has its own view type, so a holder is only reused for the same position.
 */
package cn.com.jt11.trafficnews.plugins.carlog.adapter;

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

import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class CarLogDetailsHalfwayRecyclerviewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private LayoutInflater inflater;
    /**
     * Records to show. A null list is reported by getItemCount as zero rows.
     */
    private List<CarLogDetaliBean.DataBean.DriveCheckCenterLogExtVOListBean> data;
    private HalfwayItemClickListener listener;

    public CarLogDetailsHalfwayRecyclerviewAdapter(Context context, List<CarLogDetaliBean.DataBean.DriveCheckCenterLogExtVOListBean> data) {
        this.context = context;
        this.data = data;
        inflater = LayoutInflater.from(context);
    }

    /**
     * 设置监听
     */
    public void setOnItemClickListener(HalfwayItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return null == data ? 0 : data.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        // Only the row at position 0 shows mTop; every other row hides it with GONE so it takes no
        // space. The number shown is position plus one, so the record at 0 reads 1.
        if (position == 0) {
            ((NewsHolder) holder).mTop.setVisibility(View.VISIBLE);
        } else {
            ((NewsHolder) holder).mTop.setVisibility(View.GONE);
        }
        ((NewsHolder) holder).mNum.setText((position + 1) + "");
        ((NewsHolder) holder).mLocation.setText(data.get(position).getCheckLocation());
        ((NewsHolder) holder).mTime.setText(data.get(position).getCheckTimeStr());
        // Backgrounds alternate by position. Even positions such as 0 and 2 get the write-tip
        // drawable, and odd ones get the gray one. For example, row 3 gets the gray background and
        // its number text reads 4.
        if (position % 2 == 0) {
            ((NewsHolder) holder).mContent.setBackgroundResource(R.drawable.car_log_write_tip_recycle_item_bg);
        } else {
            ((NewsHolder) holder).mContent.setBackgroundResource(R.drawable.gray_f8_round4dp_bg);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new NewsHolder(inflater.inflate(R.layout.car_log_details_halfway_recycle_item, parent, false));
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position gives every row a distinct view type, so RecyclerView never hands
        // a holder made for one position to another.
        return position;
    }

    public static class NewsHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.car_log_details_halfway_recycle_item_top)
        AutoLinearLayout mTop;
        @BindView(R.id.car_log_details_halfway_recycle_item_num)
        TextView mNum;
        @BindView(R.id.car_log_details_halfway_recycle_item_location)
        TextView mLocation;
        @BindView(R.id.car_log_details_halfway_recycle_item_time)
        TextView mTime;
        @BindView(R.id.car_log_details_halfway_recycle_item_content)
        AutoLinearLayout mContent;

        public NewsHolder(View view) {
            super(view);
            // Binds the annotated fields to this row's views, then lets AutoUtils adjust the
            // inflated view's sizes.
            ButterKnife.bind(this, view);
            AutoUtils.autoSize(view);
        }

    }

    public interface HalfwayItemClickListener {
        /**
         * Callback with the clicked view and its position.
         */
        void onItemClick(View view, int position);
    }


}
