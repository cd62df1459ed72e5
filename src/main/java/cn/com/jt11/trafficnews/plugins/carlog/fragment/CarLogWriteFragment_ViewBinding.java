/*
 * Finds the three views by id in the inflated layout and assigns them to the fragment's fields,
 * failing if any view is missing or has the wrong type. unbind nulls those fields and the stored
 * target.
 */
package cn.com.jt11.trafficnews.plugins.carlog.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.plugins.user.utils.MultiStateView;

import com.liaoinstan.springview.widget.SpringView;

public class CarLogWriteFragment_ViewBinding implements Unbinder {
  private CarLogWriteFragment target;

  @UiThread
  public CarLogWriteFragment_ViewBinding(CarLogWriteFragment target, View source) {
    this.target = target;

    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.car_log_write_recyclerview, "field 'mRecyclerview'", RecyclerView.class);
    target.mSpringview = Utils.findRequiredViewAsType(source, R.id.car_log_write_springview, "field 'mSpringview'", SpringView.class);
    target.mMulti = Utils.findRequiredViewAsType(source, R.id.car_log_write_multi, "field 'mMulti'", MultiStateView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarLogWriteFragment target = this.target;
    // Nulling target on the first call means a second unbind throws here instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerview = null;
    target.mSpringview = null;
    target.mMulti = null;
  }
}
