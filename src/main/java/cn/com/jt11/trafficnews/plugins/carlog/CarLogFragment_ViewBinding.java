/*
 * Fills CarLogFragment's toolbar, tab layout and view pager fields by id and expected type from
 * the inflated view, and sets them back to null on unbind.
 */
package cn.com.jt11.trafficnews.plugins.carlog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.jt11.trafficnews.R;

import com.google.android.material.tabs.TabLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public class CarLogFragment_ViewBinding implements Unbinder {
  private CarLogFragment target;

  @UiThread
  public CarLogFragment_ViewBinding(CarLogFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not of the given class.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.car_log_toolbar, "field 'mToolbar'", AutoRelativeLayout.class);
    target.mTablayout = Utils.findRequiredViewAsType(source, R.id.car_log_tablayout, "field 'mTablayout'", TabLayout.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.car_log_viewpager, "field 'mViewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarLogFragment target = this.target;
    // A second unbind throws here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mTablayout = null;
    target.mViewpager = null;
  }
}
