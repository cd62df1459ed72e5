/*
 * Binds the views of a question row into a CourseQAListAdapter.NewsHolder. These are the content,
 * name and time texts, the head image, a divider view and the nested answer list. unbind later
 * sets them all back to null.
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
import cn.com.jt11.trafficnews.common.view.RoundImageView;

public class CourseQAListAdapter$NewsHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; it is nulled by unbind, which makes a repeated unbind throw.
   */
  private CourseQAListAdapter.NewsHolder mHolder;

  @UiThread
  public CourseQAListAdapter$NewsHolder_ViewBinding(CourseQAListAdapter.NewsHolder mHolder,
      View view) {
    this.mHolder = mHolder;
    mHolder.mContent = Utils.findRequiredViewAsType(view, R.id.course_qa_list_recycle_item_content, "field 'mContent'", TextView.class);
    mHolder.mHead = Utils.findRequiredViewAsType(view, R.id.course_qa_list_recycle_item_head, "field 'mHead'", RoundImageView.class);
    mHolder.mName = Utils.findRequiredViewAsType(view, R.id.course_qa_list_recycle_item_name, "field 'mName'", TextView.class);
    mHolder.mTime = Utils.findRequiredViewAsType(view, R.id.course_qa_list_recycle_item_time, "field 'mTime'", TextView.class);
    // The divider is a plain View, so it is looked up without a type check.
    mHolder.mLine = Utils.findRequiredView(view, R.id.course_qa_list_recycle_item_line, "field 'mLine'");
    // The nested answer list view, which CourseQAListAdapter fills with a
    // CourseQAAnswersListAdapter.
    mHolder.mAnswerRecyclerview = Utils.findRequiredViewAsType(view, R.id.course_qa_list_recycle_item_answer_recyclerview, "field 'mAnswerRecyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseQAListAdapter.NewsHolder mHolder = this.mHolder;
    if (mHolder == null) {
      // A second unbind throws here instead of clearing the fields again.
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.mHolder = null;
    mHolder.mContent = null;
    mHolder.mHead = null;
    mHolder.mName = null;
    mHolder.mTime = null;
    mHolder.mLine = null;
    mHolder.mAnswerRecyclerview = null;
  }
}
