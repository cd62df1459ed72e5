/*
 * Binds SelectStudyNextActivity's title texts, its clickable rows and buttons, and their click
 * handling, then releases them in unbind. The constructor finds each view under source and stores
 * it in the activity's ButterKnife field. For category, student status, back and define it also
 * keeps its own reference and sets a listener that calls target.onClick, which picks the action by
 * view id. unbind may be called once: it clears the activity's fields and then removes those four
 * listeners through the saved references.
 */
package cn.com.jt11.trafficnews.plugins.study.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.jt11.trafficnews.R;

import com.zhy.autolayout.AutoRelativeLayout;

public class SelectStudyNextActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  private SelectStudyNextActivity target;

  /**
   * Saved clickable views, needed because unbind clears the activity's fields before it removes
   * the listeners.
   */
  private View categoryView;

  private View studentStatusView;

  private View backView;

  private View defineView;

  @UiThread
  public SelectStudyNextActivity_ViewBinding(SelectStudyNextActivity target) {
    // The decor view is the search root, so this form works once the activity's content view has
    // been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectStudyNextActivity_ViewBinding(final SelectStudyNextActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.select_study_next_title, "field 'mTitle'", TextView.class);
    target.mSmallTitle = Utils.findRequiredViewAsType(source, R.id.select_study_next_small_title, "field 'mSmallTitle'", TextView.class);
    // A missing or wrongly typed view fails binding at once, with a message naming the field and
    // the onClick method.
    view = Utils.findRequiredView(source, R.id.select_study_next_category, "field 'mCategory' and method 'onClick'");
    target.mCategory = Utils.castView(view, R.id.select_study_next_category, "field 'mCategory'", AutoRelativeLayout.class);
    categoryView = view;
    // Repeated taps in quick succession are filtered out before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_study_next_student_status, "field 'mStudentStatus' and method 'onClick'");
    target.mStudentStatus = Utils.castView(view, R.id.select_study_next_student_status, "field 'mStudentStatus'", AutoRelativeLayout.class);
    studentStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_study_next_back, "field 'mBack' and method 'onClick'");
    target.mBack = Utils.castView(view, R.id.select_study_next_back, "field 'mBack'", TextView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_study_next_define, "field 'mDefine' and method 'onClick'");
    target.mDefine = Utils.castView(view, R.id.select_study_next_define, "field 'mDefine'", TextView.class);
    defineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The value texts take no clicks; the activity writes its industry and identity selections
    // into them.
    target.mCategoryText = Utils.findRequiredViewAsType(source, R.id.select_study_next_category_text, "field 'mCategoryText'", TextView.class);
    target.mStudentStatusText = Utils.findRequiredViewAsType(source, R.id.select_study_next_student_status_text, "field 'mStudentStatusText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectStudyNextActivity target = this.target;
    // Calling unbind a second time throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mSmallTitle = null;
    target.mCategory = null;
    target.mStudentStatus = null;
    target.mBack = null;
    target.mDefine = null;
    target.mCategoryText = null;
    target.mStudentStatusText = null;

    // Removing each listener drops the reference it holds to the activity.
    categoryView.setOnClickListener(null);
    categoryView = null;
    studentStatusView.setOnClickListener(null);
    studentStatusView = null;
    backView.setOnClickListener(null);
    backView = null;
    defineView.setOnClickListener(null);
    defineView = null;
  }
}
