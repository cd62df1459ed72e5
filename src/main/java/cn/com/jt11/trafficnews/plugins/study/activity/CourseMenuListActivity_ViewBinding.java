/*
 * Binds CourseMenuListActivity's annotated fields to views of its layout and routes clicks on back
 * and score to its onClick. The constructor finds each view by id under the given root, casts it
 * and stores it in the activity's field. unbind reverses this once, nulling the fields and
 * removing both click listeners.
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

public class CourseMenuListActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also lets a second unbind call be detected.
   */
  private CourseMenuListActivity target;

  /**
   * Kept only so that unbind can remove the listener set on this view.
   */
  private View backView;

  private View scoreView;

  @UiThread
  public CourseMenuListActivity_ViewBinding(CourseMenuListActivity target) {
    // With no root given, the window's decor view is used, so every id in the activity's content
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseMenuListActivity_ViewBinding(final CourseMenuListActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws when the id is absent, and the text names the field and method in
    // that error; the same view serves both the field and the click binding.
    view = Utils.findRequiredView(source, R.id.course_menu_list_back, "field 'mBack' and method 'onClick'");
    target.mBack = Utils.castView(view, R.id.course_menu_list_back, "field 'mBack'", ImageButton.class);
    backView = view;
    // The debouncing listener drops a tap that comes straight after another, so a double tap does
    // not start two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.course_menu_list_title, "field 'mTitle'", TextView.class);
    target.mTotal = Utils.findRequiredViewAsType(source, R.id.course_menu_list_total, "field 'mTotal'", TextView.class);
    target.mTotalLength = Utils.findRequiredViewAsType(source, R.id.course_menu_list_total_length, "field 'mTotalLength'", TextView.class);
    target.mCompleted = Utils.findRequiredViewAsType(source, R.id.course_menu_list_completed, "field 'mCompleted'", TextView.class);
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.course_menu_list_recyclerview, "field 'mRecyclerview'", RecyclerView.class);
    target.mLoading = Utils.findRequiredViewAsType(source, R.id.course_menu_list_loading, "field 'mLoading'", ImageView.class);
    target.mMulti = Utils.findRequiredViewAsType(source, R.id.course_menu_list_multi, "field 'mMulti'", MultiStateView.class);
    target.mMenuListTop = Utils.findRequiredViewAsType(source, R.id.course_menu_list_top, "field 'mMenuListTop'", AutoRelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.course_menu_list_score, "field 'mScore' and method 'onClick'");
    target.mScore = Utils.castView(view, R.id.course_menu_list_score, "field 'mScore'", TextView.class);
    scoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseMenuListActivity target = this.target;
    // A second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mTitle = null;
    target.mTotal = null;
    target.mTotalLength = null;
    target.mCompleted = null;
    target.mRecyclerview = null;
    target.mLoading = null;
    target.mMulti = null;
    target.mMenuListTop = null;
    target.mScore = null;

    // Removing the listeners stops the views from still calling onClick on the activity after
    // unbind.
    backView.setOnClickListener(null);
    backView = null;
    scoreView.setOnClickListener(null);
    scoreView = null;
  }
}
