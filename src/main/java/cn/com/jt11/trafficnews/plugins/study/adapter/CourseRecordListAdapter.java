/*
 * Shows study records grouped by month. Each row has the month, the studied time against the task
 * time, and a nested list of that month's courses. onBindViewHolder fills a row and gives its
 * nested list a new CourseRecordListCourseAdapter. A click on a nested course reaches the listener
 * set by setOnRecordClickListener as a pair: the month position and the course position.
 */
package cn.com.jt11.trafficnews.plugins.study.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.common.utils.SystemUtils;
import cn.com.jt11.trafficnews.plugins.study.data.bean.course.CourseRecordListBean;

import java.util.List;

/**
 * Description:<学习记录月份列表><br>
 */

public class CourseRecordListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private LayoutInflater mInflater;
    private OnRecordClickListener mItemClickListener;
    /**
     * Monthly records shown by this adapter; a null list gives zero rows.
     */
    private List<CourseRecordListBean.DataBean.StudentCourseRecordsBean> mRecords;

    public CourseRecordListAdapter(Context mContext, List<CourseRecordListBean.DataBean.StudentCourseRecordsBean> records) {
        this.mContext = mContext;
        this.mRecords = records;
        mInflater = LayoutInflater.from(mContext);
    }

    public void setOnRecordClickListener(OnRecordClickListener listener) {
        this.mItemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        // A null record list shows as empty.
        return mRecords == null ? 0 : mRecords.size();
    }

    /**
     * The time text joins two formatted durations with "/": the user's studied total first, then
     * the task total, each formatted by SystemUtils.formatDurationChinese.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ((NewsHolder) holder).mMonth.setText(mRecords.get(position).getStudyTaskTime());
        ((NewsHolder) holder).mTaskTime.setText(SystemUtils.formatDurationChinese(mRecords.get(position).getUserStudyTaskTotal(),true)+ "/" +SystemUtils.formatDurationChinese(mRecords.get(position).getStudyTaskTotal(),true));
        // Only the first month's time text uses the main color; every other row is reset to
        // color6, which also undoes the main color on a recycled row.
        if (position==0){
            ((NewsHolder) holder).mTaskTime.setTextColor(mContext.getResources().getColor(R.color.main_color));
        }else {
            ((NewsHolder) holder).mTaskTime.setTextColor(mContext.getResources().getColor(R.color.color6));
        }
        ((NewsHolder) holder).mRecyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        // Each bind builds a new course adapter from this month's courses and its isPatchStudy
        // value.
        CourseRecordListCourseAdapter courseAdapter = new CourseRecordListCourseAdapter(mContext,mRecords.get(position).getStudentCourses(),mRecords.get(position).getIsPatchStudy());
        ((NewsHolder) holder).mRecyclerview.setAdapter(courseAdapter);
        // The inner handler receives the course position as position1, while position still holds
        // the month position captured when the row was bound.
        courseAdapter.setItemClickListener(new CourseRecordListCourseAdapter.CourseRecordItemClickListener() {
            @Override
            public void onItemClick(View v, int position1) {
                // Forwards both indexes, month first and course second; the outer listener must be
                // set before any course is clicked.
                mItemClickListener.onRecordClick(v,position,position1);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated without a parent, so layout parameters from the row's root element
        // are not applied against the RecyclerView.
        View view = mInflater.inflate(R.layout.course_record_recycle_item, null);
        return new NewsHolder(view);
    }

    public static class NewsHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.course_record_item_month_task)
        TextView mTaskTime;
        @BindView(R.id.course_record_item_month)
        TextView mMonth;
        @BindView(R.id.course_record_item_recyclerview)
        RecyclerView mRecyclerview;

        public NewsHolder(View view) {
            super(view);
            com.zhy.autolayout.e.b_2.g(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Receives the month index as position1 and the course index within that month as position2.
     */
    public interface OnRecordClickListener {
        public void onRecordClick(View v,int position1,int position2);
    }
}
