/*
 * Lists either provinces or accident types as plain names for a filter panel, with at most one
 * name highlighted. The constructor picks the mode: the three-argument form with listType 1 shows
 * provinces, while the two-argument form leaves listType at 0 and shows accident types.
 * toggleSelection holds the single highlighted position and redraws every row, and
 * onBindViewHolder colours each row against it. Taps only report the position to the listener; the
 * caller decides whether to call toggleSelection.
 */
package cn.com.jt11.trafficnews.plugins.statistics.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.plugins.statistics.data.AccidentReportFilterBean;

import java.util.List;

/**
 * 类描述:   事故报告筛选列表数据适配器
 */

public class AccidentReportFilterRecyclerviewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private LayoutInflater inflater;
    private Context context;
    /**
     * A value of 1 selects the province list; any other value, including the default 0, selects
     * accident types.
     */
    private int listType;
    private List<AccidentReportFilterBean.DataBean.ProvinceListBean> provinces;
    private List<AccidentReportFilterBean.DataBean.AccidentTypeListBean> accidentTypes;
    private FilterItemClickListener listener;
    private int selectedPosition = -1;// 没有选中时

    /**
     * Accident-type mode: listType stays 0 and provinces stays null.
     */
    public AccidentReportFilterRecyclerviewAdapter(
            Context context, List<AccidentReportFilterBean.DataBean.AccidentTypeListBean> accidentTypes) {
        this.context = context;
        this.accidentTypes = accidentTypes;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Province mode applies only when listType is 1. With any other listType the adapter reads
     * accidentTypes, which this constructor leaves null, so the list shows no rows.
     */
    public AccidentReportFilterRecyclerviewAdapter(
            Context context, int listType, List<AccidentReportFilterBean.DataBean.ProvinceListBean> provinces) {
        this.context = context;
        this.provinces = provinces;
        this.listType = listType;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Tapping the highlighted row again clears the highlight and returns -1; any other position
     * becomes the highlight and returns 1. For example, with row 2 selected, toggleSelection(2)
     * gives -1, while toggleSelection(4) moves the highlight and gives 1. Both branches call
     * notifyDataSetChanged so the old and new rows are redrawn.
     */
    public int toggleSelection(int position) {
        if (selectedPosition == position) {
            selectedPosition = -1;
            notifyDataSetChanged();
            return -1;
        } else {
            selectedPosition = position;
            notifyDataSetChanged();
            return 1;
        }
    }

    @Override
    public int getItemCount() {
        // The count comes from whichever list the mode uses; a null list shows no rows.
        if(listType == 1){
            return provinces == null ? 0 : provinces.size();
        }else {
            return accidentTypes == null ? 0 : accidentTypes.size();
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if(listType == 1){
            NewsHolder newsHolder = (NewsHolder) holder;
            newsHolder.mName.setText(provinces.get(position).getName());
            // Only the row matching selectedPosition gets main_color. Every other row is set back
            // to color9, so a recycled holder loses any old highlight.
            if (selectedPosition == position) {
                newsHolder.mName.setTextColor(context.getResources().getColor(R.color.main_color));
            } else {
                newsHolder.mName.setTextColor(context.getResources().getColor(R.color.color9));
            }
        }else {
            NewsHolder newsHolder = (NewsHolder) holder;
            newsHolder.mName.setText(accidentTypes.get(position).getName());
            if (selectedPosition == position) {
                newsHolder.mName.setTextColor(context.getResources().getColor(R.color.main_color));
            } else {
                newsHolder.mName.setTextColor(context.getResources().getColor(R.color.color9));
            }
        }
        ((NewsHolder) holder).mName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends the bind-time position in either mode; the caller maps it back to a
                // province or an accident type.
                listener.onItemClick(view, position);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new NewsHolder(this.inflater.inflate(R.layout.accident_report_filter_recycle_item, parent, false));
    }

    public static class NewsHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.accident_report_filter_recycle_item_name)
        TextView mName;

        public NewsHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            com.zhy.autolayout.e.b_2.g(itemView);
        }
    }

    public void setItemClickListener(FilterItemClickListener listener) {
        this.listener = listener;
    }

    public interface FilterItemClickListener {
        void onItemClick(View view, int position);
    }
}
