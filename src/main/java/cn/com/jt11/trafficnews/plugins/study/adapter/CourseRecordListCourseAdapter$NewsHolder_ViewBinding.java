/*
 * Connects each view field of the course-record row holder to its view in the row layout, then
 * clears those fields again on unbind. The constructor looks up ten views by id in the given
 * source view. Each lookup is required and cast to the field's type, and the holder is kept as the
 * target. unbind nulls all ten fields and the target, so a second unbind finds no target and
 * throws.
 */
package cn.com.jt11.trafficnews.plugins.study.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.plugins.news.view.readprogress.CircleProgressView;

import com.zhy.autolayout.AutoLinearLayout;

public class CourseRecordListCourseAdapter$NewsHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. It is null once unbind has run, which is how the check in unbind
   * detects a repeated call.
   */
  private CourseRecordListCourseAdapter.NewsHolder target;

  @UiThread
  public CourseRecordListCourseAdapter$NewsHolder_ViewBinding(
      CourseRecordListCourseAdapter.NewsHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is not under source or the view is not of the given
    // class. The quoted field name is used in that failure message, so each line reports which
    // field could not be bound.
    target.mProgress = Utils.findRequiredViewAsType(source, R.id.course_record_item_progress, "field 'mProgress'", CircleProgressView.class);
    target.mProgressText = Utils.findRequiredViewAsType(source, R.id.course_record_item_progress_text, "field 'mProgressText'", TextView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.course_record_item_title, "field 'mTitle'", TextView.class);
    target.mSchedule = Utils.findRequiredViewAsType(source, R.id.course_record_item_schedule, "field 'mSchedule'", TextView.class);
    target.mExerciseNum = Utils.findRequiredViewAsType(source, R.id.course_record_item_exercise_num, "field 'mExerciseNum'", TextView.class);
    target.mCourseType = Utils.findRequiredViewAsType(source, R.id.course_record_item_type, "field 'mCourseType'", TextView.class);
    target.mtv = Utils.findRequiredViewAsType(source, R.id.course_record_item_tv, "field 'mtv'", TextView.class);
    target.mItembg = Utils.findRequiredViewAsType(source, R.id.course_list_recycle_item_bg, "field 'mItembg'", AutoLinearLayout.class);
    target.mStatus = Utils.findRequiredViewAsType(source, R.id.course_record_item_status, "field 'mStatus'", ImageView.class);
    // mMake is bound like the other views, although onBindViewHolder only shows it for unfinished
    // courses when the adapter's type is 1.
    target.mMake = Utils.findRequiredViewAsType(source, R.id.course_list_recycle_item_make, "field 'mMake'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseRecordListCourseAdapter.NewsHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are cleared, so even a partly cleared
    // binding counts as unbound.
    this.target = null;

    target.mProgress = null;
    target.mProgressText = null;
    target.mTitle = null;
    target.mSchedule = null;
    target.mExerciseNum = null;
    target.mCourseType = null;
    target.mtv = null;
    target.mItembg = null;
    target.mStatus = null;
    target.mMake = null;
  }
}
