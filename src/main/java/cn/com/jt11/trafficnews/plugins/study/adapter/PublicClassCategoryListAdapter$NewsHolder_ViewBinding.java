/*
 * Connects the title, background layout and marker view of a category row to
 * PublicClassCategoryListAdapter.NewsHolder and releases them. The constructor finds each view by
 * id in the row's root; unbind clears the three fields once and throws on a second call.
 */
package cn.com.jt11.trafficnews.plugins.study.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.jt11.trafficnews.R;

import com.zhy.autolayout.AutoRelativeLayout;

public class PublicClassCategoryListAdapter$NewsHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is what the check in unbind tests.
   */
  private PublicClassCategoryListAdapter.NewsHolder holder;

  @UiThread
  public PublicClassCategoryListAdapter$NewsHolder_ViewBinding(
      PublicClassCategoryListAdapter.NewsHolder holder, View source) {
    this.holder = holder;

    holder.mTitle = Utils.findRequiredViewAsType(source, R.id.public_class_category_list_recycle_item_title, "field 'mTitle'", TextView.class);
    // The background must be an AutoRelativeLayout in the layout, or this lookup throws.
    holder.mLayout = Utils.findRequiredViewAsType(source, R.id.public_class_category_list_recycle_item_layout, "field 'mLayout'", AutoRelativeLayout.class);
    // The marker is held as a plain View, so only its presence is checked, not its type.
    holder.mView = Utils.findRequiredView(source, R.id.public_class_category_list_recycle_item_view, "field 'mView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    PublicClassCategoryListAdapter.NewsHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing the reference before the fields makes a repeated unbind fail at the check above.
    this.holder = null;

    holder.mTitle = null;
    holder.mLayout = null;
    holder.mView = null;
  }
}
