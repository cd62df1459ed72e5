/*
 * Gives typed access to the twenty views of the supervised_check_add_fragment layout and supplies
 * the static factories that create the binding. The inflate overloads without a component pass
 * DataBindingUtil.getDefaultComponent() on. The overloads with a component call inflateInternal
 * with this layout id, and bind wraps a view inflated elsewhere. The protected constructor
 * receives every view from the subclass, forwards the component, root and local field count to
 * ViewDataBinding, and then stores each view in its final field.
 */
package cn.com.jt11.trafficnews.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.plugins.safety.view.FilletImageView;

import com.zhy.autolayout.AutoLinearLayout;

/**
 * 监督检查添加界面
 */
public abstract class SupervisedCheckAddFragmentBinding extends ViewDataBinding {
  @NonNull
  public final EditText basicSituation;

  /**
   * The subclass fills this field from the view with id branch, so the field name differs from the
   * id used in the layout.
   */
  @NonNull
  public final AutoLinearLayout branchSelect;

  @NonNull
  public final TextView branchText;

  /**
   * No adapter or layout manager is set on this view here, so the list shows nothing until
   * something outside this class attaches them.
   */
  @NonNull
  public final RecyclerView checkRecyclerview;

  /**
   * Each signature uses three fields: a container, its TextView and its FilletImageView.
   * reviewSignature, reviewSignatureText and reviewSignatureImg follow the same pattern.
   */
  @NonNull
  public final AutoLinearLayout inspectorsSignature;

  @NonNull
  public final FilletImageView inspectorsSignatureImg;

  @NonNull
  public final TextView inspectorsSignatureText;

  @NonNull
  public final EditText opinion;

  @NonNull
  public final AutoLinearLayout personnel;

  @NonNull
  public final TextView personnelText;

  @NonNull
  public final AutoLinearLayout principal;

  @NonNull
  public final TextView principalText;

  @NonNull
  public final EditText problem;

  @NonNull
  public final EditText result;

  @NonNull
  public final AutoLinearLayout reviewSignature;

  @NonNull
  public final FilletImageView reviewSignatureImg;

  @NonNull
  public final TextView reviewSignatureText;

  /**
   * Like branchSelect, personnel and principal, this container is paired with a TextView field
   * whose name ends in Text.
   */
  @NonNull
  public final AutoLinearLayout reviewTime;

  @NonNull
  public final TextView reviewTimeText;

  @NonNull
  public final TextView submit;

  /**
   * Parameters follow the alphabetical order of the field names, not the layout order, and the
   * subclass passes them by position. Adding a view here means shifting every later argument in
   * the subclass call so that each view still lands in the right field.
   */
  protected SupervisedCheckAddFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText basicSituation, AutoLinearLayout branchSelect, TextView branchText,
      RecyclerView checkRecyclerview, AutoLinearLayout inspectorsSignature,
      FilletImageView inspectorsSignatureImg, TextView inspectorsSignatureText, EditText opinion,
      AutoLinearLayout personnel, TextView personnelText, AutoLinearLayout principal,
      TextView principalText, EditText problem, EditText result, AutoLinearLayout reviewSignature,
      FilletImageView reviewSignatureImg, TextView reviewSignatureText,
      AutoLinearLayout reviewTime, TextView reviewTimeText, TextView submit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.basicSituation = basicSituation;
    this.branchSelect = branchSelect;
    this.branchText = branchText;
    this.checkRecyclerview = checkRecyclerview;
    this.inspectorsSignature = inspectorsSignature;
    this.inspectorsSignatureImg = inspectorsSignatureImg;
    this.inspectorsSignatureText = inspectorsSignatureText;
    this.opinion = opinion;
    this.personnel = personnel;
    this.personnelText = personnelText;
    this.principal = principal;
    this.principalText = principalText;
    this.problem = problem;
    this.result = result;
    this.reviewSignature = reviewSignature;
    this.reviewSignatureImg = reviewSignatureImg;
    this.reviewSignatureText = reviewSignatureText;
    this.reviewTime = reviewTime;
    this.reviewTimeText = reviewTimeText;
    this.submit = submit;
  }

  @NonNull
  public static SupervisedCheckAddFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SupervisedCheckAddFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null, in which case attachToRoot is ignored and the root view's layout params
    // are dropped.
    return inflateInternal(inflater, R.layout.supervised_check_add_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static SupervisedCheckAddFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SupervisedCheckAddFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached with no parent, leaving the caller to add the root view.
    return inflateInternal(inflater, R.layout.supervised_check_add_fragment, null, false, component);
  }

  public static SupervisedCheckAddFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SupervisedCheckAddFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Fails with a cast error if view is not the root of supervised_check_add_fragment.
    return (SupervisedCheckAddFragmentBinding)bind(component, view, R.layout.supervised_check_add_fragment);
  }
}
