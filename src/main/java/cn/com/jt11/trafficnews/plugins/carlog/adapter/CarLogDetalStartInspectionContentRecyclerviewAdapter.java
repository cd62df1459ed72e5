/*
 * Lists the sub-log items of a start inspection and shows only each item's danger type name in an
 * inflated row. onCreateViewHolder inflates and binds the row, and onBindViewHolder sets the name
 * from the item at that position.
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
import cn.com.jt11.trafficnews.plugins.carlog.bean.CarLogDetalStartInspectionBean;

import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class CarLogDetalStartInspectionContentRecyclerviewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private LayoutInflater inflater;
    /**
     * Items to show. A null list gives zero rows.
     */
    private List<CarLogDetalStartInspectionBean.DataBean.DriveCheckSafeSubLogVOListBean> data;
    private ContentItemClickListener listener;

    public CarLogDetalStartInspectionContentRecyclerviewAdapter(Context context, List<CarLogDetalStartInspectionBean.DataBean.DriveCheckSafeSubLogVOListBean> data) {
        this.context = context;
        this.data = data;
        inflater = LayoutInflater.from(context);
    }

    /**
     * 设置监听
     */
    public void setOnItemClickListener(ContentItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return null == data ? 0 : data.size();
    }

    /**
     * Reads the item at position directly, so position must lie within the bounds of data that
     * getItemCount reported.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        ((NewsHolder) holder).mName.setText(data.get(position).getDangerTypeName());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new NewsHolder(inflater.inflate(R.layout.car_log_details_start_inspection_content_recycle_item, parent, false));
    }

    @Override
    public int getItemViewType(int position) {
        // Gives each position its own view type, so a holder is reused only for the same row.
        return position;
    }

    public static class NewsHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.car_log_details_start_inspection_content_recycle_item_name)
        TextView mName;

        public NewsHolder(View view) {
            super(view);
            // Binds mName before AutoUtils adjusts the row's sizes.
            ButterKnife.bind(this, view);
            AutoUtils.autoSize(view);
        }

    }

    public interface ContentItemClickListener {
        /**
         * Callback with the clicked view and its position.
         */
        void onItemClick(View view, int position);
    }


}
