/*
 * Finds the education type screen's back button, list, loading image and MultiStateView under a
 * root view and stores them in the activity's fields; a back click calls onViewClicked. unbind
 * clears those fields and the listener. The single-argument form uses the decor view, so
 * setContentView must have run first.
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

public class PublicClassSelectEducationTypeActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind sees null and throws.
   */
  private PublicClassSelectEducationTypeActivity target;

  /**
   * Kept only so unbind can remove the click listener it installed.
   */
  private View backView;

  @UiThread
  public PublicClassSelectEducationTypeActivity_ViewBinding(PublicClassSelectEducationTypeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublicClassSelectEducationTypeActivity_ViewBinding(final PublicClassSelectEducationTypeActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.activity_public_class_select_education_type_back, "field 'mBack' and method 'onViewClicked'");
    target.mBack = Utils.castView(view, R.id.activity_public_class_select_education_type_back, "field 'mBack'", ImageButton.class);
    backView = view;
    // The debouncing listener ignores a repeat tap arriving before the previous click has been
    // handled on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    // Each lookup throws with the field name in its message if the id is missing or the view has a
    // different type.
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.activity_public_class_select_education_type_recyclerview, "field 'mRecyclerview'", RecyclerView.class);
    target.mLoading = Utils.findRequiredViewAsType(source, R.id.activity_public_class_select_education_type_loading, "field 'mLoading'", ImageView.class);
    target.mMulti = Utils.findRequiredViewAsType(source, R.id.activity_public_class_select_education_type_multi, "field 'mMulti'", MultiStateView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PublicClassSelectEducationTypeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so any later unbind call fails at the check above.
    this.target = null;

    target.mBack = null;
    target.mRecyclerview = null;
    target.mLoading = null;
    target.mMulti = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
