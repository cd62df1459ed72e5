/*
 * Binds the pre-drive inspection screen's eight views to the activity's fields and routes
 * back-button taps to its onClick, and unbind undoes both. The one-argument constructor searches
 * the window's decor view, while the other searches a given root. Each lookup throws from Utils
 * when its id is absent or the view has another type, so the layout must contain all eight ids.
 * unbind can run only once, because a second call finds target null and throws.
 */
package cn.com.jt11.trafficnews.plugins.carlog.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.plugins.user.utils.MultiStateView;

import com.zhy.autolayout.AutoLinearLayout;

public class CarLogDetalStartInspectionActivity_ViewBinding implements Unbinder {
  private CarLogDetalStartInspectionActivity target;

  /**
   * Held apart from target.mBack so its listener can still be removed after target's fields are
   * nulled.
   */
  private View backView;

  @UiThread
  public CarLogDetalStartInspectionActivity_ViewBinding(CarLogDetalStartInspectionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CarLogDetalStartInspectionActivity_ViewBinding(final CarLogDetalStartInspectionActivity target,
      View source) {
    this.target = target;

    View view;
    // A single lookup serves both the mBack field and the click handler, and the description
    // string names both, so a missing id reports each of them.
    view = Utils.findRequiredView(source, R.id.car_log_detal_start_inspection_back, "field 'mBack' and method 'onClick'");
    target.mBack = Utils.castView(view, R.id.car_log_detal_start_inspection_back, "field 'mBack'", ImageButton.class);
    backView = view;
    // The debounced listener turns a burst of taps on back into one onClick, and so one finish
    // call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    target.mContentRecyclerview = Utils.findRequiredViewAsType(source, R.id.car_log_detal_start_inspection_content_recyclerview, "field 'mContentRecyclerview'", RecyclerView.class);
    target.mTopLayout = Utils.findRequiredViewAsType(source, R.id.car_log_detal_start_inspection_top_layout, "field 'mTopLayout'", AutoLinearLayout.class);
    target.mPhotoTitle = Utils.findRequiredViewAsType(source, R.id.car_log_detal_start_inspection_photo_title, "field 'mPhotoTitle'", TextView.class);
    target.mPhotoRecyclerview = Utils.findRequiredViewAsType(source, R.id.car_log_detal_start_inspection_photo_recyclerview, "field 'mPhotoRecyclerview'", RecyclerView.class);
    target.mLoading = Utils.findRequiredViewAsType(source, R.id.car_log_detal_start_inspection_loading, "field 'mLoading'", ImageView.class);
    target.mMulti = Utils.findRequiredViewAsType(source, R.id.car_log_detal_start_inspection_multi, "field 'mMulti'", MultiStateView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.car_log_detal_start_inspection_title, "field 'mTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarLogDetalStartInspectionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is nulled before the fields are cleared, so any later unbind call hits the guard
    // above.
    this.target = null;

    target.mBack = null;
    target.mContentRecyclerview = null;
    target.mTopLayout = null;
    target.mPhotoTitle = null;
    target.mPhotoRecyclerview = null;
    target.mLoading = null;
    target.mMulti = null;
    target.mTitle = null;

    // Detaching the listener drops the anonymous listener's reference to the activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
