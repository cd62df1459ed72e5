/*
 * Declares the eleven views of the activity_hidden_danger_report_detail layout that callers reach
 * by field, plus the bindable data object that the layout displays. Subclasses supply the views
 * through the constructor and implement setData. getData returns whatever was last stored in data.
 * The static inflate and bind methods create a binding for that layout or attach one to an
 * existing view, and the overloads without a component use the default one.
 */
package cn.com.jt11.trafficnews.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.plugins.safety.bean.HiddenDangerReportDetailBean;
import cn.com.jt11.trafficnews.plugins.safety.view.FilletImageView;
import cn.com.jt11.trafficnews.plugins.user.utils.MultiStateView;

import com.zhy.autolayout.AutoRelativeLayout;

public abstract class HiddenDangerReportDetailBinding extends ViewDataBinding {

  @NonNull
  public final TextView hazardText;
  @NonNull
  public final RecyclerView fileRecyclerView;
  @NonNull
  public final ImageButton backButton;
  @NonNull
  public final FilletImageView coverImage;
  @NonNull
  public final ImageView statusIcon;
  @NonNull
  public final ImageView shareIcon;
  @NonNull
  public final MultiStateView multiStateView;
  @NonNull
  public final TextView contentText;
  @NonNull
  public final RecyclerView annexList;
  @NonNull
  public final ImageView moreIcon;
  @NonNull
  public final AutoRelativeLayout toolbarLayout;
  /**
   * Marked bindable so the property gets an id for change notification. Subclasses write it in
   * setData and getData reads it back.
   */
  @Bindable
  protected HiddenDangerReportDetailBean.DataBean data;

  /**
   * Subclasses must pass the views in this parameter order. hazardText and contentText are both
   * TextView, fileRecyclerView and annexList are both RecyclerView, and the three icons are ImageView,
   * so a swap still compiles but binds the wrong view.
   */
  protected HiddenDangerReportDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView hazardText, RecyclerView fileRecyclerView,
      ImageButton backButton, FilletImageView coverImage, ImageView statusIcon,
      ImageView shareIcon, MultiStateView multiStateView, TextView contentText,
      RecyclerView annexList, ImageView moreIcon, AutoRelativeLayout toolbarLayout) {
    // The count tells the base class how many observed objects the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);

    this.hazardText = hazardText;
    this.fileRecyclerView = fileRecyclerView;
    this.backButton = backButton;
    this.coverImage = coverImage;
    this.statusIcon = statusIcon;
    this.shareIcon = shareIcon;
    this.multiStateView = multiStateView;
    this.contentText = contentText;
    this.annexList = annexList;
    this.moreIcon = moreIcon;
    this.toolbarLayout = toolbarLayout;
  }

  /**
   * Takes null, as the annotation allows; getData returns whatever the implementation stores in
   * data.
   */
  public abstract void setData(@Nullable HiddenDangerReportDetailBean.DataBean data);

  @Nullable
  public HiddenDangerReportDetailBean.DataBean getData() {
    return data;
  }

  @NonNull
  public static HiddenDangerReportDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HiddenDangerReportDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and unattached, so the returned binding's root is not yet in any
    // view tree.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_hidden_danger_report_detail, null, false, component);
  }

  @NonNull
  public static HiddenDangerReportDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HiddenDangerReportDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_hidden_danger_report_detail, root, attachToRoot, component);
  }

  public static HiddenDangerReportDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HiddenDangerReportDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view is the root of the activity_hidden_danger_report_detail layout.
    return (HiddenDangerReportDetailBinding)ViewDataBinding.bind(component, view, R.layout.activity_hidden_danger_report_detail);
  }
}
