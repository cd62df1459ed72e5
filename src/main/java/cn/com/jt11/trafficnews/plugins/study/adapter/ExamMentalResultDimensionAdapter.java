/*
 * Shows the dimensions of a mental test result as RecyclerView rows, each pairing a dimension name
 * with its description. onCreateViewHolder inflates the row layout into a NewsHolder bound through
 * ButterKnife. onBindViewHolder copies the name and description of the item at the same position.
 * The rows are display-only: the adapter offers no listener.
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
import cn.com.jt11.trafficnews.plugins.study.data.bean.exam.ExamMentalResultBean;

import java.util.List;

public class ExamMentalResultDimensionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;

    private List<ExamMentalResultBean.DataBean.DimensionalResultVOListBean> items;

    private LayoutInflater inflater;

    public ExamMentalResultDimensionAdapter(Context context, List<ExamMentalResultBean.DataBean.DimensionalResultVOListBean> items) {
        this.context = context;
        this.items = items;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, so onBindViewHolder is then never called.
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because onCreateViewHolder creates nothing but NewsHolder.
        NewsHolder holder = (NewsHolder) viewHolder;
        holder.mName.setText(items.get(position).getDimensionalName());
        holder.mText.setText(items.get(position).getDescription());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //倒入布局
        View view = inflater.inflate(R.layout.exam_mental_result_dimension_item, parent, false);
        return new NewsHolder(view);
    }

    /**
     * Holds the two text views of one row, assigned when ButterKnife.bind runs in the constructor.
     */
    public static class NewsHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.exam_mental_result_dimension_item_name)
        TextView mName;
        @BindView(R.id.exam_mental_result_dimension_item_text)
        TextView mText;

        public NewsHolder(View view) {
            super(view);
            com.zhy.autolayout.e.b_2.g(view);
            ButterKnife.bind(this, view);
        }
    }
}
