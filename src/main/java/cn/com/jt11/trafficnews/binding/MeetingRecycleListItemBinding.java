/*
 * Declares the views of the meeting_recycle_list_item layout together with the bindable
 * MeetingBean.DataBean.ListBean entry they show. The item field is set through the abstract
 * setItem, which a subclass implements, and is read back through getItem. Every static inflate and
 * bind overload ends in one of the two deprecated overloads, which pass the layout id to
 * ViewDataBinding and cast the result.
 */
package cn.com.jt11.trafficnews.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.plugins.safety.bean.MeetingBean;

import com.zhy.autolayout.AutoLinearLayout;

public abstract class MeetingRecycleListItemBinding extends ViewDataBinding {
  @NonNull
  public final AutoLinearLayout fifthLayout;

  @NonNull
  public final AutoLinearLayout firstLayout;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final AutoLinearLayout fourthLayout;

  @NonNull
  public final ImageView iconImageView;

  @NonNull
  public final TextView addressTextView;

  @NonNull
  public final TextView statusTextView;

  @NonNull
  public final AutoLinearLayout secondLayout;

  @NonNull
  public final TextView countTextView;

  @NonNull
  public final AutoLinearLayout thirdLayout;

  @NonNull
  public final TextView signButton;

  @Bindable
  protected MeetingBean.DataBean.ListBean item;

  /**
   * The parameter order differs from the field declaration order: nameTextView, statusTextView,
   * then firstLayout. Views passed out of this order would go to the wrong fields without any
   * error whenever the types match.
   */
  protected MeetingRecycleListItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView nameTextView, TextView statusTextView,
      AutoLinearLayout firstLayout, AutoLinearLayout secondLayout, AutoLinearLayout thirdLayout,
      TextView signButton, TextView addressTextView, ImageView iconImageView,
      AutoLinearLayout fourthLayout, TextView countTextView, AutoLinearLayout fifthLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameTextView = nameTextView;
    this.statusTextView = statusTextView;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.thirdLayout = thirdLayout;
    this.signButton = signButton;
    this.addressTextView = addressTextView;
    this.iconImageView = iconImageView;
    this.fourthLayout = fourthLayout;
    this.countTextView = countTextView;
    this.fifthLayout = fifthLayout;
  }

  /**
   * Implemented by a subclass; this class declares only the contract and the getter.
   */
  public abstract void setItem(@Nullable MeetingBean.DataBean.ListBean item);

  @Nullable
  public MeetingBean.DataBean.ListBean getItem() {
    return item;
  }

  @NonNull
  public static MeetingRecycleListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the deprecated overload with DataBindingUtil's default component, as the other
    // non-deprecated factories also do.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MeetingRecycleListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The root parameter supplies layout parameters, and attachToRoot decides whether the inflated
    // row is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MeetingRecycleListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (MeetingRecycleListItemBinding)inflateInternal(inflater, R.layout.meeting_recycle_list_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static MeetingRecycleListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the layout attributes on the row's root element take no effect
    // until the row is added to a container.
    return (MeetingRecycleListItemBinding)inflateInternal(inflater, R.layout.meeting_recycle_list_item, null, false, component);
  }

  public static MeetingRecycleListItemBinding bind(@NonNull View view) {
    // Attaches to a view tree of this layout that is already inflated instead of inflating a new
    // one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MeetingRecycleListItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (MeetingRecycleListItemBinding)bind(component, view, R.layout.meeting_recycle_list_item);
  }
}
