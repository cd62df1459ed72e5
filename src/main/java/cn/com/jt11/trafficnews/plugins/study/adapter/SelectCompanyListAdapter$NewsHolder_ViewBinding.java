/*
 * Looks up the row's name text and nested list by id in the item view and assigns them to the
 * holder's ItemName and ItemRecycler fields. unbind nulls both fields and the stored target, so
 * the holder no longer references those views.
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

public class SelectCompanyListAdapter$NewsHolder_ViewBinding implements Unbinder {
  private SelectCompanyListAdapter.NewsHolder target;

  @UiThread
  public SelectCompanyListAdapter$NewsHolder_ViewBinding(SelectCompanyListAdapter.NewsHolder target,
      View source) {
    this.target = target;

    target.ItemName = Utils.findRequiredViewAsType(source, R.id.select_company_list_recycle_item_name, "field 'ItemName'", TextView.class);
    target.ItemRecycler = Utils.findRequiredViewAsType(source, R.id.select_company_list_recycle_item_recycler, "field 'ItemRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectCompanyListAdapter.NewsHolder target = this.target;
    // A null target means unbind already ran, so a repeated call fails with an
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ItemName = null;
    target.ItemRecycler = null;
  }
}
