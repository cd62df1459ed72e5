/*
 * Exposes four views of the activity_hidden_danger_report layout as fields: the back button, tab
 * layout, toolbar and view pager. Static factories either inflate that layout or bind a view that
 * is already inflated. Each factory without a component argument forwards to its overload using
 * the default component. The layout declares no bound variables, so the binding only hands out
 * these views.
 */
package cn.com.jt11.trafficnews.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import cn.com.jt11.trafficnews.R;

import com.google.android.material.tabs.TabLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public abstract class HiddenDangerReportBinding extends ViewDataBinding {

  @NonNull
  public final ImageButton backButton;
  @NonNull
  public final TabLayout tabLayout;
  @NonNull
  public final AutoRelativeLayout toolbar;
  @NonNull
  public final ViewPager viewPager;

  protected HiddenDangerReportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton backButton, TabLayout tabLayout, AutoRelativeLayout toolbar,
      ViewPager viewPager) {
    // _localFieldCount is how many observed objects the subclass tracks;
    // HiddenDangerReportBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);

    this.backButton = backButton;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @NonNull
  public static HiddenDangerReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HiddenDangerReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the inflated root is returned unattached to any view
    // tree.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_hidden_danger_report, null, false,
        component);
  }

  @NonNull
  public static HiddenDangerReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component set on DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HiddenDangerReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_hidden_danger_report, root, attachToRoot, component);
  }

  public static HiddenDangerReportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HiddenDangerReportBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view is the root of the activity_hidden_danger_report layout.
    return (HiddenDangerReportBinding)ViewDataBinding.bind(component, view, R.layout.activity_hidden_danger_report);
  }
}
