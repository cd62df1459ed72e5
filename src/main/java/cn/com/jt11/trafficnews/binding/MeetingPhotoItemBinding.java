/*
 * Declares the binding for the meeting_photo_recycle_list_item layout, which exposes two image
 * views and has no bound variables. The static inflate and bind methods create the binding or
 * attach it to an existing view, and the overloads without a component forward to the default
 * component.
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
import cn.com.jt11.trafficnews.plugins.safety.view.FilletImageView;

public abstract class MeetingPhotoItemBinding extends ViewDataBinding {

  @NonNull
  public final ImageView imageView;
  @NonNull
  public final FilletImageView photoImage;

  protected MeetingPhotoItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, FilletImageView photoImage) {
    // The local field count is passed through for whatever the subclass observes; this class
    // declares no bindable data.
    super(_bindingComponent, _root, _localFieldCount);

    this.imageView = imageView;
    this.photoImage = photoImage;
  }

  @NonNull
  public static MeetingPhotoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MeetingPhotoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and unattached.
    return ViewDataBinding.inflateInternal(inflater, R.layout.meeting_photo_recycle_list_item, null, false,
        component);
  }

  @NonNull
  public static MeetingPhotoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MeetingPhotoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.meeting_photo_recycle_list_item, root, attachToRoot, component);
  }

  public static MeetingPhotoItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MeetingPhotoItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of the meeting_photo_recycle_list_item layout.
    return (MeetingPhotoItemBinding)ViewDataBinding.bind(component, view, R.layout.meeting_photo_recycle_list_item);
  }
}
