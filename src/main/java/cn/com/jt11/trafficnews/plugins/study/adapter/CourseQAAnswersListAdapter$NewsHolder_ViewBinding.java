/*
 * Binds the content, name and time texts and the round head image of an answer row into the fields
 * of a CourseQAAnswersListAdapter.NewsHolder, and sets them back to null in unbind.
 */
package cn.com.jt11.trafficnews.plugins.study.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.common.view.RoundImageView;

public class CourseQAAnswersListAdapter$NewsHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; it becomes null after unbind, which marks the bindings as cleared.
   */
  private CourseQAAnswersListAdapter.NewsHolder mHolder;

  @UiThread
  public CourseQAAnswersListAdapter$NewsHolder_ViewBinding(CourseQAAnswersListAdapter.NewsHolder mHolder,
      View view) {
    this.mHolder = mHolder;
    // A required lookup fails if the id is absent from the row layout or has the wrong view class;
    // the quoted text names the field in the error.
    mHolder.mContent = Utils.findRequiredViewAsType(view, R.id.course_qa_answers_list_recycle_item_content, "field 'mContent'", TextView.class);
    mHolder.mHead = Utils.findRequiredViewAsType(view, R.id.course_qa_answers_list_recycle_item_head, "field 'mHead'", RoundImageView.class);
    mHolder.mName = Utils.findRequiredViewAsType(view, R.id.course_qa_answers_list_recycle_item_name, "field 'mName'", TextView.class);
    mHolder.mTime = Utils.findRequiredViewAsType(view, R.id.course_qa_answers_list_recycle_item_time, "field 'mTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseQAAnswersListAdapter.NewsHolder mHolder = this.mHolder;
    // Calling unbind a second time throws here rather than clearing an already cleared holder.
    if (mHolder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.mHolder = null;
    mHolder.mContent = null;
    mHolder.mHead = null;
    mHolder.mName = null;
    mHolder.mTime = null;
  }
}
