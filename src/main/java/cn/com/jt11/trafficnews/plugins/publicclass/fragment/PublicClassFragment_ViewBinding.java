/*
 * Connects PublicClassFragment's four view fields to the views with the matching ids in the
 * inflated layout. findRequiredViewAsType throws if an id is missing or the view has the wrong
 * type, so a layout change surfaces when the view is bound. unbind sets those fields and the
 * target back to null.
 */
package cn.com.jt11.trafficnews.plugins.publicclass.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.plugins.user.utils.MultiStateView;

import com.liaoinstan.springview.widget.SpringView;

public class PublicClassFragment_ViewBinding implements Unbinder {
  private PublicClassFragment target;

  @UiThread
  public PublicClassFragment_ViewBinding(PublicClassFragment target, View source) {
    this.target = target;

    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.public_class_recyclerview, "field 'mRecyclerview'", RecyclerView.class);
    target.mSpringview = Utils.findRequiredViewAsType(source, R.id.public_class_springview, "field 'mSpringview'", SpringView.class);
    target.mLoading = Utils.findRequiredViewAsType(source, R.id.public_class_loading, "field 'mLoading'", ImageView.class);
    target.mMulti = Utils.findRequiredViewAsType(source, R.id.public_class_multi, "field 'mMulti'", MultiStateView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PublicClassFragment target = this.target;
    // A second unbind call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerview = null;
    target.mSpringview = null;
    target.mLoading = null;
    target.mMulti = null;
  }
}
