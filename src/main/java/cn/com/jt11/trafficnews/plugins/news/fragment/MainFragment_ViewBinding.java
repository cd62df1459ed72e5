/*
 * Generated ButterKnife binding for MainFragment. The constructor looks up four required views in
 * the inflated layout, stores them in the fragment's fields and wires the publish button to
 * onClick; unbind reverses this once.
 */
package cn.com.jt11.trafficnews.plugins.news.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.jt11.trafficnews.R;

import com.google.android.material.tabs.TabLayout;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public class MainFragment_ViewBinding implements Unbinder {
  private MainFragment target;

  private View publishView;

  @UiThread
  public MainFragment_ViewBinding(final MainFragment target, View source) {
    this.target = target;

    View view;
    // A required lookup throws an exception naming the field when the layout lacks the id, instead
    // of leaving the field null.
    view = Utils.findRequiredView(source, R.id.main_fragment_publish, "field 'mPublish' and method 'onClick'");
    target.mPublish = Utils.castView(view, R.id.main_fragment_publish, "field 'mPublish'", AutoLinearLayout.class);
    // Kept so that unbind can remove the click listener later.
    publishView = view;
    // The debouncing listener passes a click on to target.onClick, so the popup opens from
    // MainFragment's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.mTop = Utils.findRequiredViewAsType(source, R.id.main_fragment_top, "field 'mTop'", AutoRelativeLayout.class);
    target.mTablayout = Utils.findRequiredViewAsType(source, R.id.main_fragment_tablayout, "field 'mTablayout'", TabLayout.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.main_fragment_viewpager, "field 'mViewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainFragment target = this.target;
    // A null target means unbind has already run, so a second call throws instead of silently
    // doing nothing.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mPublish = null;
    target.mTop = null;
    target.mTablayout = null;
    target.mViewpager = null;

    publishView.setOnClickListener(null);
    publishView = null;
  }
}
