/*
 * Looks up the row's name text and icon image by id in the item view and stores them in mName and
 * mIcon. unbind nulls both fields and the stored target.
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

public class SelectStudentStatusAdapter$NewsHolder_ViewBinding implements Unbinder {
  private SelectStudentStatusAdapter.NewsHolder target;

  @UiThread
  public SelectStudentStatusAdapter$NewsHolder_ViewBinding(SelectStudentStatusAdapter.NewsHolder target,
      View source) {
    this.target = target;

    target.mName = Utils.findRequiredViewAsType(source, R.id.select_student_item_name, "field 'mName'", TextView.class);
    target.mIcon = Utils.findRequiredViewAsType(source, R.id.select_student_item_icon, "field 'mIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectStudentStatusAdapter.NewsHolder target = this.target;
    // A second unbind finds target null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mName = null;
    target.mIcon = null;
  }
}
