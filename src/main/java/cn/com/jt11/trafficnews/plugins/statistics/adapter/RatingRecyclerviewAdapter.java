/*
 * Lists the accident-grade filter options as selectable buttons. Each row's label takes its text
 * from the matching AccidentGradeListBean and shrinks its text to fit the button. The row is
 * styled from the bean's isSelect flag, and taps go with the row position to the
 * RatingItemClickListener given to setListener. The adapter never changes isSelect itself, so
 * selection changes and refreshes come from whoever holds the list.
 */
package cn.com.jt11.trafficnews.plugins.statistics.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.widget.TextViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.plugins.statistics.data.FilterDataBean;

import com.zhy.autolayout.e.b_2;

import java.util.List;

public class RatingRecyclerviewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private LayoutInflater inflater;
    private List<FilterDataBean.DataBean.AccidentGradeListBean> dataList;
    private RatingItemClickListener listener;
    private Context context;
    public RatingRecyclerviewAdapter(Context context, List<FilterDataBean.DataBean.AccidentGradeListBean> dataList) {
        this.context = context;
        this.dataList = dataList;
        inflater = LayoutInflater.from(context);
    }

    public void setListener(RatingItemClickListener listener){
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        //自适应文字大小
        TextViewCompat.setAutoSizeTextTypeWithDefaults(((NewsHolder)viewHolder).mName, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM);
        // The first call only switches uniform auto-sizing on. This call replaces the default size
        // range with one from 6sp to 16sp in 1sp steps, so a long grade name shrinks to no less
        // than 6sp.
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(((NewsHolder)viewHolder).mName, 6,16,1, TypedValue.COMPLEX_UNIT_SP);
        ((NewsHolder)viewHolder).mName.setText(dataList.get(position).getName());
        // Only 1 means selected. Both branches set text colour and background so that recycled
        // rows never keep the previous style.
        if (dataList.get(position).getIsSelect()==1){
            ((NewsHolder)viewHolder).mName.setTextColor(context.getResources().getColor(R.color.white));
            ((NewsHolder)viewHolder).mName.setBackgroundResource(R.drawable.filter_button_y);
        }
        else{
            ((NewsHolder)viewHolder).mName.setTextColor(context.getResources().getColor(R.color.color6));
            ((NewsHolder)viewHolder).mName.setBackgroundResource(R.drawable.filter_button_n);
        }
        ((NewsHolder)viewHolder).mName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Requires setListener beforehand. The position passed is the one captured at bind
                // time.
                listener.onItemClick(view,position);
            }
        });
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        return new NewsHolder(inflater.inflate(R.layout.rating_recycle_item, parent, false));
    }

    public static class NewsHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.name) TextView mName;
        public NewsHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            b_2.g(view);
        }
    }

    public interface RatingItemClickListener {
        void onItemClick(View view, int position);
    }

    @Override
    public int getItemCount(){
        // A null list shows no rows.
        return dataList==null ? 0:dataList.size();
    }
}
