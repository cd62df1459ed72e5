/*
 * Looks up the three text views of one driving-record row inside the row's item view, stores them
 * on the holder, and clears them again in unbind. Each lookup throws if its id is missing or the
 * view is not a TextView. A second unbind throws, because the first call has already nulled
 * target.
 */
package cn.com.jt11.trafficnews.plugins.carlog.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.jt11.trafficnews.R;

public class CarLogDetailDrivingRecordRecyclerviewAdapter$NewsHolder_ViewBinding implements Unbinder {
  private CarLogDetailDrivingRecordRecyclerviewAdapter.NewsHolder target;

  @UiThread
  public CarLogDetailDrivingRecordRecyclerviewAdapter$NewsHolder_ViewBinding(CarLogDetailDrivingRecordRecyclerviewAdapter.NewsHolder target,
      View source) {
    this.target = target;

    target.mTime = Utils.findRequiredViewAsType(source, R.id.car_log_detail_driving_record_recycle_item_time, "field 'mTime'", TextView.class);
    target.mPilot = Utils.findRequiredViewAsType(source, R.id.car_log_detail_driving_record_recycle_item_pilot, "field 'mPilot'", TextView.class);
    target.mLocation = Utils.findRequiredViewAsType(source, R.id.car_log_detail_driving_record_recycle_item_location, "field 'mLocation'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarLogDetailDrivingRecordRecyclerviewAdapter.NewsHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is nulled first so that the guard above rejects repeated unbind calls.
    this.target = null;

    target.mTime = null;
    target.mPilot = null;
    target.mLocation = null;
  }
}
