/*
 * Binds the signature screen's back button, signature pad, reset and complete views from a root
 * view into the activity's fields. Taps on the three buttons go to the activity's onClick, which
 * branches on the view id. unbind detaches those listeners and clears every field, and a second
 * call throws.
 */
package cn.com.jt11.trafficnews.plugins.carlog.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.plugins.study.view.SignatureView;

public class CarLogAutographActivity_ViewBinding implements Unbinder {
  private CarLogAutographActivity target;

  private View backView;

  private View resetView;

  private View completeView;

  @UiThread
  public CarLogAutographActivity_ViewBinding(CarLogAutographActivity target) {
    // The decor view is used as the root, so setContentView must run before this constructor.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CarLogAutographActivity_ViewBinding(final CarLogAutographActivity target, View source) {
    this.target = target;

    View view;
    // Throws an IllegalStateException naming the field if the layout lacks this id, so a layout
    // change shows up at bind time rather than as a later null.
    view = Utils.findRequiredView(source, R.id.add_car_log_back, "field 'mBack' and method 'onClick'");
    target.mBack = Utils.castView(view, R.id.add_car_log_back, "field 'mBack'", ImageButton.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The signature pad has no click handler; it is only stored for the activity to use.
    target.mSignature = Utils.findRequiredViewAsType(source, R.id.car_log_autograph_signature, "field 'mSignature'", SignatureView.class);
    view = Utils.findRequiredView(source, R.id.car_log_autograph_reset, "field 'mReset' and method 'onClick'");
    target.mReset = Utils.castView(view, R.id.car_log_autograph_reset, "field 'mReset'", TextView.class);
    resetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.car_log_autograph_complete, "field 'mComplete' and method 'onClick'");
    target.mComplete = Utils.castView(view, R.id.car_log_autograph_complete, "field 'mComplete'", TextView.class);
    completeView = view;
    // Debounced like the other buttons, so rapid repeat taps on complete within the debounce
    // window are dropped rather than starting extra saves.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CarLogAutographActivity target = this.target;
    // After the first unbind, target is null, so a repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mSignature = null;
    target.mReset = null;
    target.mComplete = null;

    // Clearing each listener drops the anonymous listener's hold on the activity before the view
    // reference is released.
    backView.setOnClickListener(null);
    backView = null;
    resetView.setOnClickListener(null);
    resetView = null;
    completeView.setOnClickListener(null);
    completeView = null;
  }
}
