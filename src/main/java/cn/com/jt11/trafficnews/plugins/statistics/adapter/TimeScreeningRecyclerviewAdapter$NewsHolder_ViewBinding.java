/*
 * Fills TimeScreeningRecyclerviewAdapter.NewsHolder's label from the row view with id time, the
 * same id PlaceRecyclerviewAdapter's holder binds, since both inflate one layout. unbind nulls the
 * label and throws if it is called a second time.
 */
package cn.com.jt11.trafficnews.plugins.statistics.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.jt11.trafficnews.R;

public class TimeScreeningRecyclerviewAdapter$NewsHolder_ViewBinding implements Unbinder {
  private TimeScreeningRecyclerviewAdapter.NewsHolder target;

  @UiThread
  public TimeScreeningRecyclerviewAdapter$NewsHolder_ViewBinding(TimeScreeningRecyclerviewAdapter.NewsHolder target,
      View source) {
    this.target = target;

    target.mTime = Utils.findRequiredViewAsType(source, R.id.time, "field 'mTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TimeScreeningRecyclerviewAdapter.NewsHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference first lets a repeated unbind be caught by the check above.
    this.target = null;

    target.mTime = null;
  }
}
