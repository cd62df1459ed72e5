/*
 * Finds the five views of one check-record row (the number, the location field, the time and its
 * container, and the delete area) by resource id and assigns them to the adapter holder's fields.
 * Each lookup is required, so a layout missing any of these ids fails in the constructor with the
 * field named in the message. Unbind clears the target before the fields, and a second call throws
 * IllegalStateException.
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

public class CarLogProcessRecyclerviewAdapter$NewsHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind; the null check there relies on it.
   */
  private CarLogProcessRecyclerviewAdapter.NewsHolder target;

  @UiThread
  public CarLogProcessRecyclerviewAdapter$NewsHolder_ViewBinding(
      CarLogProcessRecyclerviewAdapter.NewsHolder target, View source) {
    this.target = target;

    target.mNumber = Utils.findRequiredViewAsType(source, R.id.car_log_process_recycle_item_number, "field 'mNumber'", TextView.class);
    target.mLocation = Utils.findRequiredViewAsType(source, R.id.car_log_process_recycle_item_location, "field 'mLocation'", EditText.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.car_log_process_recycle_item_time, "field 'mTime'", TextView.class);
    target.mTimeLayout = Utils.findRequiredViewAsType(source, R.id.car_log_process_recycle_item_time_layout, "field 'mTimeLayout'", AutoLinearLayout.class);
    target.mDelete = Utils.findRequiredViewAsType(source, R.id.car_log_process_recycle_item_delete, "field 'mDelete'", AutoLinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarLogProcessRecyclerviewAdapter.NewsHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the holder is not referenced after this call.
    this.target = null;

    target.mNumber = null;
    target.mLocation = null;
    target.mTime = null;
    target.mTimeLayout = null;
    target.mDelete = null;
  }
}
