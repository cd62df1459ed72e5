/*
 * Looks up the row's text view by id in the inflated item view and stores it in the holder's mName
 * field. unbind clears that field and the stored target, so a second unbind throws instead of
 * silently succeeding.
 */
package cn.com.jt11.trafficnews.plugins.study.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.jt11.trafficnews.R;

public class SelectCityCategoryRecyclerAdapter$NewsHolder_ViewBinding implements Unbinder {
  private SelectCityCategoryRecyclerAdapter.NewsHolder target;

  @UiThread
  public SelectCityCategoryRecyclerAdapter$NewsHolder_ViewBinding(SelectCityCategoryRecyclerAdapter.NewsHolder target,
      View source) {
    this.target = target;

    target.mName = Utils.findRequiredViewAsType(source, R.id.select_city_category_item_text, "field 'mName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectCityCategoryRecyclerAdapter.NewsHolder target = this.target;
    // A null target means unbind has already run once on this binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mName = null;
  }
}
