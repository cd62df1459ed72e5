/*
 * Binds special task entries to rows showing the rule name, ext1 and ext2, using the same row
 * layout and view ids as the daily task list. The row button's look depends on isBinding: "0"
 * shows the item's icon text in white on the sign-in background, and "1" shows the fixed text
 * "已绑定" in color9 on the finished background. A button click is forwarded with the row position to
 * the OnSpecialTaskClickListener, which the static ViewHolder reaches through the adapter
 * reference set in onCreateViewHolder.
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

//特殊任务适配器
public class SpecialTaskAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private LayoutInflater inflater;
    private Context context;
    /**
     * Held by reference from the caller; a null list yields zero rows.
     */
    private List<TaskCenterBean.DataBean.SpecialTaskBean> items;

    public SpecialTaskAdapter(Context context, List<TaskCenterBean.DataBean.SpecialTaskBean> items) {
        this.context = context;
        this.items = items;
        inflater = LayoutInflater.from(context);
    }

    public void setClickListener(OnSpecialTaskClickListener listener) {
        this.clickListener = listener;
    }

    /**
     * The listener belongs to this adapter instance.
     * Clicks made before any listener is set are ignored.
     */
    private OnSpecialTaskClickListener clickListener;

    // 任务按钮点击事件接口
    public interface OnSpecialTaskClickListener {
        void onItemButtonClick(View view, int position);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder myViewHolder = (ViewHolder) holder;
        myViewHolder.taskName.setText(items.get(position).getRuleName());
        myViewHolder.jtb.setText(items.get(position).getExt1());
        myViewHolder.caption.setText(items.get(position).getExt2());
        // When isBinding is null, or is neither "0" nor "1", both branches are skipped and the
        // button keeps whatever text, colour and background the view already had.
        if (items.get(position).getIsBinding() != null) {
            // Comparison is string equality, so a value such as " 0" would match neither branch.
            if (items.get(position).getIsBinding().equals("0")) {
                myViewHolder.button.setText(items.get(position).getIconText());
                myViewHolder.button.setTextColor(context.getResources().getColor(R.color.white));
                myViewHolder.button.setBackgroundResource(R.drawable.taskcenter_fragment_successive_signin_bg);
            } else if (items.get(position).getIsBinding().equals("1")) {
                myViewHolder.button.setText("已绑定");
                myViewHolder.button.setTextColor(context.getResources().getColor(R.color.color9));
                myViewHolder.button.setBackgroundResource(R.drawable.taskcenter_fragment_successive_signin_ok_bg);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Reuses the daily task row layout, which is why the ids below carry the daily_task
        // prefix.
        View view = inflater.inflate(R.layout.daily_task_recycle_item, parent, false);
        ViewHolder holder = new ViewHolder(view);
        // Without this link the click handler's null check finds no adapter and ignores the click.
        holder.adapter = this;
        return holder;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public TextView taskName;
        public TextView jtb;
        public TextView caption;
        public Button button;
        private SpecialTaskAdapter adapter;

        public ViewHolder(View view) {
            super(view);
            com.zhy.autolayout.e.b_2.g(view);
            taskName = (TextView) view.findViewById(R.id.daily_task_recycle_item_taskname);
            jtb = (TextView) view.findViewById(R.id.daily_task_recycle_item_jtb);
            caption = (TextView) view.findViewById(R.id.daily_task_recycle_item_caption);
            button = (Button) view.findViewById(R.id.daily_task_recycle_item_button);
            // Attached once per holder; getPosition is read at click time, so the reported row
            // stays correct after recycling.
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (adapter != null && adapter.clickListener != null) {
                        adapter.clickListener.onItemButtonClick(v, getPosition());
                    }
                }
            });
        }
    }
}
