/*
 * Wires LibraryTagListActivity's view fields to the inflated layout through ButterKnife and routes
 * clicks to the activity. The constructor looks up seven views by resource id and stores them in
 * the activity's fields. It gives the back button and the back-to-main layout debounced click
 * listeners, and both call the single onViewClicked handler. unbind reverses that work and can
 * succeed once per binding instance, after which the activity's fields are null again.
 */
package cn.com.jt11.trafficnews.plugins.library.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.plugins.user.utils.MultiStateView;

import com.liaoinstan.springview.widget.SpringView;
import com.zhy.autolayout.AutoLinearLayout;

public class LibraryTagListActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind, and nulling it there is how a second unbind call is detected.
   */
  private LibraryTagListActivity target;

  /**
   * Kept alongside mBack so unbind can detach the listener even after the activity's own field has
   * been cleared.
   */
  private View backView;

  private View backmainView;

  @UiThread
  public LibraryTagListActivity_ViewBinding(LibraryTagListActivity target) {
    // Searches from the window's decor view, so the activity must already have called
    // setContentView or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LibraryTagListActivity_ViewBinding(final LibraryTagListActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.library_tag_list_title, "field 'mTitle'", TextView.class);
    // The description string names both the field and the handler, so a missing view produces an
    // exception message pointing at both.
    view = Utils.findRequiredView(source, R.id.library_tag_list_back, "field 'mBack' and method 'onViewClicked'");
    target.mBack = Utils.castView(view, R.id.library_tag_list_back, "field 'mBack'", ImageButton.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.library_tag_list_backmain, "field 'mBackmain' and method 'onViewClicked'");
    target.mBackmain = Utils.castView(view, R.id.library_tag_list_backmain, "field 'mBackmain'", AutoLinearLayout.class);
    backmainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.library_tag_list_recyclerview, "field 'mRecyclerview'", RecyclerView.class);
    target.mSpringView = Utils.findRequiredViewAsType(source, R.id.library_tag_list_springview, "field 'mSpringView'", SpringView.class);
    target.mLoading = Utils.findRequiredViewAsType(source, R.id.library_tag_list_loading, "field 'mLoading'", ImageView.class);
    target.mMuliti = Utils.findRequiredViewAsType(source, R.id.library_tag_list_multi, "field 'mMuliti'", MultiStateView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LibraryTagListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mBack = null;
    target.mBackmain = null;
    target.mRecyclerview = null;
    target.mSpringView = null;
    target.mLoading = null;
    target.mMuliti = null;

    backView.setOnClickListener(null);
    backView = null;
    backmainView.setOnClickListener(null);
    backmainView = null;
  }
}
