/*
 * Connects the picture, title and lecturer views of a public class row to
 * PublicClassListAdapter.NewsHolder and releases them. The constructor finds each view by id in
 * the row's root and casts it; unbind clears the three fields and throws if called again.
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

public class PublicClassListAdapter$NewsHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second call is detected.
   */
  private PublicClassListAdapter.NewsHolder holder;

  @UiThread
  public PublicClassListAdapter$NewsHolder_ViewBinding(PublicClassListAdapter.NewsHolder holder,
      View source) {
    this.holder = holder;

    // Any lookup throws if its id is missing or of another type, so the row layout must hold all
    // three views.
    holder.mImg = Utils.findRequiredViewAsType(source, R.id.public_class_recycle_item_img, "field 'mImg'", ImageView.class);
    holder.mTitle = Utils.findRequiredViewAsType(source, R.id.public_class_recycle_item_title, "field 'mTitle'", TextView.class);
    holder.mTeacher = Utils.findRequiredViewAsType(source, R.id.public_class_recycle_item_teacher, "field 'mTeacher'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PublicClassListAdapter.NewsHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Dropping the reference before the fields makes the second unbind fail at the check above.
    this.holder = null;

    holder.mImg = null;
    holder.mTitle = null;
    holder.mTeacher = null;
  }
}
