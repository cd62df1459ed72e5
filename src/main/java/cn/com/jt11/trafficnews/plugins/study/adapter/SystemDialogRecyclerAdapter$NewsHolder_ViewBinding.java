/*
 * Wires the title and image fields of a SystemDialogRecyclerAdapter.NewsHolder to views under the
 * row view, and clears them again in unbind.
 */
package cn.com.jt11.trafficnews.plugins.study.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.jt11.trafficnews.R;

public class SystemDialogRecyclerAdapter$NewsHolder_ViewBinding implements Unbinder {
  private SystemDialogRecyclerAdapter.NewsHolder holder;

  @UiThread
  public SystemDialogRecyclerAdapter$NewsHolder_ViewBinding(SystemDialogRecyclerAdapter.NewsHolder holder,
      View source) {
    this.holder = holder;

    // Each lookup searches source for the id and casts the view to the given class. The quoted
    // field name appears in the exception thrown if the view is missing.
    holder.mTitle = Utils.findRequiredViewAsType(source, R.id.system_dialog_recycle_item_title, "field 'mTitle'", TextView.class);
    holder.mImg = Utils.findRequiredViewAsType(source, R.id.system_dialog_recycle_item_img, "field 'mImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is nulled before the views are cleared, so a second unbind call fails the null
    // check and throws instead of clearing again.
    SystemDialogRecyclerAdapter.NewsHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.mTitle = null;
    holder.mImg = null;
  }
}
