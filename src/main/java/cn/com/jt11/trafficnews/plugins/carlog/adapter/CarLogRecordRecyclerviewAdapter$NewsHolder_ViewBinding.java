/*
 * Connects a car log record row holder to the views in its item layout, and later releases them.
 * The constructor finds five views by resource id and stores them on the holder. It fails if an id
 * is absent or the view has the wrong type. unbind clears those references and may run only once
 * per binding.
 */
package cn.com.jt11.trafficnews.plugins.carlog.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.jt11.trafficnews.R;

public class CarLogRecordRecyclerviewAdapter$NewsHolder_ViewBinding implements Unbinder {
  private CarLogRecordRecyclerviewAdapter.NewsHolder target;

  @UiThread
  public CarLogRecordRecyclerviewAdapter$NewsHolder_ViewBinding(CarLogRecordRecyclerviewAdapter.NewsHolder target,
      View source) {
    // Kept so unbind can reach the same holder; while it is non-null, the bindings are still live.
    this.target = target;

    target.mView = Utils.findRequiredView(source, R.id.car_log_write_recycle_item_time_view, "field 'mView'");
    target.mTime = Utils.findRequiredViewAsType(source, R.id.car_log_write_recycle_item_time, "field 'mTime'", TextView.class);
    target.mDeparture = Utils.findRequiredViewAsType(source, R.id.car_log_write_recycle_item_departure, "field 'mDeparture'", TextView.class);
    target.mDestination = Utils.findRequiredViewAsType(source, R.id.car_log_write_recycle_item_destination, "field 'mDestination'", TextView.class);
    target.mNumberPlate = Utils.findRequiredViewAsType(source, R.id.car_log_write_recycle_item_number_plate, "field 'mNumberPlate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarLogRecordRecyclerviewAdapter.NewsHolder target = this.target;
    // A second call finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mView = null;
    target.mTime = null;
    target.mDeparture = null;
    target.mDestination = null;
    target.mNumberPlate = null;
  }
}
