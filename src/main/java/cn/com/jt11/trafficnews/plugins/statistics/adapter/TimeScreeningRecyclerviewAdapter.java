/*
 * Lists the time-slot filter options as selectable buttons. Each row shows the name of its
 * TimeSlotListBean and takes the selected or unselected colours from that bean's isSelect flag.
 * Taps are passed with the row position to the TimeScreeningItemClickListener set through
 * setListener. The adapter itself never changes isSelect, so whoever holds the list must update it
 * and refresh the rows.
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
import cn.com.jt11.trafficnews.plugins.statistics.data.FilterDataBean;

import com.zhy.autolayout.e.b_2;

import java.util.List;

public class TimeScreeningRecyclerviewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private LayoutInflater inflater;
    private List<FilterDataBean.DataBean.TimeSlotListBean> dataList;
    private TimeScreeningItemClickListener listener;
    private Context context;
    public TimeScreeningRecyclerviewAdapter(Context context,List<FilterDataBean.DataBean.TimeSlotListBean> dataList) {
        this.context = context;
        this.dataList = dataList;
        inflater = LayoutInflater.from(context);
    }

    public void setListener(TimeScreeningItemClickListener listener){
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        ((NewsHolder)viewHolder).mTime.setText(dataList.get(position).getName());
        // Only the value 1 is selected. Setting colour and background in both branches matters
        // because holders are reused: a row that was selected and is then rebound for an
        // unselected item would otherwise keep the selected text colour and background.
        if (dataList.get(position).getIsSelect()==1){
            ((NewsHolder)viewHolder).mTime.setTextColor(context.getResources().getColor(R.color.white));
            ((NewsHolder)viewHolder).mTime.setBackgroundResource(R.drawable.filter_button_y);
        }
        else{
            ((NewsHolder)viewHolder).mTime.setTextColor(context.getResources().getColor(R.color.color6));
            ((NewsHolder)viewHolder).mTime.setBackgroundResource(R.drawable.filter_button_n);
        }
        ((NewsHolder)viewHolder).mTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // setListener must run before the first tap. The position reported is the one
                // captured when the row was bound.
                listener.onItemClick(view,position);
            }
        });
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        return new NewsHolder(inflater.inflate(R.layout.time_screening_recycle_item, parent, false));
    }

    public static class NewsHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.time) TextView mTime;
        public NewsHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            b_2.g(view);
        }
    }

    public interface TimeScreeningItemClickListener {
        void onItemClick(View view, int position);
    }

    @Override
    public int getItemCount(){
        // A null list counts as empty.
        return dataList==null ? 0:dataList.size();
    }
}
