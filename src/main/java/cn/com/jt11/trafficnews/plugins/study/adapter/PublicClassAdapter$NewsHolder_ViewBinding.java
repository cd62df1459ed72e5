/*
 * Connects the four views of a public class row to the fields of PublicClassAdapter.NewsHolder and
 * releases them again. The constructor finds each view by id in the row's root and casts it to the
 * field's type, including the app's own filletImageView for the picture; unbind clears all four
 * fields and may be called only once.
 */
package cn.com.jt11.trafficnews.plugins.study.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.common.view.filletImageView;

public class PublicClassAdapter$NewsHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and set to null by unbind; null here means the bindings are already
   * gone.
   */
  private PublicClassAdapter.NewsHolder holder;

  @UiThread
  public PublicClassAdapter$NewsHolder_ViewBinding(PublicClassAdapter.NewsHolder holder,
      View source) {
    this.holder = holder;

    // The picture view must be a filletImageView in the layout, or this cast check throws when the
    // row is created.
    holder.mImg = Utils.findRequiredViewAsType(source, R.id.public_class_list_recycle_item_img, "field 'mImg'", filletImageView.class);
    holder.mTitle = Utils.findRequiredViewAsType(source, R.id.public_class_list_recycle_title, "field 'mTitle'", TextView.class);
    holder.mTeacher = Utils.findRequiredViewAsType(source, R.id.public_class_list_recycle_teacher, "field 'mTeacher'", TextView.class);
    holder.mTv = Utils.findRequiredViewAsType(source, R.id.public_class_list_recycle_tv, "field 'mTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PublicClassAdapter.NewsHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing the reference first makes a second unbind fail at the check above.
    this.holder = null;

    holder.mImg = null;
    holder.mTitle = null;
    holder.mTeacher = null;
    holder.mTv = null;
  }
}
