/*
 * Lists dictionary entries as rows of a bottom menu, showing each entry's name and drawing the one
 * whose value matches the selected value in a highlight colour. The caller supplies the list at
 * construction and may later set the selected value and a click listener. Each row hides its
 * divider when it is the last one. Row clicks go to the listener with the row position, so the
 * caller decides what a choice does.
 */
package cn.com.jt11.trafficnews.plugins.carlog.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.plugins.carlog.bean.CarLogCommonBean;

import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class BottomMenuDialogRecyclerviewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<CarLogCommonBean.DataBean> dataList;
    private LayoutInflater inflater;
    /**
     * Compared with each entry's dict value; null or empty means no row is highlighted.
     */
    private String selectedValue;

    public BottomMenuDialogRecyclerviewAdapter(Context context, List<CarLogCommonBean.DataBean> dataList) {
        this.context = context;
        this.dataList = dataList;
        this.inflater = LayoutInflater.from(context);
    }

    public void setSelectedValue(String selectedValue) {
        this.selectedValue = selectedValue;
        // Redraws every row, since both the newly and the previously highlighted rows may need a
        // different colour.
        notifyDataSetChanged();
    }
    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new NewsHolder(inflater.inflate(R.layout.bottom_menu_dialog_recycle_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, @SuppressLint("RecyclerView") int position) {
        NewsHolder holder = (NewsHolder) viewHolder;
        holder.mName.setText(dataList.get(position).getDictName());
        // Both branches set a colour, so a reused holder never keeps the highlight of an earlier
        // row.
        if (!TextUtils.isEmpty(selectedValue) && selectedValue.equals(dataList.get(position).getDictValue())){
            holder.mName.setTextColor(context.getResources().getColor(R.color.main2_color));
        }else {
            holder.mName.setTextColor(context.getResources().getColor(R.color.color3));
        }
        // The last row hides its divider; for a list of 4 entries only position 3 loses it.
        if (position == dataList.size()-1){
            holder.mLine.setVisibility(View.GONE);
        }else {
            holder.mLine.setVisibility(View.VISIBLE);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(v, position);
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so RecyclerView reuses a holder only for the row
        // at the same position.
        return position;
    }

    public static class NewsHolder extends RecyclerView.ViewHolder {

       @BindView(R.id.bottom_menu_dialog_recycle_item_name)
        TextView mName;
       @BindView(R.id.bottom_menu_dialog_recycle_item_line)
        View mLine;
        public NewsHolder(View itemView) {
            super(itemView);
            // Finds the matching ViewBinding class, which fills mName and mLine from itemView.
            ButterKnife.bind(this, itemView);
            AutoUtils.g(itemView);
        }
    }
    private OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
