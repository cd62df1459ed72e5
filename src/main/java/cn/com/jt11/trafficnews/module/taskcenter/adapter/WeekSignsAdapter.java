/*
 * Shows one row per weekday entry with the day's label and a "+" reward amount. The background of
 * the amount depends on isSign: 0 selects signin_recycle_item_jtb_n and 1 selects
 * signin_recycle_item_jtb_y.
 */
package cn.com.jt11.trafficnews.module.taskcenter.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.plugins.taskcenter.data.bean.taskcenter.TaskCenterBean;

import java.util.List;

//连续签到适配器
public class WeekSignsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private LayoutInflater inflater;
    private Context context;
    /**
     * Held by reference from the caller; a null list yields zero rows.
     */
    private List<TaskCenterBean.DataBean.WeekSignsInfosBean> items;

    public WeekSignsAdapter(Context context, List<TaskCenterBean.DataBean.WeekSignsInfosBean> items) {
        this.context = context;
        this.items = items;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder myViewHolder = (ViewHolder) holder;
        myViewHolder.week.setText(items.get(position).getWeek());
        // Concatenation turns a jtb of 5 into "+5".
        myViewHolder.jtb.setText("+" + items.get(position).getJtb());

        // Values other than 0 or 1 match neither branch and leave the background unchanged.
        if(items.get(position).getIsSign()==0){
            myViewHolder.jtb.setBackgroundResource(R.drawable.signin_recycle_item_jtb_n);
        } else if(items.get(position).getIsSign()==1){
            myViewHolder.jtb.setBackgroundResource(R.drawable.signin_recycle_item_jtb_y);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.signin_recycle_item, parent, false);
        return new ViewHolder(view);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public TextView week;
        public TextView jtb;

        public ViewHolder(View view) {
            super(view);
            com.zhy.autolayout.e.b_2.g(view);
            week = (TextView) view.findViewById(R.id.signin_recycle_item_text);
            jtb = (TextView) view.findViewById(R.id.signin_recycle_item_jtb);
        }
    }
}
