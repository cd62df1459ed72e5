/*
 * Connects SelectNewEducationTypeActivity's annotated fields and its back-button handler to views
 * in the inflated layout, and undoes that on unbind. The two-argument constructor looks up each
 * required view under the given root, casts it to the field's type and assigns it. It also wires
 * the back button to onViewClicked through a debouncing click listener. The one-argument form uses
 * the activity window's decor view as that root.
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

public class SelectNewEducationTypeActivity_ViewBinding implements Unbinder {
  private SelectNewEducationTypeActivity target;

  /**
   * Kept so that unbind can remove the click listener installed here.
   */
  private View backView;

  @UiThread
  public SelectNewEducationTypeActivity_ViewBinding(SelectNewEducationTypeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectNewEducationTypeActivity_ViewBinding(final SelectNewEducationTypeActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.exam_list_back, "field 'mBack' and method 'onViewClicked'");
    target.mBack = Utils.castView(view, R.id.exam_list_back, "field 'mBack'", ImageButton.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
    target.mSaveRecyclerview = Utils.findRequiredViewAsType(source, R.id.activity_select_new_education_type_save_recyclerview, "field 'mSaveRecyclerview'", RecyclerView.class);
    target.mCityRecyclerview = Utils.findRequiredViewAsType(source, R.id.activity_select_new_education_type_city_recyclerview, "field 'mCityRecyclerview'", RecyclerView.class);
    target.mLoading = Utils.findRequiredViewAsType(source, R.id.activity_select_new_education_type_save_loading, "field 'mLoading'", ImageView.class);
    target.mMulti = Utils.findRequiredViewAsType(source, R.id.activity_select_new_education_type_save_multi, "field 'mMulti'", MultiStateView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    SelectNewEducationTypeActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mSaveRecyclerview = null;
    target.mCityRecyclerview = null;
    target.mLoading = null;
    target.mMulti = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
