/*
 * Shows accident types as a list of labelled buttons and reports taps to a caller-supplied
 * listener. The adapter keeps a reference to the caller's list and reads it on every bind, so
 * changes to an entry's select flag appear once the caller notifies the adapter. Each row's look
 * depends only on that flag: 1 draws the selected style and any other value draws the unselected
 * one. Taps go to the listener passed to setItemClickListener, which has to be set before the
 * first tap.
 */
package cn.com.jt11.trafficnews.plugins.statistics.adapter;

import android.content.Context;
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

import java.util.List;

/**
 * 类描述:   事故分类列表数据适配器
 */

public class AccidentClassificationRecyclerviewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private LayoutInflater inflater;
    private Context context;
    private List<FilterDataBean.DataBean.AccidentTypeListBean> accidentTypes;
    private ClassificationItemClickListener listener;

    public AccidentClassificationRecyclerviewAdapter(
            Context context, List<FilterDataBean.DataBean.AccidentTypeListBean> accidentTypes) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.accidentTypes = accidentTypes;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView shows no rows.
        return accidentTypes == null ? 0 : accidentTypes.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        NewsHolder newsHolder = (NewsHolder) holder;
        TextViewCompat.setAutoSizeTextTypeWithDefaults(newsHolder.mClassification, 1);
        // Turns on uniform auto-sizing, then bounds it so the label shrinks from 16 down to 6 in
        // steps of 1, with unit code 2 being TypedValue.COMPLEX_UNIT_SP. Long type names therefore
        // fit inside the button.
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(newsHolder.mClassification, 6, 16, 1, 2);
        newsHolder.mClassification.setText(accidentTypes.get(position).getName());
        // Selected entries get white text on filter_button_y. Any other flag value, including 0,
        // gets color6 text on filter_button_n, so rebinding a recycled holder always resets both
        // colour and background.
        if(accidentTypes.get(position).getIsSelect() == 1){
            newsHolder.mClassification.setTextColor(context.getResources().getColor(R.color.white));
            newsHolder.mClassification.setBackgroundResource(R.drawable.filter_button_y);
        }else{
            newsHolder.mClassification.setTextColor(context.getResources().getColor(R.color.color6));
            newsHolder.mClassification.setBackgroundResource(R.drawable.filter_button_n);
        }
        newsHolder.mClassification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the position this row had when it was bound; the listener decides what
                // selection to change.
                listener.onItemClick(view, position);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new NewsHolder(this.inflater.inflate(R.layout.accident_classification_recycle_item, parent, false));
    }

    /**
     * Holder for one row; ButterKnife.bind fills mClassification from the inflated layout in the
     * constructor.
     */
    public static class NewsHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.classification)
        TextView mClassification;

        public NewsHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            com.zhy.autolayout.e.b_2.g(itemView);
        }
    }

    public void setItemClickListener(ClassificationItemClickListener listener) {
        this.listener = listener;
    }

    public interface ClassificationItemClickListener {
        void onItemClick(View view, int position);
    }
}
