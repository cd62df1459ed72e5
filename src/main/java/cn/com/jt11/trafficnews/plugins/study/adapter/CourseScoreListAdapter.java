/*
 * Lists course ratings in a RecyclerView, each row showing who rated, when, a star score and the
 * comment text. The adapter keeps the caller's list and inflates one row layout per holder.
 * onBindViewHolder copies the item at the position into the holder's views, which ButterKnife
 * bound in NewsHolder's constructor. Row taps are passed with their position to the listener set
 * through setItemClickListener.
 */
package cn.com.jt11.trafficnews.plugins.study.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.plugins.study.data.bean.course.CourseScoreBean;

import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

/**
 * Function:      课程评分列表适配器
 */

public class CourseScoreListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context   context;
    private LayoutInflater inflater;

    /**
     * Kept as passed in. A null list is reported as zero items.
     */
    private List<CourseScoreBean.DataBean.ListBean> items;

    //item 点击回调
    private CourseScoreItemClickListener clickListener;

    public CourseScoreListAdapter(Context context, List<CourseScoreBean.DataBean.ListBean> data_ListVideo) {
        this.context = context;
        this.items = data_ListVideo;
        inflater = LayoutInflater.from(context);
    }

    public void setItemClickListener(CourseScoreItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public int getItemCount() {
        if (null == items) {
            return 0;
        }
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        // The four updates share one try block. If one throws, the later updates for this row are
        // skipped and the exception is printed, but the click listener below is still set.
        try {
            ((NewsHolder) viewHolder).mSource.setText(items.get(position).getOperatorName());
            ((NewsHolder) viewHolder).mTime.setText(items.get(position).getStringCreateTime());
            ((NewsHolder) viewHolder).mStar.setRating(items.get(position).getScore());
            ((NewsHolder) viewHolder).mContent.setText(items.get(position).getContent());
        } catch (Exception e) {
            e.printStackTrace();
        }
        ((NewsHolder) viewHolder).itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the position captured when the row was bound.
                clickListener.onItemClick(v, position);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false lets the layout's root params apply while leaving
        // attachment to the RecyclerView.
        View view = inflater.inflate(R.layout.course_score_list_recycle_item, parent, false);
        NewsHolder holder = new NewsHolder(view);
        return holder;
    }


    /**
     * Package-visible fields let the generated binding class assign the four views.
     */
    public static class NewsHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.course_score_list_recycle_item_source)//来源者
                TextView mSource;
        @BindView(R.id.course_score_list_recycle_item_time)//时间
                TextView mTime;
        @BindView(R.id.course_score_list_recycle_item_star)//星级
                RatingBar mStar;
        @BindView(R.id.course_score_list_recycle_item_content)//内容
                TextView mContent;

        public NewsHolder(View v) {
            super(v);
            AutoUtils.autoSize(v);
            ButterKnife.bind(this, v);
        }
    }

    /**
     * Callback for taps on a whole rating row, given the row view and its bound position.
     */
    public interface CourseScoreItemClickListener {
        void onItemClick(View view, int position);
    }
}
