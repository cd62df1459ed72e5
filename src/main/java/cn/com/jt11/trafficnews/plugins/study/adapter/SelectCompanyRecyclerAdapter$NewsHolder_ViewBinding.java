/*
 * Looks up the row's name text by id in the item view and stores it in the holder's mName field.
 * unbind nulls that field and the stored target.
 */
package cn.com.jt11.trafficnews.plugins.study.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.jt11.trafficnews.R;

public class SelectCompanyRecyclerAdapter$NewsHolder_ViewBinding implements Unbinder {
  private SelectCompanyRecyclerAdapter.NewsHolder target;

  @UiThread
  public SelectCompanyRecyclerAdapter$NewsHolder_ViewBinding(SelectCompanyRecyclerAdapter.NewsHolder target,
      View source) {
    this.target = target;

    target.mName = Utils.findRequiredViewAsType(source, R.id.select_company_list_recycle_item_recycler_name, "field 'mName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectCompanyRecyclerAdapter.NewsHolder target = this.target;
    // Once target is cleared, any further unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mName = null;
  }
}
