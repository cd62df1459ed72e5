/*
 * Lists provinces by area name and marks one of them as selected. The selected row shows its line
 * and uses main_color text on a white background; every other row hides the line and uses the
 * color3 text and colorf3f4 background resources. A tap reports the row position to the listener.
 * The adapter never changes selectedPosition itself, so the caller must call setSelectedPosition
 * and have rows rebound to move the highlight.
 */
package cn.com.jt11.trafficnews.plugins.study.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.plugins.study.data.bean.city.SelectCityBean;

import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class SelectProvinceListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<SelectCityBean.DataBean> provinces;
    private LayoutInflater inflater;
    /**
     * -1 matches no row index, so at first no province is highlighted.
     */
    private int selectedPosition = -1;

    private OnProvinceClickListener listener;
    //接口回调的设定
    public interface OnProvinceClickListener {
        void onItemClick(View view, int position);
    }

    public SelectProvinceListAdapter(Context context, List<SelectCityBean.DataBean> provinces) {
        this.context=context;
        this.provinces=provinces;
        inflater = LayoutInflater.from(context);
    }

    public void setListener(OnProvinceClickListener listener) {
        this.listener = listener;
    }

    /**
     * Only stores the index; rows already on screen keep their current look until they are bound
     * again.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @Override
    public int getItemCount() {
        // A null list counts as no provinces.
        if (provinces == null) {
            return 0;
        } else {
            return provinces.size();
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder myViewHolder, final int position) {
        ((NewsHolder)myViewHolder).ItemName.setText(provinces.get(position).getAreaName());
        // Both branches set the line visibility, the text colour and the background, so a recycled
        // holder never carries over the previous row's highlight.
        if (selectedPosition==position){
            ((NewsHolder) myViewHolder).line.setVisibility(View.VISIBLE);
            ((NewsHolder)myViewHolder).ItemName.setTextColor(context.getResources().getColor(R.color.main_color));
            ((NewsHolder)myViewHolder).ItemName.setBackgroundResource(R.color.white);
        }else {
            ((NewsHolder) myViewHolder).line.setVisibility(View.GONE);
            ((NewsHolder)myViewHolder).ItemName.setTextColor(context.getResources().getColor(R.color.color3));
            ((NewsHolder)myViewHolder).ItemName.setBackgroundResource(R.color.colorf3f4);
        }

        ((NewsHolder)myViewHolder).itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the bound position only; moving the highlight is left to the listener's
                // caller.
                listener.onItemClick(v, position);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.select_province_list_recycle_item, parent, false);
        return new NewsHolder(view);
    }

    public static class NewsHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.select_province_list_recycle_name)
        TextView ItemName;
        @BindView(R.id.select_province_list_recycle_line)
        View line;
        public NewsHolder(View itemView) {
            super(itemView);
            AutoUtils.g(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
