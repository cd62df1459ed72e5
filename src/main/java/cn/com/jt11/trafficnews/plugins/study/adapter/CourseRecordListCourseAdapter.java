/*
 * Shows studied courses in a RecyclerView, one row per course record, with a progress ring, a
 * percentage, the name, studied and total time, and exercise counts. The constructor keeps the
 * caller's list and a display type. onCreateViewHolder inflates the row, NewsHolder binds its
 * views through ButterKnife, and onBindViewHolder fills them from the item at the given position.
 * Row taps go to the listener from setItemClickListener, which the click handler calls directly.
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

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.common.utils.SystemUtils;
import cn.com.jt11.trafficnews.plugins.news.view.readprogress.CircleProgressView;
import cn.com.jt11.trafficnews.plugins.study.data.bean.course.CourseRecordListBean;

import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

/**
 * Function:      学习记录列表适配器【课程】
 */

public class CourseRecordListCourseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context   context;
    private LayoutInflater inflater;
    // 为 1 时，未完成的课程显示 mMake 标签
    private       int type;

    /**
     * The caller's list, stored as passed in. A null list counts as zero rows in getItemCount.
     */
    private List<CourseRecordListBean.DataBean.StudentCourseRecordsBean.StudentCoursesBean> items;

    //item 点击回调
    private CourseRecordItemClickListener clickListener;

    public CourseRecordListCourseAdapter(Context context,
                                         List<CourseRecordListBean.DataBean.StudentCourseRecordsBean.StudentCoursesBean> data_Video_List, int type) {
        this.context = context;
        this.items = data_Video_List;
        this.type = type;
        // The inflater is created once from the context and reused for every row created in
        // onCreateViewHolder.
        inflater = LayoutInflater.from(context);
    }

    public void setItemClickListener(CourseRecordItemClickListener clickListener) {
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
        // All field updates share one try block. If any getter or view call throws, the rest of
        // this row's updates are skipped and the exception is printed. The click listener below is
        // still attached.
        try {
            ((NewsHolder) viewHolder).mCourseType.setText(items.get(position).getCategoryName());
            ((NewsHolder) viewHolder).mItembg.setBackgroundResource(R.drawable.exam_bg_2);
            ((NewsHolder) viewHolder).mProgress.setProgressColor(context.getResources().getColor(R.color.colord39a31));
            ((NewsHolder) viewHolder).mtv.setTextColor(context.getResources().getColor(R.color.colord39a31));
            ((NewsHolder) viewHolder).mExerciseNum.setTextColor(context.getResources().getColor(R.color.colord39a31));
            ((NewsHolder) viewHolder).mProgress.setProgress(items.get(position).getProgress());
            ((NewsHolder) viewHolder).mStatus.setVisibility(View.VISIBLE);
            // A progress below 100 counts as unfinished. For example, 75 gets the undone icon and,
            // when type is 1, the mMake marker. A value of 100 or more gets the completed icon and
            // hides mMake. Both branches set mMake's visibility, so a recycled holder has its
            // marker reset whenever the bind gets this far.
            if (items.get(position).getProgress() < 100) {
                ((NewsHolder) viewHolder).mStatus.setImageResource(R.drawable.course_record_undone);
                if (type == 1) {
                    ((NewsHolder) viewHolder).mMake.setVisibility(View.VISIBLE);
                } else {
                    ((NewsHolder) viewHolder).mMake.setVisibility(View.GONE);
                }
            } else {
                ((NewsHolder) viewHolder).mStatus.setImageResource(R.drawable.course_record_completed);
                ((NewsHolder) viewHolder).mMake.setVisibility(View.GONE);
            }

            ((NewsHolder) viewHolder).mProgressText.setText(items.get(position).getProgress() + "%");
            ((NewsHolder) viewHolder).mTitle.setText(items.get(position).getName());
            ((NewsHolder) viewHolder).mSchedule.setText(SystemUtils.formatDurationChinese(items.get(position).getUserPeriodTotal(), true) + "/" + SystemUtils.formatDurationChinese(items.get(position).getPeriodTotal(), true));
            ((NewsHolder) viewHolder).mExerciseNum.setText(items.get(position).getUserQuestionTotal() + "/" + items.get(position).getQuestionTotal());
        } catch (Exception e) {
            // A failed row stays partly filled, keeping whatever the recycled holder showed
            // before.
            e.printStackTrace();
        }
        ((NewsHolder) viewHolder).itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the value captured when this row was bound, not looked up at click
                // time.
                clickListener.onItemClick(v, position);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent root, so the row view is returned unattached for the
        // RecyclerView to add.
        View view = inflater.inflate(R.layout.course_record_recycle_course_item, null);
        NewsHolder holder = new NewsHolder(view);
        return holder;
    }


    /**
     * Holds one row's views. The fields are package-visible so that the generated binding class in
     * the same package can assign them.
     */
    public static class NewsHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.course_record_item_progress)//进度
                CircleProgressView mProgress;
        @BindView(R.id.course_record_item_progress_text)//进度 百分号
                TextView mProgressText;
        @BindView(R.id.course_record_item_title)//名称
                TextView mTitle;
        @BindView(R.id.course_record_item_schedule)//课程进度
                TextView mSchedule;
        @BindView(R.id.course_record_item_exercise_num)//已完成题数/总题数
                TextView mExerciseNum;
        @BindView(R.id.course_record_item_type)//课程标签
                TextView mCourseType;
        @BindView(R.id.course_record_item_tv)
                TextView mtv;
        @BindView(R.id.course_list_recycle_item_bg)//整体背景
                AutoLinearLayout mItembg;
        @BindView(R.id.course_record_item_status)//完成状态
                ImageView mStatus;
        @BindView(R.id.course_list_recycle_item_make)//未完成且 type 为 1 时显示的标签
                ImageView mMake;

        public NewsHolder(View v) {
            super(v);
            // AutoUtils.autoSize adjusts the row's layout sizes before ButterKnife assigns the
            // view fields.
            AutoUtils.autoSize(v);
            // ButterKnife.bind fills the @BindView fields below from v through the generated
            // NewsHolder binding.
            ButterKnife.bind(this, v);
        }
    }

    /**
     * Receives the tapped row view and the position it was bound with.
     */
    public interface CourseRecordItemClickListener {
        void onItemClick(View view, int position);
    }
}
