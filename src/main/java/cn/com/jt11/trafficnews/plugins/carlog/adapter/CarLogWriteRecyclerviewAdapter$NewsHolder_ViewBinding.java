/*
 * Binds a NewsHolder's twelve view fields to the views inside an inflated list-item layout, and
 * releases them again. The constructor looks up each id under the given source view and writes the
 * typed result straight into the holder's package-private fields. unbind later sets those same
 * fields to null so the holder stops referencing the views. unbind is meant to run once per
 * binding: a second call finds the target already cleared and throws.
 */
package cn.com.jt11.trafficnews.plugins.carlog.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.plugins.user.utils.MultiStateView;
import cn.com.jt11.trafficnews.view.ShadowLayout;

import com.zhy.autolayout.AutoLinearLayout;

public class CarLogWriteRecyclerviewAdapter$NewsHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled in; unbind sets this to null, and that null also marks the
   * binding as already released.
   */
  private CarLogWriteRecyclerviewAdapter.NewsHolder target;

  @UiThread
  public CarLogWriteRecyclerviewAdapter$NewsHolder_ViewBinding(
      CarLogWriteRecyclerviewAdapter.NewsHolder target, View source) {
    this.target = target;

    // Each lookup searches below source for the id and casts the view to the given class; a
    // missing id stops construction with an error that quotes the field description string.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.car_log_write_recycle_item_title, "field 'mTitle'", TextView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.car_log_write_recycle_item_time, "field 'mTime'", TextView.class);
    target.mDeparture = Utils.findRequiredViewAsType(source, R.id.car_log_write_recycle_item_departure, "field 'mDeparture'", TextView.class);
    target.mDestination = Utils.findRequiredViewAsType(source, R.id.car_log_write_recycle_item_destination, "field 'mDestination'", TextView.class);
    target.mNumberPlate = Utils.findRequiredViewAsType(source, R.id.car_log_write_recycle_item_number_plate, "field 'mNumberPlate'", TextView.class);
    target.mDriving = Utils.findRequiredViewAsType(source, R.id.car_log_write_recycle_item_driving, "field 'mDriving'", TextView.class);
    target.mClosed = Utils.findRequiredViewAsType(source, R.id.car_log_write_recycle_item_closed, "field 'mClosed'", AutoLinearLayout.class);
    target.mAddDrivingRecord = Utils.findRequiredViewAsType(source, R.id.car_log_write_recycle_item_add_driving_record, "field 'mAddDrivingRecord'", AutoLinearLayout.class);
    target.mDottedLine = Utils.findRequiredViewAsType(source, R.id.car_log_write_recycle_item_dotted_line, "field 'mDottedLine'", TextView.class);
    target.mContentAll = Utils.findRequiredViewAsType(source, R.id.car_log_write_recycle_item_content_all, "field 'mContentAll'", ShadowLayout.class);
    target.mMulti = Utils.findRequiredViewAsType(source, R.id.car_log_write_recycle_item_multi, "field 'mMulti'", MultiStateView.class);
    target.mItemLayout = Utils.findRequiredViewAsType(source, R.id.car_log_write_recycle_item_layout, "field 'mItemLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarLogWriteRecyclerviewAdapter.NewsHolder target = this.target;
    // Reading and clearing the target before touching the fields makes a repeated unbind fail
    // loudly instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field drops the holder's references to the inflated views, so they can be
    // collected even while the holder object lives on.
    target.mTitle = null;
    target.mTime = null;
    target.mDeparture = null;
    target.mDestination = null;
    target.mNumberPlate = null;
    target.mDriving = null;
    target.mClosed = null;
    target.mAddDrivingRecord = null;
    target.mDottedLine = null;
    target.mContentAll = null;
    target.mMulti = null;
    target.mItemLayout = null;
  }
}
