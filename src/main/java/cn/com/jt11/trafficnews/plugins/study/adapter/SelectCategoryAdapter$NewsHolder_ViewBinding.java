/*
 * Connects the name and icon views of a category choice row to SelectCategoryAdapter.NewsHolder
 * and releases them. The constructor finds both views by id and casts them; unbind clears them
 * once and throws if called again.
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

public class SelectCategoryAdapter$NewsHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind; the check in unbind relies on this.
   */
  private SelectCategoryAdapter.NewsHolder holder;

  @UiThread
  public SelectCategoryAdapter$NewsHolder_ViewBinding(SelectCategoryAdapter.NewsHolder holder,
      View source) {
    this.holder = holder;

    holder.mName = Utils.findRequiredViewAsType(source, R.id.select_category_item_name, "field 'mName'", TextView.class);
    // Throws if the row layout lacks this id or it is not an ImageView.
    holder.mIcon = Utils.findRequiredViewAsType(source, R.id.select_category_item_icon, "field 'mIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectCategoryAdapter.NewsHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared first so a second unbind fails at the check above.
    this.holder = null;

    holder.mName = null;
    holder.mIcon = null;
  }
}
