/*
 * Holds the three views of the hidden_danger_report_detail_photo_list_item layout and provides the
 * factories that create a binding for it. Inflate calls without a component fill in
 * DataBindingUtil.getDefaultComponent() and reach inflateInternal with this layout id, while bind
 * attaches to a view that was already inflated. The fields are set once in the protected
 * constructor and, being final, point at the same views for the binding's whole life.
 */
package cn.com.jt11.trafficnews.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.jt11.trafficnews.R;

import com.zhy.autolayout.AutoLinearLayout;

/**
 * 隐患上报详情图片列表item
 */
public abstract class HiddenDangerReportDetailPhotoListItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView floating;

  @NonNull
  public final AutoLinearLayout moreText;

  @NonNull
  public final ImageView photo;

  /**
   * Parameters are matched by position; the subclass passes floating, moreText and photo from slots 2,
   * 3 and 1.
   */
  protected HiddenDangerReportDetailPhotoListItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView floating, AutoLinearLayout moreText, ImageView photo) {
    // Java requires the superclass constructor to run before any field is assigned, so the
    // component, root and field count go to ViewDataBinding first.
    super(_bindingComponent, _root, _localFieldCount);
    this.floating = floating;
    this.moreText = moreText;
    this.photo = photo;
  }

  @NonNull
  public static HiddenDangerReportDetailPhotoListItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HiddenDangerReportDetailPhotoListItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // For list rows, pass the parent with attachToRoot false. The row then gets the parent's
    // layout params without being added to it.
    return inflateInternal(inflater, R.layout.hidden_danger_report_detail_photo_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static HiddenDangerReportDetailPhotoListItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HiddenDangerReportDetailPhotoListItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the layout params declared on the item's root are not applied.
    return inflateInternal(inflater, R.layout.hidden_danger_report_detail_photo_list_item, null, false, component);
  }

  public static HiddenDangerReportDetailPhotoListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HiddenDangerReportDetailPhotoListItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view must be the root of this item layout, or the cast fails.
    return (HiddenDangerReportDetailPhotoListItemBinding)bind(component, view, R.layout.hidden_danger_report_detail_photo_list_item);
  }
}
