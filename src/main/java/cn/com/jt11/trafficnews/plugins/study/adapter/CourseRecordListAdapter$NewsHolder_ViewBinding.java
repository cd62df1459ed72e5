/*
 * Binds the month text, the study time text and the nested course list of a monthly record row
 * into a CourseRecordListAdapter.NewsHolder, and clears them in unbind.
 */
package cn.com.jt11.trafficnews.plugins.study.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.jt11.trafficnews.R;

public class CourseRecordListAdapter$NewsHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are bound; it is nulled by unbind so a repeated unbind is detected.
   */
  private CourseRecordListAdapter.NewsHolder mHolder;

  @UiThread
  public CourseRecordListAdapter$NewsHolder_ViewBinding(CourseRecordListAdapter.NewsHolder mHolder,
      View view) {
    this.mHolder = mHolder;
    mHolder.mMonth = Utils.findRequiredViewAsType(view, R.id.course_record_item_month, "field 'mMonth'", TextView.class);
    mHolder.mTaskTime = Utils.findRequiredViewAsType(view, R.id.course_record_item_month_task, "field 'mTaskTime'", TextView.class);
    // Nested list that CourseRecordListAdapter fills with one month's courses.
    mHolder.mRecyclerview = Utils.findRequiredViewAsType(view, R.id.course_record_item_recyclerview, "field 'mRecyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseRecordListAdapter.NewsHolder mHolder = this.mHolder;
    if (mHolder == null) {
      // unbind may run only once; a second call throws.
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.mHolder = null;
    mHolder.mMonth = null;
    mHolder.mTaskTime = null;
    mHolder.mRecyclerview = null;
  }
}
