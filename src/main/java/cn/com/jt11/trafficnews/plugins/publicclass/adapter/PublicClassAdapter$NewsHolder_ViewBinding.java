/*
 * Connects the five view fields of a PublicClassAdapter.NewsHolder to views found by id in the
 * item view, and unbind sets them back to null. The constructor fills the fields, and unbind may
 * be called only once after that.
 */
package cn.com.jt11.trafficnews.plugins.publicclass.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.common.view.filletImageView;

public class PublicClassAdapter$NewsHolder_ViewBinding implements Unbinder {
  private PublicClassAdapter.NewsHolder target;

  @UiThread
  public PublicClassAdapter$NewsHolder_ViewBinding(PublicClassAdapter.NewsHolder target, View source) {
    this.target = target;

    // Each lookup requires the id to exist in source with the given type; otherwise it fails with
    // an exception that names the field in the quoted description.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.public_class_item_title, "field 'mTitle'", TextView.class);
    target.mTeacher = Utils.findRequiredViewAsType(source, R.id.public_class_item_teacher, "field 'mTeacher'", TextView.class);
    target.mIntroduction = Utils.findRequiredViewAsType(source, R.id.public_class_item_introduction, "field 'mIntroduction'", TextView.class);
    target.mImg = Utils.findRequiredViewAsType(source, R.id.public_class_item_img, "field 'mImg'", filletImageView.class);
    target.mPlayTime = Utils.findRequiredViewAsType(source, R.id.public_class_item_play_time, "field 'mPlayTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PublicClassAdapter.NewsHolder target = this.target;
    // A second unbind throws, because the first call cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mTeacher = null;
    target.mIntroduction = null;
    target.mImg = null;
    target.mPlayTime = null;
  }
}
