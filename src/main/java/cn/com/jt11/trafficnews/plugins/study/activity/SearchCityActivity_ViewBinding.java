/*
 * Connects SearchCityActivity's annotated fields to views found by id under a root view, and
 * routes clicks on the cancel view to onViewClicked. The one-argument constructor uses the
 * activity window's decor view as that root. unbind reverses this: it nulls the bound fields,
 * removes the click listener and clears the target, so a second call throws IllegalStateException.
 */
package cn.com.jt11.trafficnews.plugins.study.activity;

import android.view.View;
import android.widget.EditText;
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

public class SearchCityActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null target marks the binding as already cleared.
   */
  private SearchCityActivity target;

  /**
   * Kept so unbind can remove the click listener it installed.
   */
  private View cancelView;

  @UiThread
  public SearchCityActivity_ViewBinding(SearchCityActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchCityActivity_ViewBinding(final SearchCityActivity target, View source) {
    this.target = target;

    // The required lookups fail with a message naming the field when the id is absent from the
    // source view.
    target.mCityEdit = Utils.findRequiredViewAsType(source, R.id.search_city_edit, "field 'mCityEdit'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.search_city_cancel, "field 'mCityCancel' and method 'onViewClicked'");
    target.mCityCancel = Utils.castView(view, R.id.search_city_cancel, "field 'mCityCancel'", TextView.class);
    cancelView = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a double tap
    // calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.mCityRecyclerciew = Utils.findRequiredViewAsType(source, R.id.search_city_recyclerciew, "field 'mCityRecyclerciew'", RecyclerView.class);
    target.mLoading = Utils.findRequiredViewAsType(source, R.id.search_city_loading, "field 'mLoading'", ImageView.class);
    target.mMulti = Utils.findRequiredViewAsType(source, R.id.search_city_multi, "field 'mMulti'", MultiStateView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchCityActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCityEdit = null;
    target.mCityCancel = null;
    target.mCityRecyclerciew = null;
    target.mLoading = null;
    target.mMulti = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
