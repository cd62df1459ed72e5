/*
 * Connects CredentialsListActivity's annotated fields to views in its layout and sends clicks on
 * the back button and the enlarged image to onViewClicked. unbind undoes both. Every lookup is
 * required, and the description string names the field and method for the error raised when a view
 * is absent or of the wrong type.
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

import com.github.chrisbanes.photoview.PhotoView;

public class CredentialsListActivity_ViewBinding implements Unbinder {
  private CredentialsListActivity target;

  /**
   * The two clickable views are kept so unbind can detach their listeners.
   */
  private View backClickView;

  private View bigImgClickView;

  @UiThread
  public CredentialsListActivity_ViewBinding(CredentialsListActivity target) {
    // Uses the window's decor view as the search root, so it must run after setContentView has
    // inflated the layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CredentialsListActivity_ViewBinding(final CredentialsListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.credentials_list_back, "field 'mBack' and method 'onViewClicked'");
    target.mBack = Utils.castView(view, R.id.credentials_list_back, "field 'mBack'", ImageButton.class);
    backClickView = view;
    // DebouncingOnClickListener filters out rapid repeated taps before forwarding to
    // onViewClicked, so one burst of taps closes or finishes only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.credentials_list_recyclerview, "field 'mRecyclerview'", RecyclerView.class);
    target.mLoading = Utils.findRequiredViewAsType(source, R.id.credentials_list_loading, "field 'mLoading'", ImageView.class);
    target.mMulti = Utils.findRequiredViewAsType(source, R.id.credentials_list_multi, "field 'mMulti'", MultiStateView.class);
    view = Utils.findRequiredView(source, R.id.credentials_list_big_img, "field 'mBigImg' and method 'onViewClicked'");
    target.mBigImg = Utils.castView(view, R.id.credentials_list_big_img, "field 'mBigImg'", PhotoView.class);
    bigImgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CredentialsListActivity target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mRecyclerview = null;
    target.mLoading = null;
    target.mMulti = null;
    target.mBigImg = null;

    // Detaching the listeners means the views no longer hold references back into the activity
    // through the anonymous listeners.
    backClickView.setOnClickListener(null);
    backClickView = null;
    bigImgClickView.setOnClickListener(null);
    bigImgClickView = null;
  }
}
