/*
 * Binds a supervised_check_detail_content_list_item row. Three views are exposed as final fields,
 * and a HsupervisionCheckContentVOListBean is held as the bindable variable. Inflate overloads
 * without a component fill in DataBindingUtil.getDefaultComponent(), the others call
 * inflateInternal with this layout id, and bind attaches to an existing row view. setBean is
 * abstract so the subclass can register the bean for change tracking and schedule a rebind;
 * getBean only returns the stored value.
 */
package cn.com.jt11.trafficnews.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.plugins.safety.bean.SupervisedCheckDetailBean;
import cn.com.jt11.trafficnews.plugins.safety.view.FilletImageView;

import com.zhy.autolayout.AutoLinearLayout;

/**
 * 检看列表详情界面列表item
 */
public abstract class SupervisedCheckDetailContentListItemBinding extends ViewDataBinding {
  @NonNull
  public final FilletImageView photo;

  @NonNull
  public final ImageView resultIcon;

  @NonNull
  public final AutoLinearLayout top;

  /**
   * Stays null until setBean is called. The subclass assigns it there, together with registering
   * the bean and marking it dirty.
   */
  @Bindable
  protected SupervisedCheckDetailBean.DataBean.HsupervisionCheckContentVOListBean mBean;

  /**
   * Parameters are matched by position; the subclass passes photo, resultIcon and top from slots 4, 3
   * and 2.
   */
  protected SupervisedCheckDetailContentListItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FilletImageView photo, ImageView resultIcon, AutoLinearLayout top) {
    // The subclass passes 1 as the local field count, which gives ViewDataBinding one slot for
    // observing the bean.
    super(_bindingComponent, _root, _localFieldCount);
    this.photo = photo;
    this.resultIcon = resultIcon;
    this.top = top;
  }

  @NonNull
  public static SupervisedCheckDetailContentListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SupervisedCheckDetailContentListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // For list rows, pass the parent with attachToRoot false so the row takes the parent's layout
    // params without being added to it.
    return inflateInternal(inflater, R.layout.supervised_check_detail_content_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static SupervisedCheckDetailContentListItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SupervisedCheckDetailContentListItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return inflateInternal(inflater, R.layout.supervised_check_detail_content_list_item, null, false, component);
  }

  public static SupervisedCheckDetailContentListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SupervisedCheckDetailContentListItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view must be the root of this row layout, or the cast fails.
    return (SupervisedCheckDetailContentListItemBinding)bind(component, view, R.layout.supervised_check_detail_content_list_item);
  }

  /**
   * null is accepted; the subclass then binds null as the content text.
   */
  public abstract void setBean(
      @Nullable SupervisedCheckDetailBean.DataBean.HsupervisionCheckContentVOListBean bean);

  @Nullable
  public SupervisedCheckDetailBean.DataBean.HsupervisionCheckContentVOListBean getBean() {
    // Returns the last value given to setBean, or null if setBean has not been called.
    return mBean;
  }
}
