/*
 * Abstract binding for the hidden_danger_report_record_fragment layout, exposing its loading
 * image, status view, list and pull-to-refresh container as final fields. A subclass finds these
 * views and passes them in through the protected constructor. The static inflate and bind methods
 * all name the same layout resource and return the concrete binding through ViewDataBinding. The
 * non-deprecated overloads only add the default component and forward to the deprecated ones, so
 * both sets behave the same. The root layout is not exposed here; only the four child views are
 * public fields.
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

public abstract class HiddenDangerReportRecordBinding extends ViewDataBinding {
  @androidx.annotation.NonNull
  public final ImageView loadingView;

  @androidx.annotation.NonNull
  public final MultiStateView statusView;

  @androidx.annotation.NonNull
  public final RecyclerView recyclerView;

  @androidx.annotation.NonNull
  public final SpringView springView;

  /**
   * Stores the four views the subclass found; _localFieldCount goes to ViewDataBinding unchanged.
   */
  protected HiddenDangerReportRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView loadingView, MultiStateView statusView, RecyclerView recyclerView,
      SpringView springView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingView = loadingView;
    this.statusView = statusView;
    this.recyclerView = recyclerView;
    this.springView = springView;
  }

  /**
   * The convenience overloads pass the component from DataBindingUtil.getDefaultComponent() on to the deprecated
   * variants below.
   */
  @androidx.annotation.NonNull
  public static HiddenDangerReportRecordBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  public static HiddenDangerReportRecordBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  public static HiddenDangerReportRecordBinding bind(@androidx.annotation.NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  @Deprecated
  public static HiddenDangerReportRecordBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot,
      @androidx.annotation.Nullable Object component) {
    // With attachToRoot true the inflated view is added to root. With false, a non-null root only
    // provides layout parameters, following LayoutInflater rules.
    return (HiddenDangerReportRecordBinding)ViewDataBinding.inflateInternal(inflater, cn.com.jt11.trafficnews.R.layout.hidden_danger_report_record_fragment, root, attachToRoot, component);
  }

  @androidx.annotation.NonNull
  @Deprecated
  public static HiddenDangerReportRecordBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller decides where the returned root
    // view goes.
    return (HiddenDangerReportRecordBinding)ViewDataBinding.inflateInternal(inflater, cn.com.jt11.trafficnews.R.layout.hidden_danger_report_record_fragment, null, false, component);
  }

  @Deprecated
  public static HiddenDangerReportRecordBinding bind(@androidx.annotation.NonNull View view,
      @androidx.annotation.Nullable Object component) {
    // Binds an existing view; the cast assumes the view was inflated from
    // hidden_danger_report_record_fragment and not from another layout.
    return (HiddenDangerReportRecordBinding)ViewDataBinding.bind(component, view, cn.com.jt11.trafficnews.R.layout.hidden_danger_report_record_fragment);
  }
}
