/*
 * Finds the eight views of one driving-record row by resource id and assigns them to the matching
 * fields of the adapter's holder, then clears them again on unbind. The constructor must get a
 * view that contains every id, because each lookup is required and ButterKnife's Utils fails with
 * the given field description in its message when a view is absent or of another type. Unbind
 * nulls the stored target first, so a second call throws IllegalStateException instead of clearing
 * the fields twice.
 */
package cn.com.jt11.trafficnews.plugins.carlog.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.jt11.trafficnews.R;

import com.zhy.autolayout.AutoLinearLayout;

public class CarLogDrivingRecordRecyclerviewAdapter$NewsHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; null after unbind, which is how a repeated unbind is detected.
   */
  private CarLogDrivingRecordRecyclerviewAdapter.NewsHolder target;

  @UiThread
  public CarLogDrivingRecordRecyclerviewAdapter$NewsHolder_ViewBinding(
      CarLogDrivingRecordRecyclerviewAdapter.NewsHolder target, View source) {
    this.target = target;

    target.mNum = Utils.findRequiredViewAsType(source, R.id.car_log_driving_record_recycle_item_num, "field 'mNum'", TextView.class);
    target.mDelete = Utils.findRequiredViewAsType(source, R.id.car_log_driving_record_recycle_item_delete, "field 'mDelete'", AutoLinearLayout.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.car_log_driving_record_recycle_item_time, "field 'mTime'", TextView.class);
    target.mTimeLayout = Utils.findRequiredViewAsType(source, R.id.car_log_driving_record_recycle_item_time_layout, "field 'mTimeLayout'", AutoLinearLayout.class);
    target.mPilot = Utils.findRequiredViewAsType(source, R.id.car_log_driving_record_recycle_item_pilot, "field 'mPilot'", TextView.class);
    target.mPilotLayout = Utils.findRequiredViewAsType(source, R.id.car_log_driving_record_recycle_item_pilot_layout, "field 'mPilotLayout'", AutoLinearLayout.class);
    target.mStart = Utils.findRequiredViewAsType(source, R.id.car_log_driving_record_recycle_item_start, "field 'mStart'", EditText.class);
    target.mEnd = Utils.findRequiredViewAsType(source, R.id.car_log_driving_record_recycle_item_end, "field 'mEnd'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarLogDrivingRecordRecyclerviewAdapter.NewsHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropped before the fields are cleared so this binding no longer references the holder.
    this.target = null;

    target.mNum = null;
    target.mDelete = null;
    target.mTime = null;
    target.mTimeLayout = null;
    target.mPilot = null;
    target.mPilotLayout = null;
    target.mStart = null;
    target.mEnd = null;
  }
}
