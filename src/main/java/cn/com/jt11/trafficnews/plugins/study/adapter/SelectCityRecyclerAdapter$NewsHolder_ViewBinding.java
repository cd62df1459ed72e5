/*
 * Looks up the row's name text, nested category list and divider view by id in the item view and
 * stores them in the holder. unbind nulls all three fields and the stored target.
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

public class SelectCityRecyclerAdapter$NewsHolder_ViewBinding implements Unbinder {
  private SelectCityRecyclerAdapter.NewsHolder target;

  @UiThread
  public SelectCityRecyclerAdapter$NewsHolder_ViewBinding(SelectCityRecyclerAdapter.NewsHolder target,
      View source) {
    this.target = target;

    target.mName = Utils.findRequiredViewAsType(source, R.id.select_city_list_recycle_item_recycler_name, "field 'mName'", TextView.class);
    target.mCategory = Utils.findRequiredViewAsType(source, R.id.select_city_list_recycle_item_recycler_category, "field 'mCategory'", RecyclerView.class);
    // findRequiredView is used without a type because the field is declared as a plain View.
    target.v = Utils.findRequiredView(source, R.id.select_city_list_recycle_item_recycler_v, "field 'v'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectCityRecyclerAdapter.NewsHolder target = this.target;
    // After the first unbind the target is null, so any repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mName = null;
    target.mCategory = null;
    target.v = null;
  }
}
