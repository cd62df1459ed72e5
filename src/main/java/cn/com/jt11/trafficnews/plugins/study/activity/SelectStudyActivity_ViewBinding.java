/*
 * Binds SelectStudyActivity's views and click handlers once its layout exists, and releases them
 * again in unbind. The constructor looks up each required view under source and stores it in the
 * activity's field. For the back, define and filter views it also keeps its own reference and
 * installs a listener that forwards to target.onClick. unbind may run only once: it nulls the
 * activity's fields, then removes those three listeners through the saved references.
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
import cn.com.jt11.trafficnews.plugins.study.view.AZSideBarView;
import cn.com.jt11.trafficnews.plugins.user.utils.MultiStateView;

import com.zhy.autolayout.AutoRelativeLayout;

public class SelectStudyActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets this to null, and that is how a second unbind is
   * detected.
   */
  private SelectStudyActivity target;

  /**
   * Clickable views are kept here so unbind can still reach them after it has nulled the
   * activity's own fields.
   */
  private View backView;

  private View defineView;

  private View filterView;

  @UiThread
  public SelectStudyActivity_ViewBinding(SelectStudyActivity target) {
    // Uses the window's decor view as the search root, so each id may sit anywhere in the
    // activity's inflated content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectStudyActivity_ViewBinding(final SelectStudyActivity target, View source) {
    this.target = target;

    View view;
    // A clickable view is first found as a plain View, so one reference can be cast into the field
    // and also given a listener. A missing id fails binding, and the description string names both
    // the field and the method.
    view = Utils.findRequiredView(source, R.id.select_study_back, "field 'mBack' and method 'onClick'");
    target.mBack = Utils.castView(view, R.id.select_study_back, "field 'mBack'", ImageButton.class);
    backView = view;
    // The debouncing listener filters out rapid repeat taps and passes the rest to the activity's
    // shared onClick, which chooses the action by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.select_study_recyclerview, "field 'mRecyclerview'", RecyclerView.class);
    target.mLetterRecyclerview = Utils.findRequiredViewAsType(source, R.id.select_study_letter, "field 'mLetterRecyclerview'", AZSideBarView.class);
    view = Utils.findRequiredView(source, R.id.select_study_define, "field 'mDefine' and method 'onClick'");
    target.mDefine = Utils.castView(view, R.id.select_study_define, "field 'mDefine'", TextView.class);
    defineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mCenterLetter = Utils.findRequiredViewAsType(source, R.id.select_study_center_letter, "field 'mCenterLetter'", TextView.class);
    target.mLoading = Utils.findRequiredViewAsType(source, R.id.select_study_loading, "field 'mLoading'", ImageView.class);
    target.mMulti = Utils.findRequiredViewAsType(source, R.id.select_study_multi, "field 'mMulti'", MultiStateView.class);
    target.mFilterImg = Utils.findRequiredViewAsType(source, R.id.select_study_filter_img, "field 'mFilterImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.select_study_filter, "field 'mFilter' and method 'onClick'");
    target.mFilter = Utils.castView(view, R.id.select_study_filter, "field 'mFilter'", AutoRelativeLayout.class);
    filterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // mMask is stored as a plain View, so no type check is applied to it.
    target.mMask = Utils.findRequiredView(source, R.id.select_study_mask, "field 'mMask'");
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.select_study_toolbar, "field 'mToolbar'", AutoRelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectStudyActivity target = this.target;
    // A second call fails here instead of clearing listeners that are already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mRecyclerview = null;
    target.mLetterRecyclerview = null;
    target.mDefine = null;
    target.mCenterLetter = null;
    target.mLoading = null;
    target.mMulti = null;
    target.mFilterImg = null;
    target.mFilter = null;
    target.mMask = null;
    target.mToolbar = null;

    // Listeners are removed through the saved references because the activity's fields above are
    // already null.
    backView.setOnClickListener(null);
    backView = null;
    defineView.setOnClickListener(null);
    defineView = null;
    filterView.setOnClickListener(null);
    filterView = null;
  }
}
