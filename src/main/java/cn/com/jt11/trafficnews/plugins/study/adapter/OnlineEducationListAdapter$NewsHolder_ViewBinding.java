/*
 * Finds the title, short title and image views of an online course row in an inflated row view and
 * stores them in an OnlineEducationListAdapter.NewsHolder. unbind later clears those fields.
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

public class OnlineEducationListAdapter$NewsHolder_ViewBinding implements Unbinder {
  /**
   * This is non-null from construction until unbind. The null value marks a binding that has
   * already been cleared.
   */
  private OnlineEducationListAdapter.NewsHolder holder;

  @UiThread
  public OnlineEducationListAdapter$NewsHolder_ViewBinding(OnlineEducationListAdapter.NewsHolder holder,
      View source) {
    this.holder = holder;

    // Each lookup throws if the id is absent from the course row layout or the view has another
    // class.
    holder.mTitle = Utils.findRequiredViewAsType(source, R.id.online_education_list_recycle_item_title, "field 'mTitle'", TextView.class);
    holder.mSmallTitle = Utils.findRequiredViewAsType(source, R.id.online_education_list_recycle_item_small_title, "field 'mSmallTitle'", TextView.class);
    holder.mImg = Utils.findRequiredViewAsType(source, R.id.online_education_list_recycle_item_img, "field 'mImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OnlineEducationListAdapter.NewsHolder holder = this.holder;
    if (holder == null) {
      // unbind may be called only once; the second call finds the holder cleared and throws.
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.mTitle = null;
    holder.mSmallTitle = null;
    holder.mImg = null;
  }
}
