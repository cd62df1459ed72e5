/*
 * Holds the six views of the activity_learning_experience layout as public final fields and offers
 * static factories that inflate that layout or bind an existing view tree to it. Every inflate and
 * bind overload ends in one of the two deprecated overloads, which pass the layout id to the
 * ViewDataBinding helpers and cast the result. The plain overloads only fill in DataBindingUtil's
 * default component. A subclass such as EditSubmitBindingImpl finds the views and hands them to
 * the constructor.
 */
package cn.com.jt11.trafficnews.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.jt11.trafficnews.R;

import com.zhy.autolayout.AutoRelativeLayout;

public abstract class ActivityLearningExperienceBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final EditText content;

  @NonNull
  public final TextView wordCount;

  @NonNull
  public final TextView submit;

  @NonNull
  public final TextView title;

  @NonNull
  public final AutoRelativeLayout rootLayout;

  /**
   * Stores each view in the field of the same name. A subclass must pass the views in exactly this
   * parameter order. wordCount, submit and title are adjacent TextView parameters, so passing any
   * two of them in swapped order compiles and puts each view in the wrong field.
   */
  protected ActivityLearningExperienceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton backButton, EditText content, TextView wordCount,
      TextView submit, TextView title, AutoRelativeLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.content = content;
    this.wordCount = wordCount;
    this.submit = submit;
    this.title = title;
    this.rootLayout = rootLayout;
  }

  @NonNull
  public static ActivityLearningExperienceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLearningExperienceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLearningExperienceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityLearningExperienceBinding)inflateInternal(inflater, R.layout.activity_learning_experience, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityLearningExperienceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, because root is null and attachToRoot is false. The caller must add
    // the returned root view to a container itself.
    return (ActivityLearningExperienceBinding)inflateInternal(inflater, R.layout.activity_learning_experience, null, false, component);
  }

  public static ActivityLearningExperienceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLearningExperienceBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityLearningExperienceBinding)bind(component, view, R.layout.activity_learning_experience);
  }
}
