/*
 * Binds CourseListActivity's view fields to layout views looked up by id and routes clicks on the
 * back and note views to the activity's onClick through debouncing listeners. unbind clears every
 * bound field and both click listeners, and may run only once.
 */
package cn.com.jt11.trafficnews.plugins.study.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.plugins.user.utils.MultiStateView;

import com.zhy.autolayout.AutoRelativeLayout;

public class CourseListActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the bindings as cleared.
   */
  private CourseListActivity target;

  /**
   * Kept only so unbind can remove the click listener from this view.
   */
  private View backView;

  private View noteView;

  @UiThread
  public CourseListActivity_ViewBinding(CourseListActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseListActivity_ViewBinding(final CourseListActivity target, View source) {
    this.target = target;

    View view;
    // Fails when the id is absent; the description string names the field and method for that
    // error.
    view = Utils.findRequiredView(source, R.id.course_list_back, "field 'mBack' and method 'onClick'");
    target.mBack = Utils.castView(view, R.id.course_list_back, "field 'mBack'", ImageButton.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.course_list_note, "field 'mNote' and method 'onClick'");
    target.mNote = Utils.castView(view, R.id.course_list_note, "field 'mNote'", ImageView.class);
    noteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These views get no click handling and are only looked up and cast to the declared field
    // types.
    target.mTop = Utils.findRequiredViewAsType(source, R.id.course_list_top, "field 'mTop'", AutoRelativeLayout.class);
    target.mTotalLength = Utils.findRequiredViewAsType(source, R.id.course_list_total_length, "field 'mTotalLength'", TextView.class);
    target.mCompleted = Utils.findRequiredViewAsType(source, R.id.course_list_completed, "field 'mCompleted'", TextView.class);
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.course_list_recyclerview, "field 'mRecyclerview'", RecyclerView.class);
    target.mLoading = Utils.findRequiredViewAsType(source, R.id.course_list_loading, "field 'mLoading'", ImageView.class);
    target.mMulti = Utils.findRequiredViewAsType(source, R.id.course_list_multi, "field 'mMulti'", MultiStateView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseListActivity target = this.target;
    // A second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mNote = null;
    target.mTop = null;
    target.mTotalLength = null;
    target.mCompleted = null;
    target.mRecyclerview = null;
    target.mLoading = null;
    target.mMulti = null;

    // Removing the listeners drops the references the anonymous listeners hold to the activity.
    backView.setOnClickListener(null);
    backView = null;
    noteView.setOnClickListener(null);
    noteView = null;
  }
}
