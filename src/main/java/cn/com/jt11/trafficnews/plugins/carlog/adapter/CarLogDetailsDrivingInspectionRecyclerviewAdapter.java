/*
 * Lists DriveCenterOptionsVOListBean options as rows, each with a name and a pass or fail icon.
 * Each row is bound purely from its position and list entry: only the first row shows the header
 * block, and backgrounds alternate between even and odd rows. onCreateViewHolder inflates the row
 * into a NewsHolder, whose views are filled by ButterKnife. A listener can be stored through
 * setListener.
 */
package cn.com.jt11.trafficnews.plugins.carlog.adapter;

import android.annotation.SuppressLint;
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
import cn.com.jt11.trafficnews.plugins.carlog.bean.CarLogDetaliBean;

import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.e.b_2;

import java.util.List;

public class CarLogDetailsDrivingInspectionRecyclerviewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private LayoutInflater inflater;
    /**
     * Held by reference. A null list is shown as no rows.
     */
    private List<CarLogDetaliBean.DataBean.DriveCenterOptionsVOListBean> dataList;
    private OnItemClickListener listener;

    public CarLogDetailsDrivingInspectionRecyclerviewAdapter(Context context, List<CarLogDetaliBean.DataBean.DriveCenterOptionsVOListBean> dataList) {
        this.context = context;
        this.dataList = dataList;
        this.inflater = LayoutInflater.from(context);
    }

    public void setListener(OnItemClickListener listener){
        this.listener = listener;
    }
    @Override
    public int getItemCount() {
        // Zero rows for a null list, so onBindViewHolder never dereferences it.
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, @SuppressLint("RecyclerView") final int position) {
        // Only position 0 shows mTop. Every other row sets it to GONE explicitly, so the layout's
        // default visibility never decides.
        if (position == 0){
            ((NewsHolder) viewHolder).mTop.setVisibility(View.VISIBLE);
        }else {
            ((NewsHolder) viewHolder).mTop.setVisibility(View.GONE);
        }
        NewsHolder holder = (NewsHolder) viewHolder;
        holder.mName.setText(dataList.get(position).getOptionsName());
        // Status 1 shows the check icon and 0 the wrong icon. Any other value sets no image, so
        // the row keeps whatever the layout or an earlier bind left.
        if (dataList.get(position).getIsStatus() == 1){
            holder.mResult.setImageResource(R.drawable.car_log_detail_check);
        }else if (dataList.get(position).getIsStatus() == 0){
            holder.mResult.setImageResource(R.drawable.car_log_detail_wrong);
        }
        // Alternates backgrounds by position parity. Rows 0, 2 and 4 get
        // car_log_write_tip_recycle_item_bg, while rows 1 and 3 get gray_f8_round4dp_bg.
        if (position % 2 == 0){
            holder.mContent.setBackgroundResource(R.drawable.car_log_write_tip_recycle_item_bg);
        }else {
            holder.mContent.setBackgroundResource(R.drawable.gray_f8_round4dp_bg);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new NewsHolder(inflater.inflate(R.layout.car_log_details_driving_inspection_recycle_item, viewGroup, false));
    }

    // Each position is its own view type, so holders are never shared between items
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * Fields are package-private so that the NewsHolder_ViewBinding class can assign them during
     * ButterKnife.bind.
     */
    public static class NewsHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.car_log_details_driving_inspection_recycle_item_top)
        AutoLinearLayout mTop;
        @BindView(R.id.car_log_details_driving_inspection_recycle_item_name)
        TextView mName;
        @BindView(R.id.car_log_details_driving_inspection_recycle_item_result)
        ImageView mResult;
        @BindView(R.id.car_log_details_driving_inspection_recycle_item_content)
        AutoLinearLayout mContent;

        public NewsHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            b_2.g(itemView);
        }
    }

    /**
     * Callback receiving the tapped view and its row position.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
