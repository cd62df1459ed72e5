/*
 * Fills RatingRecyclerviewAdapter.NewsHolder's label from the row view with id name. Binding fails
 * at once if that id is missing or is not a TextView. unbind nulls the label again and may run
 * only once.
 */
package cn.com.jt11.trafficnews.plugins.statistics.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.jt11.trafficnews.R;

public class RatingRecyclerviewAdapter$NewsHolder_ViewBinding implements Unbinder {
  private RatingRecyclerviewAdapter.NewsHolder target;

  @UiThread
  public RatingRecyclerviewAdapter$NewsHolder_ViewBinding(RatingRecyclerviewAdapter.NewsHolder target, View source) {
    this.target = target;

    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RatingRecyclerviewAdapter.NewsHolder target = this.target;
    // A second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mName = null;
  }
}
