/*
 * Connects a check-detail child row holder to its name text view and its select image view. The
 * constructor fills both holder fields from the inflated row at once. Unbind clears the stored
 * holder before nulling the fields, so a second unbind finds null and throws
 * IllegalStateException.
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

public class CarLogCheckDetailsChildRecyclerviewAdapter$NewsHolder_ViewBinding implements Unbinder {
  private CarLogCheckDetailsChildRecyclerviewAdapter.NewsHolder holder;

  @UiThread
  public CarLogCheckDetailsChildRecyclerviewAdapter$NewsHolder_ViewBinding(CarLogCheckDetailsChildRecyclerviewAdapter.NewsHolder holder,
      View source) {
    this.holder = holder;

    // Fails with an exception when the id is absent or the view is not of the requested class.
    holder.mName = Utils.findRequiredViewAsType(source, R.id.car_log_check_details_child_recycle_item_name, "field 'mName'", TextView.class);
    holder.mSelect = Utils.findRequiredViewAsType(source, R.id.car_log_check_details_child_recycle_item_select, "field 'mSelect'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarLogCheckDetailsChildRecyclerviewAdapter.NewsHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.mName = null;
    holder.mSelect = null;
  }
}
