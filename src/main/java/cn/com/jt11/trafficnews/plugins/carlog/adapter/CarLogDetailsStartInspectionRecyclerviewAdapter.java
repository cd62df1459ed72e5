/*
 * Shows safety-check items as rows, each with its danger type name and a pass or fail icon for the
 * start check and the end check. A failed check whose danger type is neither 1008 nor 1009 shows
 * the second image and makes its result layout clickable, and a tap passes the row position to the
 * registered StartInspectionClickListener. Passing checks, and failed checks of those two types,
 * clear the click. Each position is its own view type, and alternate rows change background.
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
import com.zhy.autolayout.AutoRelativeLayout;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class CarLogDetailsStartInspectionRecyclerviewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private LayoutInflater inflater;
    /**
     * Rows to show. A null list means zero rows.
     */
    private List<CarLogDetaliBean.DataBean.DriveCheckSafeDetailsVOListBean> data;
    /**
     * Read when a tap happens, not at bind time, so a listener set after binding still receives
     * clicks.
     */
    private StartInspectionClickListener listener;


    public CarLogDetailsStartInspectionRecyclerviewAdapter(Context context, List<CarLogDetaliBean.DataBean.DriveCheckSafeDetailsVOListBean> data) {
        this.context = context;
        this.data = data;
        inflater = LayoutInflater.from(context);
    }

    public void setStartInspectionListener(StartInspectionClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return null == data ? 0 : data.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        // Only position 0 shows mTop; every other position hides it with GONE.
        if (position == 0) {
            ((NewsHolder) holder).mTop.setVisibility(View.VISIBLE);
        } else {
            ((NewsHolder) holder).mTop.setVisibility(View.GONE);
        }
        ((NewsHolder) holder).mName.setText(data.get(position).getDangerTypeName());
        // isStartQualified is read as 1 for pass and 0 for fail. Any other value sets none of the
        // three start views, so they keep whatever the holder last showed.
        if (data.get(position).getIsStartQualified() == 1) {
            //合格
            ((NewsHolder) holder).mStartResult.setImageResource(R.drawable.car_log_detail_check);
            ((NewsHolder) holder).mStartResultMore.setVisibility(View.GONE);
            ((NewsHolder) holder).mStartResultLayout.setOnClickListener(null);
        } else if (data.get(position).getIsStartQualified() == 0) {
            //不合格
            ((NewsHolder) holder).mStartResult.setImageResource(R.drawable.car_log_detail_wrong);

            // danger types 1008 and 1009 get no detail click
            if ("1008".equals(data.get(position).getDangerType()) || "1009".equals(data.get(position).getDangerType())) {
                ((NewsHolder) holder).mStartResultMore.setVisibility(View.GONE);
                ((NewsHolder) holder).mStartResultLayout.setOnClickListener(null);
            } else {
                ((NewsHolder) holder).mStartResultMore.setVisibility(View.VISIBLE);
                ((NewsHolder) holder).mStartResultLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // position is the final parameter captured at bind time, so the callback
                        // gets the row index this holder was bound to.
                        listener.onStartResultClick(v, position);
                    }
                });
            }
        }
        // The end check follows the same rules as the start check, using isEndQualified and the
        // same 1008/1009 exclusion on the end views. For example, a row with start 1, end 0 and
        // type 1010 shows a check mark with no click at start. At end it shows a wrong mark, a
        // visible second image and a click handler.
        if (data.get(position).getIsEndQualified() == 1) {
            //合格
            ((NewsHolder) holder).mEndResult.setImageResource(R.drawable.car_log_detail_check);
            ((NewsHolder) holder).mEndResultMore.setVisibility(View.GONE);
            ((NewsHolder) holder).mEndResultLayout.setOnClickListener(null);
        } else if (data.get(position).getIsEndQualified() == 0) {
            //不合格
            ((NewsHolder) holder).mEndResult.setImageResource(R.drawable.car_log_detail_wrong);
            if ("1008".equals(data.get(position).getDangerType()) || "1009".equals(data.get(position).getDangerType())) {
                ((NewsHolder) holder).mEndResultMore.setVisibility(View.GONE);
                ((NewsHolder) holder).mEndResultLayout.setOnClickListener(null);
            } else {
                ((NewsHolder) holder).mEndResultMore.setVisibility(View.VISIBLE);
                ((NewsHolder) holder).mEndResultLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reports the end result tap with the same captured position.
                        listener.onEndResultClick(v, position);
                    }
                });
            }
        }
        // Even positions get the write-tip background and odd ones get the gray background, so
        // rows at positions 2 and 5 differ.
        if (position % 2 == 0) {
            ((NewsHolder) holder).mContent.setBackgroundResource(R.drawable.car_log_write_tip_recycle_item_bg);
        } else {
            ((NewsHolder) holder).mContent.setBackgroundResource(R.drawable.gray_f8_round4dp_bg);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new NewsHolder(inflater.inflate(R.layout.car_log_details_start_inspection_recycle_item, parent, false));
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so holders are reused only for the same row.
        return position;
    }

    public static class NewsHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.car_log_details_start_inspection_recycle_item_top)
        AutoLinearLayout mTop;
        @BindView(R.id.car_log_details_start_inspection_recycle_item_name)
        TextView mName;
        @BindView(R.id.car_log_details_start_inspection_recycle_item_start_result)
        ImageView mStartResult;
        @BindView(R.id.car_log_details_start_inspection_recycle_item_start_result_more)
        ImageView mStartResultMore;
        @BindView(R.id.car_log_details_start_inspection_recycle_item_start_result_layout)
        AutoRelativeLayout mStartResultLayout;
        @BindView(R.id.car_log_details_start_inspection_recycle_item_end_result)
        ImageView mEndResult;
        @BindView(R.id.car_log_details_start_inspection_recycle_item_end_result_more)
        ImageView mEndResultMore;
        @BindView(R.id.car_log_details_start_inspection_recycle_item_end_result_layout)
        AutoRelativeLayout mEndResultLayout;
        @BindView(R.id.car_log_details_start_inspection_recycle_item_content)
        AutoLinearLayout mContent;

        public NewsHolder(View view) {
            super(view);
            // Binds the annotated fields to views in this row, then lets AutoUtils adjust the
            // row's sizes.
            ButterKnife.bind(this, view);
            AutoUtils.autoSize(view);
        }

    }

    public interface StartInspectionClickListener {

        /**
         * Called with the tapped start result layout and the row's position.
         */
        void onStartResultClick(View view, int position);

        /**
         * Same as onStartResultClick, but for the end result layout.
         */
        void onEndResultClick(View view, int position);
    }
}
