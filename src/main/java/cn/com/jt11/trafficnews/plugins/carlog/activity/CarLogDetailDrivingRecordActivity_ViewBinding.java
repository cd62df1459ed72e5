/*
 * Binds the driving-record screen's views to the activity's fields and wires its back button, and
 * unbind releases both. The one-argument constructor looks views up in the window's decor view,
 * while the two-argument one searches a given root. Every lookup throws from Utils if a required
 * id is missing or the view has the wrong type. unbind can run only once, because it nulls target
 * and a second call then throws.
 */
package cn.com.jt11.trafficnews.plugins.carlog.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.plugins.user.utils.MultiStateView;

public class CarLogDetailDrivingRecordActivity_ViewBinding implements Unbinder {
  private CarLogDetailDrivingRecordActivity target;

  /**
   * Kept so unbind can remove the back button's click listener after target's fields are cleared.
   */
  private View backView;

  @UiThread
  public CarLogDetailDrivingRecordActivity_ViewBinding(CarLogDetailDrivingRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CarLogDetailDrivingRecordActivity_ViewBinding(final CarLogDetailDrivingRecordActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.car_log_detail_driving_record_back, "field 'mBack' and method 'onClick'");
    target.mBack = Utils.castView(view, R.id.car_log_detail_driving_record_back, "field 'mBack'", ImageButton.class);
    backView = view;
    // The debounced listener turns a burst of rapid taps on back into a single call to
    // target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.car_log_detail_driving_record_recyclerview, "field 'mRecyclerview'", RecyclerView.class);
    target.mLoading = Utils.findRequiredViewAsType(source, R.id.car_log_detail_driving_record_loading, "field 'mLoading'", ImageView.class);
    target.mMulti = Utils.findRequiredViewAsType(source, R.id.car_log_detail_driving_record_multi, "field 'mMulti'", MultiStateView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarLogDetailDrivingRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is nulled before the fields are cleared, so any later unbind call fails at the guard
    // above.
    this.target = null;

    target.mBack = null;
    target.mRecyclerview = null;
    target.mLoading = null;
    target.mMulti = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
