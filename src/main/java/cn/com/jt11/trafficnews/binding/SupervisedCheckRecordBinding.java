/*
 * Abstract binding for the supervised_check_record_fragment layout, holding its loading image,
 * empty-state view, list and spring container as final fields. The subclass finds these views and
 * passes them to the protected constructor. The static inflate and bind methods all use the same
 * layout resource and return the concrete binding through ViewDataBinding. The plain overloads add
 * the default component and forward to the deprecated variants, so the two sets behave the same.
 * The root view of the layout has no public field here.
 */
package cn.com.jt11.trafficnews.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.jt11.trafficnews.plugins.user.utils.MultiStateView;

import com.liaoinstan.springview.widget.SpringView;

public abstract class SupervisedCheckRecordBinding extends ViewDataBinding {
  @androidx.annotation.NonNull
  public final ImageView loadingView;

  @androidx.annotation.NonNull
  public final MultiStateView emptyView;

  @androidx.annotation.NonNull
  public final RecyclerView recyclerView;

  @androidx.annotation.NonNull
  public final SpringView springView;

  /**
   * Keeps the views found by the subclass; _localFieldCount is passed through to ViewDataBinding
   * as given.
   */
  protected SupervisedCheckRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView loadingView, MultiStateView emptyView, RecyclerView recyclerView,
      SpringView springView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingView = loadingView;
    this.emptyView = emptyView;
    this.recyclerView = recyclerView;
    this.springView = springView;
  }

  /**
   * The convenience overloads pass the component from DataBindingUtil.getDefaultComponent() on to the deprecated
   * variants below.
   */
  @androidx.annotation.NonNull
  public static SupervisedCheckRecordBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  public static SupervisedCheckRecordBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  public static SupervisedCheckRecordBinding bind(@androidx.annotation.NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  @Deprecated
  public static SupervisedCheckRecordBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot,
      @androidx.annotation.Nullable Object component) {
    // Uses LayoutInflater rules: attachToRoot true adds the new view to root, and false with a
    // non-null root uses root only for layout parameters.
    return (SupervisedCheckRecordBinding)ViewDataBinding.inflateInternal(inflater, cn.com.jt11.trafficnews.R.layout.supervised_check_record_fragment, root, attachToRoot, component);
  }

  @androidx.annotation.NonNull
  @Deprecated
  public static SupervisedCheckRecordBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable Object component) {
    // No parent and no attach, so the returned root view stands alone until the caller adds it.
    return (SupervisedCheckRecordBinding)ViewDataBinding.inflateInternal(inflater, cn.com.jt11.trafficnews.R.layout.supervised_check_record_fragment, null, false, component);
  }

  @Deprecated
  public static SupervisedCheckRecordBinding bind(@androidx.annotation.NonNull View view,
      @androidx.annotation.Nullable Object component) {
    // Binds a view that already exists; the cast assumes the view came from
    // supervised_check_record_fragment.
    return (SupervisedCheckRecordBinding)ViewDataBinding.bind(component, view, cn.com.jt11.trafficnews.R.layout.supervised_check_record_fragment);
  }
}
