/*
 * Finds the name text and selection mark of a plate row by resource id and stores them on the
 * holder. It fails if either view is missing or of another type. unbind nulls both fields and
 * throws if the bindings were already cleared.
 */
package cn.com.jt11.trafficnews.plugins.carlog.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.jt11.trafficnews.R;

public class CarLogSelectNumberPlateRecyclerviewAdapter$NewsHolder_ViewBinding implements Unbinder {
  private CarLogSelectNumberPlateRecyclerviewAdapter.NewsHolder target;

  @UiThread
  public CarLogSelectNumberPlateRecyclerviewAdapter$NewsHolder_ViewBinding(CarLogSelectNumberPlateRecyclerviewAdapter.NewsHolder target,
      View source) {
    this.target = target;

    target.mName = Utils.findRequiredViewAsType(source, R.id.car_log_select_number_plate_recycle_item_name, "field 'mName'", TextView.class);
    target.mSelect = Utils.findRequiredViewAsType(source, R.id.car_log_select_number_plate_recycle_item_select, "field 'mSelect'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarLogSelectNumberPlateRecyclerviewAdapter.NewsHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated call hits the check above.
    this.target = null;

    target.mName = null;
    target.mSelect = null;
  }
}
