/*
 * Connects SelectCategoryActivity's bound fields and click handler to views in its layout, and
 * releases them again. The constructor looks up each required view by id and casts it into the
 * activity's field, and gives the back and close buttons debounced listeners that both forward to
 * onViewClicked. unbind can run only once: it clears the target, its fields and the listeners, and
 * a second call throws.
 */
package cn.com.jt11.trafficnews.plugins.study.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.plugins.user.utils.MultiStateView;

public class SelectCategoryActivity_ViewBinding implements Unbinder {
  private SelectCategoryActivity target;

  /**
   * Kept so that unbind can detach the click listener later.
   */
  private View backView;

  private View closeView;

  @UiThread
  public SelectCategoryActivity_ViewBinding(SelectCategoryActivity target) {
    // With only the activity given, the lookup root is the window's decor view, so ids are
    // searched across the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectCategoryActivity_ViewBinding(final SelectCategoryActivity target, View source) {
    this.target = target;

    View view;
    // A missing id makes the lookup fail, and the description string names the field and method in
    // the error message.
    view = Utils.findRequiredView(source, R.id.select_category_back, "field 'mBack' and method 'onViewClicked'");
    target.mBack = Utils.castView(view, R.id.select_category_back, "field 'mBack'", ImageButton.class);
    backView = view;
    // The debouncing listener suppresses rapid repeated clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_category_close, "field 'mClose' and method 'onViewClicked'");
    target.mClose = Utils.castView(view, R.id.select_category_close, "field 'mClose'", ImageButton.class);
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views get no click handler, so each is only assigned to its field.
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.select_category_recyclerview, "field 'mRecyclerview'", RecyclerView.class);
    target.mLoading = Utils.findRequiredViewAsType(source, R.id.select_category_loading, "field 'mLoading'", ImageView.class);
    target.mMulti = Utils.findRequiredViewAsType(source, R.id.select_category_multi, "field 'mMulti'", MultiStateView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectCategoryActivity target = this.target;
    // Clearing target first makes any second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mClose = null;
    target.mRecyclerview = null;
    target.mLoading = null;
    target.mMulti = null;

    // The listeners are removed so that the views no longer hold handlers that call into the
    // activity.
    backView.setOnClickListener(null);
    backView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
