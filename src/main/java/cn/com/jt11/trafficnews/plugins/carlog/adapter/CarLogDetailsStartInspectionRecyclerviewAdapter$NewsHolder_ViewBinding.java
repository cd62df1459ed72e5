/*
 * Looks up the nine views of one inspection row and stores them in the holder: a top view, a name
 * text, a content container, and a start and an end result. Each result is made of an icon, a
 * second image and a layout. The constructor fills the fields. unbind works only once, because it
 * clears the target before nulling the fields and a repeat call throws.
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
import com.zhy.autolayout.AutoRelativeLayout;

public class CarLogDetailsStartInspectionRecyclerviewAdapter$NewsHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. Its null state is how a second unbind is detected.
   */
  private CarLogDetailsStartInspectionRecyclerviewAdapter.NewsHolder target;

  @UiThread
  public CarLogDetailsStartInspectionRecyclerviewAdapter$NewsHolder_ViewBinding(CarLogDetailsStartInspectionRecyclerviewAdapter.NewsHolder target,
      View source) {
    this.target = target;

    // Every lookup throws if the id is absent from source or the view has another type, and the
    // error names the field from the quoted text.
    target.mTop = Utils.findRequiredViewAsType(source, R.id.car_log_details_start_inspection_recycle_item_top, "field 'mTop'", AutoLinearLayout.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.car_log_details_start_inspection_recycle_item_name, "field 'mName'", TextView.class);
    // Start and end results each come in threes: an icon, a second image, and the surrounding
    // relative layout that the adapter makes clickable.
    target.mStartResult = Utils.findRequiredViewAsType(source, R.id.car_log_details_start_inspection_recycle_item_start_result, "field 'mStartResult'", ImageView.class);
    target.mStartResultMore = Utils.findRequiredViewAsType(source, R.id.car_log_details_start_inspection_recycle_item_start_result_more, "field 'mStartResultMore'", ImageView.class);
    target.mStartResultLayout = Utils.findRequiredViewAsType(source, R.id.car_log_details_start_inspection_recycle_item_start_result_layout, "field 'mStartResultLayout'", AutoRelativeLayout.class);
    target.mEndResult = Utils.findRequiredViewAsType(source, R.id.car_log_details_start_inspection_recycle_item_end_result, "field 'mEndResult'", ImageView.class);
    target.mEndResultMore = Utils.findRequiredViewAsType(source, R.id.car_log_details_start_inspection_recycle_item_end_result_more, "field 'mEndResultMore'", ImageView.class);
    target.mEndResultLayout = Utils.findRequiredViewAsType(source, R.id.car_log_details_start_inspection_recycle_item_end_result_layout, "field 'mEndResultLayout'", AutoRelativeLayout.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.car_log_details_start_inspection_recycle_item_content, "field 'mContent'", AutoLinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarLogDetailsStartInspectionRecyclerviewAdapter.NewsHolder target = this.target;
    // The target is cleared before the fields, so any later unbind throws instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTop = null;
    target.mName = null;
    target.mStartResult = null;
    target.mStartResultMore = null;
    target.mStartResultLayout = null;
    target.mEndResult = null;
    target.mEndResultMore = null;
    target.mEndResultLayout = null;
    target.mContent = null;
  }
}
