/*
 * Connects a bottom-menu row holder to the views of its inflated row, copying the name text view
 * and the divider view into the holder's fields before the adapter binds any data; unbind later
 * nulls both fields again.
 */
package cn.com.jt11.trafficnews.plugins.carlog.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.jt11.trafficnews.R;

public class BottomMenuDialogRecyclerviewAdapter$NewsHolder_ViewBinding implements Unbinder {
  private BottomMenuDialogRecyclerviewAdapter.NewsHolder holder;

  @UiThread
  public BottomMenuDialogRecyclerviewAdapter$NewsHolder_ViewBinding(BottomMenuDialogRecyclerviewAdapter.NewsHolder holder,
      View source) {
    this.holder = holder;

    holder.mName = Utils.findRequiredViewAsType(source, R.id.bottom_menu_dialog_recycle_item_name, "field 'mName'", TextView.class);
    holder.mLine = Utils.findRequiredView(source, R.id.bottom_menu_dialog_recycle_item_line, "field 'mLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    BottomMenuDialogRecyclerviewAdapter.NewsHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before the fields, so a repeated unbind hits the null check above and throws.
    this.holder = null;

    holder.mName = null;
    holder.mLine = null;
  }
}
