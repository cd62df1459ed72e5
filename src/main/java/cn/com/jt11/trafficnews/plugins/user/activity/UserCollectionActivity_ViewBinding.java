/*
 * Connects UserCollectionActivity to its layout by finding five views by ID, casting them into the
 * activity's fields, and routing clicks on four of them to onViewClicked. It keeps its own
 * references to the four clickable views so that unbind can detach their listeners as well as
 * clear every field. unbind works once, and a second call throws.
 */
package cn.com.jt11.trafficnews.plugins.user.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.jt11.trafficnews.R;

import com.zhy.autolayout.AutoLinearLayout;

public class UserCollectionActivity_ViewBinding implements Unbinder {
  private UserCollectionActivity target;

  private View viewDetele;

  private View viewComplete;

  private View viewDeteleAll;

  private View viewDeteleMultiple;

  @UiThread
  public UserCollectionActivity_ViewBinding(UserCollectionActivity target) {
    // Without an explicit root, views are looked up from the window's decor view, so the
    // activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserCollectionActivity_ViewBinding(final UserCollectionActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming the field and method if the ID is missing from
    // the layout, and castView throws if the view is not of the expected class.
    view = Utils.findRequiredView(source, R.id.user_collection_detele, "field 'mDetele' and method 'onViewClicked'");
    target.mDetele = Utils.castView(view, R.id.user_collection_detele, "field 'mDetele'", ImageView.class);
    viewDetele = view;
    // DebouncingOnClickListener drops a click that comes right after one it has just passed on, so
    // a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_collection_complete, "field 'mComplete' and method 'onViewClicked'");
    target.mComplete = Utils.castView(view, R.id.user_collection_complete, "field 'mComplete'", TextView.class);
    viewComplete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bottom_layout_detele_all, "field 'mDeteleAll' and method 'onViewClicked'");
    target.mDeteleAll = Utils.castView(view, R.id.bottom_layout_detele_all, "field 'mDeteleAll'", TextView.class);
    viewDeteleAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bottom_layout_detele_multiple, "field 'mDeteleMultiple' and method 'onViewClicked'");
    target.mDeteleMultiple = Utils.castView(view, R.id.bottom_layout_detele_multiple, "field 'mDeteleMultiple'", TextView.class);
    viewDeteleMultiple = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // mBottomLayout has no click binding, so it is only looked up and typed.
    target.mBottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'mBottomLayout'", AutoLinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserCollectionActivity target = this.target;
    // Clearing target first makes any second call to unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDetele = null;
    target.mComplete = null;
    target.mDeteleAll = null;
    target.mDeteleMultiple = null;
    target.mBottomLayout = null;

    // Listeners are removed so the views stop holding a reference back to the activity.
    viewDetele.setOnClickListener(null);
    viewDetele = null;
    viewComplete.setOnClickListener(null);
    viewComplete = null;
    viewDeteleAll.setOnClickListener(null);
    viewDeteleAll = null;
    viewDeteleMultiple.setOnClickListener(null);
    viewDeteleMultiple = null;
  }
}
