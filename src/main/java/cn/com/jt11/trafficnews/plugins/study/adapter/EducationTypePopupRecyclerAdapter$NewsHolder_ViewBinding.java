/*
 * Binds the name text and the selected-mark image of the education-type popup row holder, and
 * nulls both on unbind. Each lookup requires the id to exist with the stated view class. A second
 * unbind finds a null target and throws.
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

public class EducationTypePopupRecyclerAdapter$NewsHolder_ViewBinding implements Unbinder {
  /**
   * Null once unbound, which makes a repeated unbind throw.
   */
  private EducationTypePopupRecyclerAdapter.NewsHolder target;

  @UiThread
  public EducationTypePopupRecyclerAdapter$NewsHolder_ViewBinding(
      EducationTypePopupRecyclerAdapter.NewsHolder target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.education_type_popup_recycle_item_name, "field 'mTitle'", TextView.class);
    target.mImg = Utils.findRequiredViewAsType(source, R.id.education_type_popup_recycle_item_img, "field 'mImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EducationTypePopupRecyclerAdapter.NewsHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mImg = null;
  }
}
