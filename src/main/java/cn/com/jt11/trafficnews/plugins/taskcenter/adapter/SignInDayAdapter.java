/*
 * Renders the week's sign-in strip, one signin_recycle_item row per WeekSignsInfosBean. Each row
 * shows the week label and the reward amount prefixed with "+", and the bean's isSign value
 * chooses the reward background. The adapter only renders the list passed to the constructor and
 * has no click handling.
 */
package cn.com.jt11.trafficnews.plugins.taskcenter.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.plugins.taskcenter.data.bean.taskcenter.TaskCenterBean;
import com.zhy.autolayout.c.b_2;

import java.util.List;

public class SignInDayAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private LayoutInflater inflater;
    /**
     * Kept by reference; a null list means no rows.
     */
    private List<TaskCenterBean.DataBean.WeekSignsInfosBean> dataList;

    public SignInDayAdapter(Context context, List<TaskCenterBean.DataBean.WeekSignsInfosBean> List) {
        this.context = context;
        this.dataList = List;
        this.inflater = LayoutInflater.from(this.context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SignInDayViewHolder(inflater.inflate(R.layout.signin_recycle_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ((SignInDayViewHolder) holder).weekText.setText(dataList.get(position).getWeek());
        ((SignInDayViewHolder) holder).jtbText.setText("+" + dataList.get(position).getJtb());

        // An isSign of 0 selects the _n background and 1 selects the _y background. Any other
        // value leaves the background from an earlier bind of a recycled holder.
        if (dataList.get(position).getIsSign() == 0) {
            ((SignInDayViewHolder) holder).jtbText.setBackgroundResource(R.drawable.signin_recycle_item_jtb_n);
        } else if (dataList.get(position).getIsSign() == 1) {
            ((SignInDayViewHolder) holder).jtbText.setBackgroundResource(R.drawable.signin_recycle_item_jtb_y);
        }
    }

    @Override
    public int getItemCount() {
        // A null list is reported as zero items.
        return dataList == null ? 0 : dataList.size();
    }

    public static class SignInDayViewHolder extends RecyclerView.ViewHolder {
        /**
         * Looked up once per holder in the constructor and reused across binds.
         */
        public TextView weekText, jtbText;

        public SignInDayViewHolder(View itemView) {
            super(itemView);
            b_2.e(itemView);
            weekText = (TextView) itemView.findViewById(R.id.signin_recycle_item_text);
            jtbText = (TextView) itemView.findViewById(R.id.signin_recycle_item_jtb);
        }
    }
}
