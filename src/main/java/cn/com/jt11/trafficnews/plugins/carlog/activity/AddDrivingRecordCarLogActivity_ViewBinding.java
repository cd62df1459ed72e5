/*
 * Connects AddDrivingRecordCarLogActivity's bound fields and click handler to its layout. The
 * constructor finds each view by id under the source view, which is the window's decor view in the
 * one-argument form, and casts it into the matching field. Clicks on the back, add-record and
 * submit views are all routed to the activity's onClick. unbind clears the six fields and the
 * three listeners, and it throws if it is called twice.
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

import com.zhy.autolayout.AutoRelativeLayout;

public class AddDrivingRecordCarLogActivity_ViewBinding implements Unbinder {
  private AddDrivingRecordCarLogActivity target;

  /**
   * Each clickable view is kept here as well so unbind can later remove its listener.
   */
  private View backView;

  private View addRecordView;

  private View submitView;

  @UiThread
  public AddDrivingRecordCarLogActivity_ViewBinding(AddDrivingRecordCarLogActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddDrivingRecordCarLogActivity_ViewBinding(final AddDrivingRecordCarLogActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent from the layout, and the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.add_driving_recordcar_log_back, "field 'mBack' and method 'onClick'");
    target.mBack = Utils.castView(view, R.id.add_driving_recordcar_log_back, "field 'mBack'", ImageButton.class);
    backView = view;
    // DebouncingOnClickListener filters rapid repeat clicks, so a quick double tap on submit calls
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.add_driving_recordcar_log_recyclerview, "field 'mRecyclerview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.add_driving_recordcar_log_add_record, "field 'mAddRecord' and method 'onClick'");
    target.mAddRecord = Utils.castView(view, R.id.add_driving_recordcar_log_add_record, "field 'mAddRecord'", AutoRelativeLayout.class);
    addRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_driving_recordcar_log_submit, "field 'mSubmit' and method 'onClick'");
    target.mSubmit = Utils.castView(view, R.id.add_driving_recordcar_log_submit, "field 'mSubmit'", TextView.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mLoading = Utils.findRequiredViewAsType(source, R.id.add_driving_recordcar_log_loading, "field 'mLoading'", ImageView.class);
    target.mMulti = Utils.findRequiredViewAsType(source, R.id.add_driving_recordcar_log_multi, "field 'mMulti'", MultiStateView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddDrivingRecordCarLogActivity target = this.target;
    // target is nulled right after this check, so a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mRecyclerview = null;
    target.mAddRecord = null;
    target.mSubmit = null;
    target.mLoading = null;
    target.mMulti = null;

    // Removing the listeners stops these views from holding listeners that still reference the
    // activity.
    backView.setOnClickListener(null);
    backView = null;
    addRecordView.setOnClickListener(null);
    addRecordView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
