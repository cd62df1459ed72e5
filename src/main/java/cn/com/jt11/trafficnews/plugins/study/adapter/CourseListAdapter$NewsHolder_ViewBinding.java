/*
 * Connects the ten view fields of a course row holder to the views of its row layout, and releases
 * them on unbind. The constructor runs once per holder. After unbind the stored holder is null, so
 * calling unbind again throws IllegalStateException.
 */
package cn.com.jt11.trafficnews.plugins.study.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.plugins.news.view.readprogress.CircleProgressView;

import com.zhy.autolayout.AutoLinearLayout;

public class CourseListAdapter$NewsHolder_ViewBinding implements Unbinder {
  private CourseListAdapter.NewsHolder holder;

  @UiThread
  public CourseListAdapter$NewsHolder_ViewBinding(CourseListAdapter.NewsHolder holder, View source) {
    this.holder = holder;

    // Each lookup finds the view by id inside source and casts it to the named class. The quoted
    // description identifies the field in the error raised if the view is absent or of another
    // type.
    holder.mProgress = Utils.findRequiredViewAsType(source, R.id.course_list_recycle_item_progress, "field 'mProgress'", CircleProgressView.class);
    holder.mProgressText = Utils.findRequiredViewAsType(source, R.id.course_list_recycle_item_progress_text, "field 'mProgressText'", TextView.class);
    holder.mTitle = Utils.findRequiredViewAsType(source, R.id.course_list_recycle_item_title, "field 'mTitle'", TextView.class);
    holder.mSchedule = Utils.findRequiredViewAsType(source, R.id.course_list_recycle_item_schedule, "field 'mSchedule'", TextView.class);
    holder.mExerciseNum = Utils.findRequiredViewAsType(source, R.id.course_list_recycle_item_exercise_num, "field 'mExerciseNum'", TextView.class);
    holder.mSignatureType = Utils.findRequiredViewAsType(source, R.id.course_list_recycle_item_signature_type, "field 'mSignatureType'", TextView.class);
    holder.mCourseType = Utils.findRequiredViewAsType(source, R.id.course_list_recycle_item_type, "field 'mCourseType'", TextView.class);
    holder.mtv = Utils.findRequiredViewAsType(source, R.id.course_list_recycle_item_tv, "field 'mtv'", TextView.class);
    // The two containers are looked up like the text views. mPractice later receives the practice
    // click handler from the adapter's bind.
    holder.mItembg = Utils.findRequiredViewAsType(source, R.id.course_list_recycle_item_bg, "field 'mItembg'", AutoLinearLayout.class);
    holder.mPractice = Utils.findRequiredViewAsType(source, R.id.course_list_recycle_item_practice, "field 'mPractice'", AutoLinearLayout.class);
  }

  @Override
  @androidx.annotation.CallSuper
  public void unbind() {
    CourseListAdapter.NewsHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Nulling the stored holder first makes unbind one-shot. The field assignments below then drop
    // the holder's references to the row's views.
    this.holder = null;

    holder.mProgress = null;
    holder.mProgressText = null;
    holder.mTitle = null;
    holder.mSchedule = null;
    holder.mExerciseNum = null;
    holder.mSignatureType = null;
    holder.mCourseType = null;
    holder.mtv = null;
    holder.mItembg = null;
    holder.mPractice = null;
  }
}
