/*
 * Finds the public class list screen's views under a root view, stores them in the activity's
 * fields, and sends back-button clicks to onViewClicked. unbind undoes all of this. The
 * one-argument constructor uses the window's decor view as the root, so the activity's content
 * view must already be set or the required-view lookups fail.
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

import com.liaoinstan.springview.widget.SpringView;

public class PublicClassListActivity_ViewBinding implements Unbinder {
  /**
   * The activity that receives the views. unbind sets it to null, which is how a second unbind
   * call is detected.
   */
  private PublicClassListActivity target;

  /**
   * Kept so that unbind can remove the click listener this class puts on the back button.
   */
  private View backView;

  @UiThread
  public PublicClassListActivity_ViewBinding(PublicClassListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublicClassListActivity_ViewBinding(final PublicClassListActivity target, View source) {
    this.target = target;

    View view;
    // The description string only appears in the exception thrown when source has no view with
    // this id.
    view = Utils.findRequiredView(source, R.id.public_class_list_back, "field 'mBack' and method 'onViewClicked'");
    target.mBack = Utils.castView(view, R.id.public_class_list_back, "field 'mBack'", ImageButton.class);
    backView = view;
    // ButterKnife's debouncing listener ignores a repeat click that arrives before the main thread
    // has handled the previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    // Each lookup throws if the id is missing or the view has a different type, so a layout
    // mismatch fails here and not later.
    target.mLeftRecycler = Utils.findRequiredViewAsType(source, R.id.public_class_list_left_recycler, "field 'mLeftRecycler'", RecyclerView.class);
    target.mRightRecycler = Utils.findRequiredViewAsType(source, R.id.public_class_list_right_recycler, "field 'mRightRecycler'", RecyclerView.class);
    target.mLoading = Utils.findRequiredViewAsType(source, R.id.public_class_list_loading, "field 'mLoading'", ImageView.class);
    target.mMulti = Utils.findRequiredViewAsType(source, R.id.public_class_list_multi, "field 'mMulti'", MultiStateView.class);
    target.mMulti2 = Utils.findRequiredViewAsType(source, R.id.public_class_list_multi2, "field 'mMulti2'", MultiStateView.class);
    target.mSpringview = Utils.findRequiredViewAsType(source, R.id.public_class_list_right_springview, "field 'mSpringview'", SpringView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PublicClassListActivity target = this.target;
    // Throws on a second call because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mLeftRecycler = null;
    target.mRightRecycler = null;
    target.mLoading = null;
    target.mMulti = null;
    target.mMulti2 = null;
    target.mSpringview = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
