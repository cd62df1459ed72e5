/*
 * Connects SelectEnvironmentActivity's four buttons to its fields and sends their clicks to its
 * onClick method, as ButterKnife does for @BindView and @OnClick targets. The constructor finds
 * each button by id, stores it on the target and in a private field, and attaches a debouncing
 * click listener. unbind nulls the target's fields, detaches every listener and drops the stored
 * views. A second call to unbind throws.
 */
package cn.com.jt11.trafficnews.main;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.jt11.trafficnews.R;

public class SelectEnvironmentActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks these bindings as already cleared.
   */
  private SelectEnvironmentActivity target;

  /**
   * Each view is also kept here so unbind can detach its listener after the target's own fields
   * have been nulled.
   */
  private View button2;

  private View button3;

  private View button;

  private View button5;

  @UiThread
  public SelectEnvironmentActivity_ViewBinding(SelectEnvironmentActivity target) {
    // Uses the window's decor view as the root for lookups, so the activity's content view must
    // already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectEnvironmentActivity_ViewBinding(final SelectEnvironmentActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.button2, "field 'button2' and method 'onClick'");
    target.button2 = Utils.castView(view, R.id.button2, "field 'button2'", Button.class);
    button2 = view;
    // The debouncing listener drops quick repeat clicks, so a fast double tap cannot call onClick
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.button3, "field 'button3' and method 'onClick'");
    target.button3 = Utils.castView(view, R.id.button3, "field 'button3'", Button.class);
    button3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.button, "field 'button' and method 'onClick'");
    target.button = Utils.castView(view, R.id.button, "field 'button'", Button.class);
    button = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.button5, "field 'button5' and method 'onClick'");
    target.button5 = Utils.castView(view, R.id.button5, "field 'button5'", Button.class);
    button5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectEnvironmentActivity target = this.target;
    // Guards against a second unbind, which would otherwise hit the already-nulled view fields
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.button2 = null;
    target.button3 = null;
    target.button = null;
    target.button5 = null;

    // Clearing the listeners stops the views from holding the anonymous listeners, which keep a
    // reference to the activity.
    button2.setOnClickListener(null);
    button2 = null;
    button3.setOnClickListener(null);
    button3 = null;
    button.setOnClickListener(null);
    button = null;
    button5.setOnClickListener(null);
    button5 = null;
  }
}
