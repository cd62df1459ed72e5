/*
 * Looks up the five views of one checkpoint row inside a given view and stores them in the
 * holder's fields, and unbind later clears them again. The constructor fills the fields first.
 * unbind may then be called once, because a second call finds no target and throws.
 */
package cn.com.jt11.trafficnews.plugins.carlog.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.jt11.trafficnews.R;

import com.zhy.autolayout.AutoLinearLayout;

public class CarLogDetailsHalfwayRecyclerviewAdapter$NewsHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled here. unbind sets it to null, and that null is how a repeated
   * unbind is detected.
   */
  private CarLogDetailsHalfwayRecyclerviewAdapter.NewsHolder target;

  @UiThread
  public CarLogDetailsHalfwayRecyclerviewAdapter$NewsHolder_ViewBinding(CarLogDetailsHalfwayRecyclerviewAdapter.NewsHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view has another type. The quoted
    // text names the field in that error.
    target.mTop = Utils.findRequiredViewAsType(source, R.id.car_log_details_halfway_recycle_item_top, "field 'mTop'", AutoLinearLayout.class);
    target.mNum = Utils.findRequiredViewAsType(source, R.id.car_log_details_halfway_recycle_item_num, "field 'mNum'", TextView.class);
    target.mLocation = Utils.findRequiredViewAsType(source, R.id.car_log_details_halfway_recycle_item_location, "field 'mLocation'", TextView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.car_log_details_halfway_recycle_item_time, "field 'mTime'", TextView.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.car_log_details_halfway_recycle_item_content, "field 'mContent'", AutoLinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarLogDetailsHalfwayRecyclerviewAdapter.NewsHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTop = null;
    target.mNum = null;
    target.mLocation = null;
    target.mTime = null;
    target.mContent = null;
  }
}
