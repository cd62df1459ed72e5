/*
 * Abstract binding for the activity_car_log layout, holding its back button, root layout, tab
 * layout, toolbar and pager as final fields that a subclass constructor fills. The static methods
 * are the way in, and all of them name the same layout resource, so a caller gets a concrete
 * binding without naming the subclass. The non-deprecated overloads only add the default component
 * and forward to the deprecated ones. Because of that, both sets end in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind and return the same kind of object. The
 * fields are final and set once in the constructor, so they never change for the life of a
 * binding.
 */
package cn.com.jt11.trafficnews.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public abstract class CarLogBinding extends ViewDataBinding {
  @androidx.annotation.NonNull
  public final ImageButton backButton;

  @androidx.annotation.NonNull
  public final AutoLinearLayout rootLayout;

  @androidx.annotation.NonNull
  public final TabLayout tabLayout;

  @androidx.annotation.NonNull
  public final AutoRelativeLayout toolbarLayout;

  @androidx.annotation.NonNull
  public final ViewPager viewPager;

  /**
   * Receives views already found by the subclass from the inflated hierarchy, in the order the
   * subclass casts them. _localFieldCount is passed to ViewDataBinding unchanged.
   */
  protected CarLogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton backButton, AutoLinearLayout rootLayout, TabLayout tabLayout,
      AutoRelativeLayout toolbarLayout, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.rootLayout = rootLayout;
    this.tabLayout = tabLayout;
    this.toolbarLayout = toolbarLayout;
    this.viewPager = viewPager;
  }

  /**
   * The convenience overloads pass the component from DataBindingUtil.getDefaultComponent() on to the deprecated
   * variants below.
   */
  @androidx.annotation.NonNull
  public static CarLogBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  public static CarLogBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  public static CarLogBinding bind(@androidx.annotation.NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  @Deprecated
  public static CarLogBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot,
      @androidx.annotation.Nullable Object component) {
    // Follows LayoutInflater rules: with attachToRoot true the new view is added to root, and with
    // false a non-null root only supplies layout parameters.
    return (CarLogBinding)ViewDataBinding.inflateInternal(inflater, cn.com.jt11.trafficnews.R.layout.activity_car_log, root, attachToRoot, component);
  }

  @androidx.annotation.NonNull
  @Deprecated
  public static CarLogBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable Object component) {
    // Uses a null parent and attachToRoot false, so the returned root view has no parent and no
    // parent layout parameters until the caller adds it somewhere.
    return (CarLogBinding)ViewDataBinding.inflateInternal(inflater, cn.com.jt11.trafficnews.R.layout.activity_car_log, null, false, component);
  }

  @Deprecated
  public static CarLogBinding bind(@androidx.annotation.NonNull View view,
      @androidx.annotation.Nullable Object component) {
    // For a view that already exists; the cast assumes the view was inflated from activity_car_log
    // and not from another layout.
    return (CarLogBinding)ViewDataBinding.bind(component, view, cn.com.jt11.trafficnews.R.layout.activity_car_log);
  }
}
