/*
 * Finds the name text view of one content row in the given view and stores it in the holder, and
 * unbind clears it again. A second unbind call throws.
 */
package cn.com.jt11.trafficnews.plugins.carlog.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.jt11.trafficnews.R;

public class CarLogDetalStartInspectionContentRecyclerviewAdapter$NewsHolder_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind, whose null check rejects repeat calls.
   */
  private CarLogDetalStartInspectionContentRecyclerviewAdapter.NewsHolder target;

  @UiThread
  public CarLogDetalStartInspectionContentRecyclerviewAdapter$NewsHolder_ViewBinding(CarLogDetalStartInspectionContentRecyclerviewAdapter.NewsHolder target,
      View source) {
    this.target = target;

    // Throws if the id is missing from source or the view is not a TextView.
    target.mName = Utils.findRequiredViewAsType(source, R.id.car_log_details_start_inspection_content_recycle_item_name, "field 'mName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarLogDetalStartInspectionContentRecyclerviewAdapter.NewsHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mName = null;
  }
}
