/*
 * Connects UserSystemActivity's four annotated fields to views under a root view and routes
 * back-button clicks, through a debouncing listener, to onViewClicked. unbind nulls the fields and
 * removes the listener; target is cleared first, so a second call throws IllegalStateException.
 */
package cn.com.jt11.trafficnews.plugins.study.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.plugins.user.utils.MultiStateView;

public class UserSystemActivity_ViewBinding implements Unbinder {
  private UserSystemActivity target;

  private View backView;

  @UiThread
  public UserSystemActivity_ViewBinding(UserSystemActivity target) {
    // Uses the window's decor view as the root, so setContentView must run before binding, as
    // onCreate does.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserSystemActivity_ViewBinding(final UserSystemActivity target, View source) {
    this.target = target;

    View view;
    // Fails with a message naming the field and method if the layout has no such view.
    view = Utils.findRequiredView(source, R.id.user_system_back, "field 'mBack' and method 'onViewClicked'");
    target.mBack = Utils.castView(view, R.id.user_system_back, "field 'mBack'", ImageButton.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.user_system_recyclerview, "field 'mRecyclerview'", RecyclerView.class);
    target.mLoading = Utils.findRequiredViewAsType(source, R.id.user_system_loading, "field 'mLoading'", ImageView.class);
    // findRequiredViewAsType checks that the view found is a MultiStateView before assigning it.
    target.mMulti = Utils.findRequiredViewAsType(source, R.id.user_system_multi, "field 'mMulti'", MultiStateView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserSystemActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mRecyclerview = null;
    target.mLoading = null;
    target.mMulti = null;

    // Only the back view has a listener, so it is the only view kept for clearing here.
    backView.setOnClickListener(null);
    backView = null;
  }
}
