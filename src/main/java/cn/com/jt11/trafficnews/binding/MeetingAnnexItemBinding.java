/*
 * Declares the binding for the meeting_annex_recycle_list_item layout: one view field and a
 * bindable FileVOListBean. Static factories inflate the layout or bind an existing view.
 * MeetingAnnexItemBindingImpl fills the field with the view that has id line, and it shows the
 * bean's file name and file length.
 */
package cn.com.jt11.trafficnews.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.plugins.safety.bean.FileVOListBean;

public abstract class MeetingAnnexItemBinding extends ViewDataBinding {

  @NonNull
  public final View root;
  /**
   * Written by setFileVOListBean in the subclass and read back by getFileVOListBean; it may be
   * null.
   */
  @Bindable
  protected FileVOListBean fileVOListBean;

  protected MeetingAnnexItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View root) {
    super(_bindingComponent, _root, _localFieldCount);

    // Distinct from _root: in MeetingAnnexItemBindingImpl this is the view mapped from R.id.line,
    // not the layout root.
    this.root = root;
  }

  public abstract void setFileVOListBean(@Nullable FileVOListBean fileVOListBean);

  @Nullable
  public FileVOListBean getFileVOListBean() {
    return fileVOListBean;
  }

  @NonNull
  public static MeetingAnnexItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MeetingAnnexItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and unattached.
    return ViewDataBinding.inflateInternal(inflater, R.layout.meeting_annex_recycle_list_item, null, false, component);
  }

  @NonNull
  public static MeetingAnnexItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MeetingAnnexItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.meeting_annex_recycle_list_item, root, attachToRoot, component);
  }

  public static MeetingAnnexItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MeetingAnnexItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of the meeting_annex_recycle_list_item layout.
    return (MeetingAnnexItemBinding)ViewDataBinding.bind(component, view, R.layout.meeting_annex_recycle_list_item);
  }
}
