/*
 * Finds the five views of one inspection-option row (the name, the yes and no images, and their
 * containers) by resource id and assigns them to the adapter holder's fields. Every lookup is
 * required, so a layout that lacks any of these ids fails in the constructor with the field named
 * in the message. Unbind clears the target first and then the fields, and calling it twice throws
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

import com.zhy.autolayout.AutoLinearLayout;

public class CarLogProcessInspectionRecyclerviewAdapter$NewsHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; null once unbind has run.
   */
  private CarLogProcessInspectionRecyclerviewAdapter.NewsHolder target;

  @UiThread
  public CarLogProcessInspectionRecyclerviewAdapter$NewsHolder_ViewBinding(
      CarLogProcessInspectionRecyclerviewAdapter.NewsHolder target, View source) {
    this.target = target;

    target.mName = Utils.findRequiredViewAsType(source, R.id.car_log_process_inspection_recycle_item_name, "field 'mName'", TextView.class);
    target.mYesImg = Utils.findRequiredViewAsType(source, R.id.car_log_process_inspection_recycle_item_yes_img, "field 'mYesImg'", ImageView.class);
    target.mYes = Utils.findRequiredViewAsType(source, R.id.car_log_process_inspection_recycle_item_yes, "field 'mYes'", AutoLinearLayout.class);
    target.mNoImg = Utils.findRequiredViewAsType(source, R.id.car_log_process_inspection_recycle_item_no_img, "field 'mNoImg'", ImageView.class);
    target.mNo = Utils.findRequiredViewAsType(source, R.id.car_log_process_inspection_recycle_item_no, "field 'mNo'", AutoLinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarLogProcessInspectionRecyclerviewAdapter.NewsHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropped first so a repeated unbind hits the null check above.
    this.target = null;

    target.mName = null;
    target.mYesImg = null;
    target.mYes = null;
    target.mNoImg = null;
    target.mNo = null;
  }
}
