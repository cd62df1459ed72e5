/*
 * Shows the daily task list in a RecyclerView, with one inflated daily_task_recycle_item row per
 * TaskByDayBean showing its rule name, ext1, ext2 and icon text. Each holder looks up its four
 * views once. It wires the row button to the listener set through setItemListener, which receives
 * the clicked view and the holder's position.
 */
package cn.com.jt11.trafficnews.plugins.taskcenter.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.plugins.taskcenter.data.bean.taskcenter.TaskCenterBean;
import com.zhy.autolayout.c.b_2;

import java.util.List;

public class DailyTaskAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private LayoutInflater inflater;
    private List<TaskCenterBean.DataBean.TaskByDayBean> dataList;
    /**
     * Static, so every DailyTaskAdapter instance and every holder share it.
     */
    private static DailyTaskItemListener listener;

    /**
     * The list is stored by reference, so later changes the caller makes to it appear once this
     * adapter is notified. A null list is accepted.
     */
    public DailyTaskAdapter(Context context, List<TaskCenterBean.DataBean.TaskByDayBean> List) {
        this.context = context;
        this.dataList = List;
        this.inflater = LayoutInflater.from(this.context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DailyTaskViewHolder(inflater.inflate(R.layout.daily_task_recycle_item, parent, false));
    }

    /**
     * Every field is rewritten on each bind, so a recycled holder never shows text from its
     * previous row.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ((DailyTaskViewHolder) holder).taskName.setText(dataList.get(position).getRuleName());
        ((DailyTaskViewHolder) holder).jtb.setText(dataList.get(position).getExt1());
        ((DailyTaskViewHolder) holder).caption.setText(dataList.get(position).getExt2());
        ((DailyTaskViewHolder) holder).button.setText(dataList.get(position).getIconText());
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be attached before any data is
        // available.
        return dataList == null ? 0 : dataList.size();
    }

    /**
     * Static nested holder: it reaches the listener only because that field is static too.
     */
    public static class DailyTaskViewHolder extends RecyclerView.ViewHolder {
        public TextView taskName, jtb;
        public TextView caption;
        public Button button;

        public DailyTaskViewHolder(View itemView) {
            super(itemView);
            b_2.e(itemView);
            taskName = (TextView) itemView.findViewById(R.id.daily_task_recycle_item_taskname);
            jtb = (TextView) itemView.findViewById(R.id.daily_task_recycle_item_jtb);
            caption = (TextView) itemView.findViewById(R.id.daily_task_recycle_item_caption);
            button = (Button) itemView.findViewById(R.id.daily_task_recycle_item_button);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read from the holder when the click happens, not captured in
                    // onBindViewHolder.
                    listener.onItemClick(v, getPosition());
                }
            });
        }
    }

    public interface DailyTaskItemListener {
        void onItemClick(View view, int postion);
    }

    /**
     * Writes the static field, so this replaces a listener set through any other DailyTaskAdapter
     * instance.
     */
    public void setItemListener(DailyTaskItemListener listener) {
        this.listener = listener;
    }
}
