/*
 * Shows the sub-items of a safety check log as rows, each with its danger type name and an image
 * that depends on the item's qualified flag. The list is given at construction and read on every
 * bind. A listener set by the caller receives row clicks with the row position.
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
import cn.com.jt11.trafficnews.plugins.carlog.bean.DriveCheckSafeLogVOListBean;

import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class CarLogCheckDetailsChildRecyclerviewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * Read in place on each bind, so changes to this list show only after the adapter is notified.
     */
    private List<DriveCheckSafeLogVOListBean.DriveCheckSafeSubLogVOListBean> dataList;
    private LayoutInflater inflater;

    public CarLogCheckDetailsChildRecyclerviewAdapter(Context context, List<DriveCheckSafeLogVOListBean.DriveCheckSafeSubLogVOListBean> dataList) {
        this.context = context;
        this.dataList = dataList;
        this.inflater = LayoutInflater.from(context);
    }
    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new NewsHolder(inflater.inflate(R.layout.car_log_check_details_child_recycle_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, @SuppressLint("RecyclerView") int position) {
        NewsHolder holder = (NewsHolder) viewHolder;
        holder.mName.setText(dataList.get(position).getDangerTypeName());
        // A flag of exactly 1 shows the unselect square; any other value, such as 0, shows the
        // select square. Both branches set the image, so a reused holder never keeps the previous
        // row's image.
        if (dataList.get(position).getIsQualified() == 1){
            holder.mSelect.setImageResource(R.drawable.main2_square_unselect);
        }else {
            holder.mSelect.setImageResource(R.drawable.main2_square_select);
        }
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is the one captured when this row was last bound.
                listener.onItemClick(v, position);
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        // One view type per position means holders are shared only between binds of the same
        // position.
        return position;
    }

    public static class NewsHolder extends RecyclerView.ViewHolder {

       @BindView(R.id.car_log_check_details_child_recycle_item_name)
        TextView mName;
       @BindView(R.id.car_log_check_details_child_recycle_item_select)
        ImageView mSelect;
        public NewsHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            AutoUtils.g(itemView);
        }
    }
    private OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
