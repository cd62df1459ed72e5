/*
 * Lists exercise types as rows with an icon and a name. onCreateViewHolder inflates the row, and
 * NewsHolder binds its two views. onBindViewHolder sets the name, loads getIcoImg into the icon
 * through Glide, and passes row taps with their position to the listener from
 * setOnItemClickListener.
 */
package cn.com.jt11.trafficnews.plugins.study.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.plugins.study.data.bean.study.StudyBean;

import java.util.List;

/**
 * @name TrafficNews
 * @class name：cn.com.jt11.trafficnews.plugins.study.adapter
 * @class 学习练习类型适配器
 */
public class PrimevalStudyPracticeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private LayoutInflater inflater;

    private Context context;

    private List<StudyBean.DataBean.ExercisesBean> items;

    private PrimevalStudyPracticeAdapter.OnPrimevalItemClickListener listener;

    public PrimevalStudyPracticeAdapter(Context context, List<StudyBean.DataBean.ExercisesBean> items) {
        this.context = context;
        this.items = items;
        inflater = LayoutInflater.from(context);
    }

    public void setOnItemClickListener(PrimevalStudyPracticeAdapter.OnPrimevalItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, giving zero rows.
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder mHolder, final int position) {
        NewsHolder holder = (NewsHolder) mHolder;
        holder.mText.setText(items.get(position).getName());
        // Glide.with(context) ties the load to that context's lifecycle, and loading into a
        // recycled ImageView replaces any earlier request for that view.
        Glide.with(context).load(items.get(position).getIcoImg()).into(holder.mImg);
        // The handler calls the listener directly, so one has to be set before rows can be tapped.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(v, position);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself, while the parent
        // still supplies its layout params.
        View view = inflater.inflate(R.layout.primeval_study_practice_recycle_item, parent, false);
        PrimevalStudyPracticeAdapter.NewsHolder mHolder = new PrimevalStudyPracticeAdapter.NewsHolder(view);
        return mHolder;
    }

    public static class NewsHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.primeval_study_practice_recycle_item_img)
        ImageView mImg;

        @BindView(R.id.primeval_study_practice_recycle_item_text)
        TextView mText;

        /**
         * The row goes to com.zhy.autolayout.e.b_2.g before ButterKnife.bind fills mImg and mText.
         */
        public NewsHolder(View itemView) {
            super(itemView);
            com.zhy.autolayout.e.b_2.g(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnPrimevalItemClickListener {
        public void onItemClick(View view, int position);
    }
}
