/*
 * Lists inspection options as rows, each with a name and a yes/no pair of round marks whose state
 * comes from the item's status. The adapter only draws that status. Taps on either option go to
 * the ProcessInspectionListener set through setListener, along with the bind-time position, so
 * that listener must be set before any tap. For a tap to show, the item's status has to change in
 * the list and the row has to be rebound, since nothing here updates the images on click.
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
import cn.com.jt11.trafficnews.plugins.carlog.bean.AddProcessCarLogBean;

import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.e.b_2;

import java.util.List;

public class CarLogProcessInspectionRecyclerviewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<AddProcessCarLogBean.DataBean.DriveCenterOptionsVOListBean> dataList;
    private LayoutInflater inflater;
    private ProcessInspectionListener listener;

    public interface ProcessInspectionListener {
        void onYesClick(View v, int position);

        void onNoClick(View v, int position);
    }

    public void setListener(ProcessInspectionListener listener) {
        this.listener = listener;
    }

    public CarLogProcessInspectionRecyclerviewAdapter(Context context, List<AddProcessCarLogBean.DataBean.DriveCenterOptionsVOListBean> dataList) {
        this.context = context;
        this.dataList = dataList;
        inflater = LayoutInflater.from(this.context);
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder _holder, @SuppressLint("RecyclerView") final int position) {
        NewsHolder holder = (NewsHolder) _holder;
        holder.mName.setText(dataList.get(position).getOptionsName());
        // Status 0 marks no, 1 marks yes, and any other value, such as 2 or -1, leaves both
        // unmarked; every branch sets both images, so a recycled row never keeps the previous
        // item's marks.
        if (dataList.get(position).getIsStatus() == 0) {
            holder.mYesImg.setImageResource(R.drawable.main2_round_unselect);
            holder.mNoImg.setImageResource(R.drawable.main2_round_select);
        } else if (dataList.get(position).getIsStatus() == 1) {
            holder.mYesImg.setImageResource(R.drawable.main2_round_select);
            holder.mNoImg.setImageResource(R.drawable.main2_round_unselect);
        } else {
            holder.mYesImg.setImageResource(R.drawable.main2_round_unselect);
            holder.mNoImg.setImageResource(R.drawable.main2_round_unselect);
        }

        // The position is captured at bind time, so it goes stale if items are inserted or removed
        // without rebinding.
        holder.mYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onYesClick(view, position);
            }
        });
        holder.mNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onNoClick(view, position);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        return new NewsHolder(inflater.inflate(R.layout.car_log_process_inspection_recycle_item, parent, false));
    }

    @Override
    public int getItemViewType(int position) {
        // One view type per position, so holders are only recycled between binds of the same
        // position number.
        return position;
    }

    /**
     * Row views filled by ButterKnife.bind; the constructor binds them before any onBindViewHolder
     * call uses them.
     */
    public static class NewsHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.car_log_process_inspection_recycle_item_name)
        TextView mName;
        @BindView(R.id.car_log_process_inspection_recycle_item_yes_img)
        ImageView mYesImg;
        @BindView(R.id.car_log_process_inspection_recycle_item_yes)
        AutoLinearLayout mYes;
        @BindView(R.id.car_log_process_inspection_recycle_item_no_img)
        ImageView mNoImg;
        @BindView(R.id.car_log_process_inspection_recycle_item_no)
        AutoLinearLayout mNo;

        public NewsHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            //创建自动布局
            b_2.g(this.itemView);
        }

    }
}
