/*
 * Looks up the views of the process car-log screen inside a given root view and stores them in the
 * activity's fields. Taps on the back button, the add-route row and the submit text all go to the
 * activity's single onClick. The three clickable views are also kept here so that unbind can
 * detach their listeners. unbind clears the activity's fields and this object's reference, so a
 * second call throws.
 */
package cn.com.jt11.trafficnews.plugins.carlog.activity;

import android.view.View;
import android.widget.EditText;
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

import com.zhy.autolayout.AutoRelativeLayout;

public class AddProcessCarLogActivity_ViewBinding implements Unbinder {
  private AddProcessCarLogActivity target;

  /**
   * Kept only so unbind can remove the click listener; the activity field holds the same view.
   */
  private View backView;

  private View addRouteView;

  private View submitView;

  @UiThread
  public AddProcessCarLogActivity_ViewBinding(AddProcessCarLogActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddProcessCarLogActivity_ViewBinding(final AddProcessCarLogActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException naming the field and method if the id is
    // missing from the layout, and castView throws if the view is not an ImageButton.
    view = Utils.findRequiredView(source, R.id.add_process_car_log_back, "field 'mBack' and method 'onClick'");
    target.mBack = Utils.castView(view, R.id.add_process_car_log_back, "field 'mBack'", ImageButton.class);
    backView = view;
    // The debouncing listener lets only one of several rapid taps through. All three clickable
    // views share target.onClick, so that method has to branch on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click handler are found and cast in one step, with the same exception on a
    // missing id or wrong type.
    target.mRouteRecyclerview = Utils.findRequiredViewAsType(source, R.id.add_process_car_log_route_recyclerview, "field 'mRouteRecyclerview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.add_process_car_log_add_route, "field 'mAddRoute' and method 'onClick'");
    target.mAddRoute = Utils.castView(view, R.id.add_process_car_log_add_route, "field 'mAddRoute'", AutoRelativeLayout.class);
    addRouteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mInspectionRecyclerview = Utils.findRequiredViewAsType(source, R.id.add_process_car_log_inspection_recyclerview, "field 'mInspectionRecyclerview'", RecyclerView.class);
    target.mProblem = Utils.findRequiredViewAsType(source, R.id.add_process_car_log_problem, "field 'mProblem'", EditText.class);
    view = Utils.findRequiredView(source, R.id.add_process_car_log_submit, "field 'mSubmit' and method 'onClick'");
    target.mSubmit = Utils.castView(view, R.id.add_process_car_log_submit, "field 'mSubmit'", TextView.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLoading = Utils.findRequiredViewAsType(source, R.id.add_process_car_log_loading, "field 'mLoading'", ImageView.class);
    target.mMulti = Utils.findRequiredViewAsType(source, R.id.add_process_car_log_multi, "field 'mMulti'", MultiStateView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddProcessCarLogActivity target = this.target;
    // Guards against a double unbind: the first call nulls target, so any later call throws
    // instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mRouteRecyclerview = null;
    target.mAddRoute = null;
    target.mInspectionRecyclerview = null;
    target.mProblem = null;
    target.mSubmit = null;
    target.mLoading = null;
    target.mMulti = null;

    // Listeners are removed before the references are dropped, so the views no longer hold the
    // anonymous listeners that capture the activity.
    backView.setOnClickListener(null);
    backView = null;
    addRouteView.setOnClickListener(null);
    addRouteView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
