/*
 * Looks up the row's name text and selection line by id in the item view and stores them in
 * ItemName and line. unbind nulls both fields and the stored target.
 */
package cn.com.jt11.trafficnews.plugins.study.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.jt11.trafficnews.R;

public class SelectProvinceListAdapter$NewsHolder_ViewBinding implements Unbinder {
  private SelectProvinceListAdapter.NewsHolder target;

  @UiThread
  public SelectProvinceListAdapter$NewsHolder_ViewBinding(SelectProvinceListAdapter.NewsHolder target,
      View source) {
    this.target = target;

    target.ItemName = Utils.findRequiredViewAsType(source, R.id.select_province_list_recycle_name, "field 'ItemName'", TextView.class);
    // The line is found as a plain View because the field is declared with that type.
    target.line = Utils.findRequiredView(source, R.id.select_province_list_recycle_line, "field 'line'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectProvinceListAdapter.NewsHolder target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ItemName = null;
    target.line = null;
  }
}
