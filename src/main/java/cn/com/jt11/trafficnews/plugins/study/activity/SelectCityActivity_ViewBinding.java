/*
 * Wires SelectCityActivity's view fields to views found by id under a root view. Clicks on four of
 * them (back, search, init back and init) all go to the activity's single onViewClicked(View),
 * which tells them apart by the view it receives. The binding keeps the target and each clicked
 * view so that unbind() can clear both: it nulls the activity's fields and detaches the listeners,
 * and it may run only once.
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

import com.zhy.autolayout.AutoLinearLayout;

public class SelectCityActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind(); that null is how a second unbind() is detected.
   */
  private SelectCityActivity target;

  private View backView;

  private View searchView;

  private View initBackView;

  private View initView;

  /**
   * Looks up views under the window's decor view, so the activity must have set its content view
   * before this runs, or the required lookups fail.
   */
  @UiThread
  public SelectCityActivity_ViewBinding(SelectCityActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectCityActivity_ViewBinding(final SelectCityActivity target, View source) {
    this.target = target;

    View view;
    target.mLoading = Utils.findRequiredViewAsType(source, R.id.select_city_loading, "field 'mLoading'", ImageView.class);
    target.mMulti = Utils.findRequiredViewAsType(source, R.id.select_city_multi, "field 'mMulti'", MultiStateView.class);
    // Views that also get a listener are found untyped first, kept in a field for unbind(), then
    // cast. A missing id or a view of the wrong class fails here, with the quoted description in
    // the exception message.
    view = Utils.findRequiredView(source, R.id.select_city_back, "field 'mBack' and method 'onViewClicked'");
    target.mBack = Utils.castView(view, R.id.select_city_back, "field 'mBack'", ImageButton.class);
    backView = view;
    // The debouncing listener ignores a click that arrives right after another debounced click,
    // before the reset posted to the main thread has run, so a double tap cannot run onViewClicked
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_city_search, "field 'mSearch' and method 'onViewClicked'");
    target.mSearch = Utils.castView(view, R.id.select_city_search, "field 'mSearch'", AutoLinearLayout.class);
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mSaveRecyclerview = Utils.findRequiredViewAsType(source, R.id.select_save_recyclerview, "field 'mSaveRecyclerview'", RecyclerView.class);
    target.mCityRecyclerview = Utils.findRequiredViewAsType(source, R.id.select_city_recyclerview, "field 'mCityRecyclerview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.select_city_init_back, "field 'mInitBack' and method 'onViewClicked'");
    target.mInitBack = Utils.castView(view, R.id.select_city_init_back, "field 'mInitBack'", ImageButton.class);
    initBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_city_init, "field 'selectCityInit' and method 'onViewClicked'");
    target.selectCityInit = Utils.castView(view, R.id.select_city_init, "field 'selectCityInit'", AutoLinearLayout.class);
    initView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectCityActivity target = this.target;
    // Clearing target first makes any later call fail with this exception instead of touching the
    // fields of a released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLoading = null;
    target.mMulti = null;
    target.mBack = null;
    target.mSearch = null;
    target.mSaveRecyclerview = null;
    target.mCityRecyclerview = null;
    target.mInitBack = null;
    target.selectCityInit = null;

    // Removing the listeners drops the anonymous listeners, which capture the activity, so the
    // views no longer keep it reachable.
    backView.setOnClickListener(null);
    backView = null;
    searchView.setOnClickListener(null);
    searchView = null;
    initBackView.setOnClickListener(null);
    initBackView = null;
    initView.setOnClickListener(null);
    initView = null;
  }
}
