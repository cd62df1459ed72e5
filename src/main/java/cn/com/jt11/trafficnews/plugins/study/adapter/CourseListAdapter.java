/*
 * Lists courses in a RecyclerView. Each row shows category, title, a progress ring with its
 * percentage, studied time against total time, answered questions against total questions, and a
 * signature or reflection badge. onCreateViewHolder inflates the row and binds NewsHolder.
 * onBindViewHolder fills the row, then attaches three click handlers that report to the
 * OnCourseActionListener given through setOnCourseActionListener. Progress is a string that is
 * parsed each time it is used. The colord39a31 accent set early in a bind is switched to color9 at
 * its end when there are no questions or no progress.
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
import cn.com.jt11.trafficnews.common.utils.SystemUtils;
import cn.com.jt11.trafficnews.plugins.news.view.readprogress.CircleProgressView;
import cn.com.jt11.trafficnews.plugins.study.data.bean.course.CourseListBean;

import com.zhy.autolayout.AutoLinearLayout;

import java.util.List;

public class CourseListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<CourseListBean.DataBean.CourseInfoBean> items;
    /**
     * Receives row, badge and practice clicks. The handlers call it directly, so it must be set
     * before rows are tapped.
     */
    private OnCourseActionListener listener;
    private Context context;
    private LayoutInflater inflater;

    public CourseListAdapter(Context context, List<CourseListBean.DataBean.CourseInfoBean> items) {
        this.context = context;
        this.items = items;
        inflater = LayoutInflater.from(context);
    }

    public void setOnCourseActionListener(OnCourseActionListener listener) {
        this.listener = listener;
    }

    /**
     * onSignatureClick receives the badge's current text instead of a view, so the receiver can
     * tell which of the three labels the badge showed.
     */
    public interface OnCourseActionListener{
        void onItemClick(View view, int position);
        void onSignatureClick(String action, int position);
        void onPracticeClick(View view, int position);
    }
    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are bound.
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // Anything thrown while filling the row is printed and skipped, for example a
        // NumberFormatException from non-numeric progress, so the click handlers below are still
        // attached. Worked example: progress "45" draws 45 on the ring and shows "45%". Null or
        // empty progress draws 0 and shows "0%". The exercise text reads answered/total, e.g.
        // "3/10".
        try {
            /*设置数据*/
            ((NewsHolder) holder).mCourseType.setText(items.get(position).getCategoryName());
            ((NewsHolder) holder).mProgress.setProgressColor(context.getResources().getColor(R.color.colord39a31));
            ((NewsHolder) holder).mtv.setTextColor(context.getResources().getColor(R.color.colord39a31));
            ((NewsHolder) holder).mExerciseNum.setTextColor(context.getResources().getColor(R.color.colord39a31));
            // Progress arrives as a numeric string. Null or empty draws 0 on the ring, and the
            // percentage text below shows 0 for it as well.
            if( items.get(position).getProgress() == null || items.get(position).getProgress().length() == 0){
                ((NewsHolder) holder).mProgress.setProgress(0);
            }else {
                ((NewsHolder) holder).mProgress.setProgress(Integer.parseInt(items.get(position).getProgress()));
            }
            //进度
            ((NewsHolder) holder).mProgressText.setText((items.get(position).getProgress() == null || items.get(position).getProgress().length() == 0 ? "0" : items.get(position).getProgress())+"%");
            ((NewsHolder) holder).mTitle.setText(items.get(position).getName());
            //学习进度
            ((NewsHolder) holder).mSchedule.setText("学习进度："+ SystemUtils.formatDurationChinese(items.get(position).getUserPeriodTotal(),true)+"/"+ SystemUtils.formatDurationChinese(items.get(position).getPeriodTotal(),true));
            ((NewsHolder) holder).mExerciseNum.setText(items.get(position).getUserQuestionTotal()+"/"+items.get(position).getQuestionTotal());
            //已签名：绿色
            //写心得：ababab
            //未签名：ababab
            if( items.get(position).getProgress() != null && items.get(position).getProgress().length() != 0 && Integer.parseInt(items.get(position).getProgress())>= 100){
                // Reached only when progress parses to 100 or more, e.g. "100". For "99", or for
                // empty progress, the badge is hidden. When the course uses signatures (isSign 1)
                // the badge is always made visible, and its label depends on the user's signature
                // and reflection flags.
                if (items.get(position).getIsSign() == 1) {//有签名
                    ((NewsHolder) holder).mSignatureType.setVisibility(View.VISIBLE);
                    // If the user has signed and a reflection is required (isExperience 1) but not
                    // yet written (isUserExperience 0), the badge asks for the reflection in
                    // colorab. Otherwise it shows the signed label in color009b04. An unsigned
                    // user sees the unsigned label in colorab.
                    if( items.get(position).getIsUserSign() == 1){
                        // Example: isUserSign 1, isExperience 1, isUserExperience 0 gives "写心得".
                        // With isUserExperience 1 the same course gives "已签名".
                        if(items.get(position).getIsExperience() == 1 && items.get(position).getIsUserExperience() == 0){
                            ((NewsHolder) holder).mSignatureType.setVisibility(View.VISIBLE);
                            ((NewsHolder) holder).mSignatureType.setText("写心得");
                            ((NewsHolder) holder).mSignatureType.setTextColor(context.getResources().getColor(R.color.colorab));
                        }else {
                            ((NewsHolder) holder).mSignatureType.setText("已签名");
                            ((NewsHolder) holder).mSignatureType.setTextColor(context.getResources().getColor(R.color.color009b04));
                        }
                    }else {
                        ((NewsHolder) holder).mSignatureType.setText("未签名");
                        ((NewsHolder) holder).mSignatureType.setTextColor(context.getResources().getColor(R.color.colorab));
                    }
                } else {//没有
                    // Without signatures the badge appears only to ask for a pending reflection.
                    // isExperience 1 with isUserExperience 0 shows "写心得"; any other pair hides the
                    // badge.
                    if(items.get(position).getIsExperience() == 1 && items.get(position).getIsUserExperience() == 0){
                        ((NewsHolder) holder).mSignatureType.setVisibility(View.VISIBLE);
                        ((NewsHolder) holder).mSignatureType.setText("写心得");
                        ((NewsHolder) holder).mSignatureType.setTextColor(context.getResources().getColor(R.color.colorab));
                    }else {
                        ((NewsHolder) holder).mSignatureType.setVisibility(View.GONE);
                    }
                }
            }else {
                ((NewsHolder) holder).mSignatureType.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        /*设置监听器*/
        //item
        ((NewsHolder) holder).itemView.setOnClickListener(new View.OnClickListener() {
            // All three handlers are replaced on every bind, so a recycled row reports the
            // position from its latest bind.
            @Override
            public void onClick(View v) {
                listener.onItemClick(v, position);
            }
        });
        //签名/写心得
        ((NewsHolder) holder).mSignatureType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label is read at click time, so it carries the text chosen by the last bind,
                // letting the receiver tell signing from writing a reflection.
                listener.onSignatureClick(((NewsHolder) holder).mSignatureType.getText().toString(), position);
            }
        });
        //练习
        ((NewsHolder) holder).mPractice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The practice container reports separately from the row click, so its taps reach
                // onPracticeClick instead of onItemClick.
                listener.onPracticeClick(v, position);
            }
        });

        //问题总数为0
        if (items.get(position).getQuestionTotal() == 0) {
            ((NewsHolder) holder).mExerciseNum.setTextColor(context.getResources().getColor(R.color.color9));
            ((NewsHolder) holder).mtv.setTextColor(context.getResources().getColor(R.color.color9));
        }

        //进度为空或不大于0
        if (items.get(position).getProgress() == null || items.get(position).getProgress().length() == 0 || Integer.parseInt(items.get(position).getProgress()) <= 0) {
            ((NewsHolder) holder).mExerciseNum.setTextColor(context.getResources().getColor(R.color.color9));
            ((NewsHolder) holder).mtv.setTextColor(context.getResources().getColor(R.color.color9));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing attachToRoot as false lets RecyclerView attach the row itself, while parent
        // still supplies the layout parameters.
        View view = inflater.inflate(R.layout.course_list_recycle_item, parent, false);
        return new NewsHolder(view);
    }

    /**
     * Holds one course row's views. They stay null until ButterKnife.bind in the constructor fills
     * them through CourseListAdapter$NewsHolder_ViewBinding.
     */
    public static class NewsHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.course_list_recycle_item_progress)
        CircleProgressView mProgress;//进度
        @BindView(R.id.course_list_recycle_item_progress_text)
        TextView mProgressText;//进度
        @BindView(R.id.course_list_recycle_item_title)
        TextView mTitle;//标题
        @BindView(R.id.course_list_recycle_item_schedule)
        TextView mSchedule;//进度
        @BindView(R.id.course_list_recycle_item_exercise_num)
        TextView mExerciseNum;//答题数量
        /**
         * Both its visibility and its text are reset on every bind, and its text is passed to
         * onSignatureClick.
         */
        @BindView(R.id.course_list_recycle_item_signature_type)
        TextView mSignatureType;//签名/写心得
        @BindView(R.id.course_list_recycle_item_type)
        TextView mCourseType;//课程分类
        /**
         * Coloured together with mExerciseNum on every bind. Both switch to color9 when the
         * question total is 0 or progress is empty or not above 0.
         */
        @BindView(R.id.course_list_recycle_item_tv)
        TextView mtv;
        @BindView(R.id.course_list_recycle_item_bg)
        AutoLinearLayout mItembg;
        @BindView(R.id.course_list_recycle_item_practice)
        AutoLinearLayout mPractice;//练习


        public NewsHolder(View itemView) {
            super(itemView);
            com.zhy.autolayout.e.b_2.g(itemView);
            // The @BindView fields are assigned here, so nothing may read them before this line.
            ButterKnife.bind(this, itemView);
        }
    }
}
