/*
 * Fills the four view fields of the course-score row holder from the row layout, then nulls them
 * again on unbind. The constructor requires each id to be present with the matching view type.
 * unbind clears the target first, so a second call throws IllegalStateException.
 */
package cn.com.jt11.trafficnews.plugins.study.adapter;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.jt11.trafficnews.R;

public class CourseScoreListAdapter$NewsHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind. The repeated-unbind check reads that null.
   */
  private CourseScoreListAdapter.NewsHolder target;

  @UiThread
  public CourseScoreListAdapter$NewsHolder_ViewBinding(CourseScoreListAdapter.NewsHolder target,
      View source) {
    this.target = target;

    target.mSource = Utils.findRequiredViewAsType(source, R.id.course_score_list_recycle_item_source, "field 'mSource'", TextView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.course_score_list_recycle_item_time, "field 'mTime'", TextView.class);
    // The star view must be a RatingBar in the layout, or this lookup fails.
    target.mStar = Utils.findRequiredViewAsType(source, R.id.course_score_list_recycle_item_star, "field 'mStar'", RatingBar.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.course_score_list_recycle_item_content, "field 'mContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseScoreListAdapter.NewsHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSource = null;
    target.mTime = null;
    target.mStar = null;
    target.mContent = null;
  }
}
