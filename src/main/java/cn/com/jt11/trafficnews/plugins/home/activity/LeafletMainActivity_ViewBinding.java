/*
 * Binds LeafletMainActivity's skip text and ad image to its fields and routes clicks on both to
 * onViewClicked. The constructor looks up each view by id, and a view missing from the layout
 * makes that lookup fail. unbind clears the fields and listeners, and it may run only once: a
 * second call throws IllegalStateException.
 */
package cn.com.jt11.trafficnews.plugins.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.jt11.trafficnews.R;

public class LeafletMainActivity_ViewBinding implements Unbinder {
  private LeafletMainActivity target;

  private View leapfrogView;

  private View leafletView;

  @UiThread
  public LeafletMainActivity_ViewBinding(LeafletMainActivity target) {
    // Uses the window's decor view as the root that is searched for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LeafletMainActivity_ViewBinding(final LeafletMainActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.leapfrog, "field 'tv' and method 'onViewClicked'");
    target.tv = Utils.castView(view, R.id.leapfrog, "field 'tv'", TextView.class);
    leapfrogView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.leaflet, "field 'img' and method 'onViewClicked'");
    target.img = Utils.castView(view, R.id.leaflet, "field 'img'", ImageView.class);
    leafletView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LeafletMainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv = null;
    target.img = null;

    // Detaching the listeners stops them from calling into the activity after the bindings are
    // cleared.
    leapfrogView.setOnClickListener(null);
    leapfrogView = null;
    leafletView.setOnClickListener(null);
    leafletView = null;
  }
}
