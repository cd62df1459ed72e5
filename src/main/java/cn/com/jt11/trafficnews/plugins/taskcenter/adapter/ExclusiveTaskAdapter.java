/*
 * Shows the exclusive task list using the daily task row layout and ids. Each SpecialTaskBean
 * supplies the name, ext1 and ext2 texts, and its isBinding string picks how the row button looks.
 * With "0" the button shows the bean's icon text in white on the successive_signin background;
 * with "1" it shows a fixed label in color9 on the successive_signin_ok background. Button clicks
 * go, with the holder's position, to the listener kept in a static field.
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

public class ExclusiveTaskAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private LayoutInflater inflater;
    private List<TaskCenterBean.DataBean.SpecialTaskBean> dataList;
    /**
     * Static, so every ExclusiveTaskAdapter instance and every holder share one listener; the
     * latest setItemListener call wins.
     */
    private static ExclusiveTaskItemListener listener;

    /**
     * The list is kept by reference and may be null; getItemCount then reports zero rows.
     */
    public ExclusiveTaskAdapter(Context context, List<TaskCenterBean.DataBean.SpecialTaskBean> List) {
        this.context = context;
        this.dataList = List;
        this.inflater = LayoutInflater.from(this.context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates the same layout as DailyTaskAdapter, which is why the holder below looks up
        // daily_task_recycle_item ids.
        return new ExclusiveTaskViewHolder(inflater.inflate(R.layout.daily_task_recycle_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ((ExclusiveTaskViewHolder) holder).taskName.setText(dataList.get(position).getRuleName());
        ((ExclusiveTaskViewHolder) holder).jtb.setText(dataList.get(position).getExt1());
        ((ExclusiveTaskViewHolder) holder).caption.setText(dataList.get(position).getExt2());

        // The null check comes first because equals is called on the returned value. With null,
        // the button's text, color and background are left as they were.
        if (dataList.get(position).getIsBinding() != null) {
            // Only "0" and "1" are handled, compared as strings. Both branches set text, color and
            // background together, so a holder recycled from a "1" row to a "0" row is fully
            // restyled; any other value changes nothing.
            if (dataList.get(position).getIsBinding().equals("0")) {
                ((ExclusiveTaskViewHolder) holder).button.setText(dataList.get(position).getIconText());
                ((ExclusiveTaskViewHolder) holder).button.setTextColor(context.getResources().getColor(R.color.white));
                ((ExclusiveTaskViewHolder) holder).button.setBackgroundResource(R.drawable.taskcenter_fragment_successive_signin_bg);
            } else if (dataList.get(position).getIsBinding().equals("1")) {
                ((ExclusiveTaskViewHolder) holder).button.setText("已绑定");
                ((ExclusiveTaskViewHolder) holder).button.setTextColor(context.getResources().getColor(R.color.color9));
                ((ExclusiveTaskViewHolder) holder).button.setBackgroundResource(R.drawable.taskcenter_fragment_successive_signin_ok_bg);
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        return dataList == null ? 0 : dataList.size();
    }

    public static class ExclusiveTaskViewHolder extends RecyclerView.ViewHolder {
        public TextView taskName, jtb;
        public TextView caption;
        public Button button;

        public ExclusiveTaskViewHolder(View itemView) {
            super(itemView);
            b_2.e(itemView);
            taskName = (TextView) itemView.findViewById(R.id.daily_task_recycle_item_taskname);
            jtb = (TextView) itemView.findViewById(R.id.daily_task_recycle_item_jtb);
            caption = (TextView) itemView.findViewById(R.id.daily_task_recycle_item_caption);
            button = (Button) itemView.findViewById(R.id.daily_task_recycle_item_button);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position comes from the holder at click time rather than from the bind
                    // call.
                    listener.onItemClick(v, getPosition());
                }
            });
        }
    }

    public interface ExclusiveTaskItemListener {
        void onItemClick(View view, int postion);
    }

    /**
     * Assigns the static field, replacing a listener set through any other instance of this
     * adapter.
     */
    public void setItemListener(ExclusiveTaskItemListener listener) {
        this.listener = listener;
    }
}
