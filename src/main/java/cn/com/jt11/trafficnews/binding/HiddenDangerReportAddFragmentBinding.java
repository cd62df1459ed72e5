/*
 * Exposes the views of the hidden_danger_report_add_fragment layout as final fields and supplies
 * the static factories that create the binding. The inflate overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the overloads that take one, and those call
 * inflateInternal with this layout id. bind does the same for a view that was already inflated. A
 * concrete subclass fills the fields through the protected constructor, which forwards the
 * component, root and local field count to ViewDataBinding and then stores each view.
 */
package cn.com.jt11.trafficnews.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.plugins.safety.view.FilletImageView;

/**
 * 隐患上报界面
 */
public abstract class HiddenDangerReportAddFragmentBinding extends ViewDataBinding {
  @NonNull
  public final EditText description;

  @NonNull
  public final TextView grade;

  @NonNull
  public final EditText name;

  @NonNull
  public final FilletImageView photo;

  @NonNull
  public final ImageView photoDelete;

  @NonNull
  public final EditText remark;

  @NonNull
  public final TextView submit;

  /**
   * Arguments are matched by position, not by name, so the subclass must pass the views in exactly
   * this order. Each view parameter is stored in the field of the same name.
   */
  protected HiddenDangerReportAddFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText description, TextView grade, EditText name,
      FilletImageView photo, ImageView photoDelete, EditText remark, TextView submit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.description = description;
    this.grade = grade;
    this.name = name;
    this.photo = photo;
    this.photoDelete = photoDelete;
    this.remark = remark;
    this.submit = submit;
  }

  @NonNull
  public static HiddenDangerReportAddFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HiddenDangerReportAddFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null, in which case attachToRoot has no effect and the root view's layout params
    // are not applied. With a parent and attachToRoot false, the view gets the parent's layout
    // params but is not added to it.
    return inflateInternal(inflater, R.layout.hidden_danger_report_add_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static HiddenDangerReportAddFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HiddenDangerReportAddFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a container itself.
    return inflateInternal(inflater, R.layout.hidden_danger_report_add_fragment, null, false, component);
  }

  public static HiddenDangerReportAddFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HiddenDangerReportAddFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view must be the root of hidden_danger_report_add_fragment, since this layout id decides
    // which binding is made for it; otherwise the cast fails.
    return (HiddenDangerReportAddFragmentBinding)bind(component, view, R.layout.hidden_danger_report_add_fragment);
  }
}
