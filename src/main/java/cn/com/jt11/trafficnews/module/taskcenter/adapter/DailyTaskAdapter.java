/*
 * Binds daily task entries to daily_task_recycle_item rows, showing the rule name, ext1, ext2 and
 * the button text. A click on a row's button is forwarded, together with the row's position, to
 * the OnDailyTaskClickListener given to setClickListener. The static ViewHolder reaches that
 * listener through the adapter reference that onCreateViewHolder assigns to it.
 */
package cn.com.jt11.trafficnews.module.taskcenter.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.plugins.taskcenter.data.bean.taskcenter.TaskCenterBean;

import java.util.List;

//每日任务适配器
public class DailyTaskAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private LayoutInflater inflater;
    private Context context;
    /**
     * Held by reference, so later changes by the caller show up after a notify call; null yields
     * zero rows.
     */
    private List<TaskCenterBean.DataBean.TaskByDayBean> items;

    public DailyTaskAdapter(Context context, List<TaskCenterBean.DataBean.TaskByDayBean> items) {
        this.context = context;
        this.items = items;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Holders read the field at click time, so calling this again also changes the handling for
     * rows already created.
     */
    public void setClickListener(OnDailyTaskClickListener listener) {
        this.clickListener = listener;
    }

    /**
     * The listener belongs to this adapter instance.
     * Clicks made before any listener is set are ignored.
     */
    private OnDailyTaskClickListener clickListener;

    // 任务按钮点击事件接口
    public interface OnDailyTaskClickListener {
        void onItemButtonClick2(View view, int position);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates this ViewHolder type.
        ViewHolder myViewHolder = (ViewHolder) holder;
        myViewHolder.taskName.setText(items.get(position).getRuleName());
        myViewHolder.jtb.setText(items.get(position).getExt1());
        myViewHolder.caption.setText(items.get(position).getExt2());
        myViewHolder.button.setText(items.get(position).getIconText());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.daily_task_recycle_item, parent, false);
        ViewHolder holder = new ViewHolder(view);
        // The static holder has no reference to the adapter of its own; without this assignment
        // the null check in the click handler drops every click.
        holder.adapter = this;
        return holder;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public TextView taskName;
        public TextView jtb;
        public TextView caption;
        public Button button;
        private DailyTaskAdapter adapter;

        public ViewHolder(View view) {
            super(view);
            com.zhy.autolayout.e.b_2.g(view);
            taskName = (TextView) view.findViewById(R.id.daily_task_recycle_item_taskname);
            jtb = (TextView) view.findViewById(R.id.daily_task_recycle_item_jtb);
            caption = (TextView) view.findViewById(R.id.daily_task_recycle_item_caption);
            button = (Button) view.findViewById(R.id.daily_task_recycle_item_button);
            // The listener is attached once per holder, and getPosition is read when the click
            // happens, so a recycled holder reports the row it currently shows.
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (adapter != null && adapter.clickListener != null) {
                        adapter.clickListener.onItemButtonClick2(v, getPosition());
                    }
                }
            });
        }
    }
}
