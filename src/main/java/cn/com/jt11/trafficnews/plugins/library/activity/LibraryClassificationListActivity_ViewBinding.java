/*
 * Looks up each view field of LibraryClassificationListActivity by id in a given root view, or the
 * window's decor view, and stores it on the activity. The back, filter and search views also get
 * debounced click listeners that all call onViewClicked, which tells them apart by view id. unbind
 * clears every field and removes those listeners, and it throws when called a second time.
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
import com.zhy.autolayout.AutoRelativeLayout;

public class LibraryClassificationListActivity_ViewBinding implements Unbinder {
  private LibraryClassificationListActivity target;

  /**
   * References to the clickable views are kept so unbind can remove their listeners after the
   * activity's fields are cleared.
   */
  private View backView;
  private View filterView;
  private View searchView;

  /**
   * Uses the window's decor view as the search root, so the content view must already be set when
   * this runs.
   */
  @UiThread
  public LibraryClassificationListActivity_ViewBinding(LibraryClassificationListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LibraryClassificationListActivity_ViewBinding(final LibraryClassificationListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the field if the id is absent or the
    // view is of another type.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.library_classification_list_title, "field 'mTitle'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.library_classification_list_back, "field 'mBack' and method 'onViewClicked'");
    target.mBack = Utils.castView(view, R.id.library_classification_list_back, "field 'mBack'", ImageButton.class);
    backView  = view;
    // DebouncingOnClickListener drops rapid repeated clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.mFilterArrow = Utils.findRequiredViewAsType(source, R.id.library_classification_list_filter_arrow, "field 'mFilterArrow'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.library_classification_list_filter, "field 'mFilter' and method 'onViewClicked'");
    target.mFilter = Utils.castView(view, R.id.library_classification_list_filter, "field 'mFilter'", AutoLinearLayout.class);
    filterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.library_classification_list_search, "field 'mSearch' and method 'onViewClicked'");
    target.mSearch = Utils.castView(view, R.id.library_classification_list_search, "field 'mSearch'", AutoLinearLayout.class);
    searchView  = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.library_classification_list_recyclerview, "field 'mRecyclerview'", RecyclerView.class);
    target.mSpringView = Utils.findRequiredViewAsType(source, R.id.library_classification_list_springview, "field 'mSpringView'", SpringView.class);
    target.mLoading = Utils.findRequiredViewAsType(source, R.id.library_classification_list_loading, "field 'mLoading'", ImageView.class);
    target.mMuliti = Utils.findRequiredViewAsType(source, R.id.library_classification_list_multi, "field 'mMuliti'", MultiStateView.class);
    target.mFilterToolbar = Utils.findRequiredViewAsType(source, R.id.library_classification_list_filter_toolbar, "field 'mFilterToolbar'", AutoRelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LibraryClassificationListActivity target = this.target;
    // Clearing target first makes any later call fail here instead of touching views that were
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mBack = null;
    target.mFilterArrow = null;
    target.mFilter = null;
    target.mSearch = null;
    target.mRecyclerview = null;
    target.mSpringView = null;
    target.mLoading = null;
    target.mMuliti = null;
    target.mFilterToolbar = null;

    backView.setOnClickListener(null);
    backView = null;

    filterView.setOnClickListener(null);
    filterView = null;

    searchView.setOnClickListener(null);
    searchView = null;
  }
}
