/*
 * Binds PublicClassHomeFragment's six view fields by id and routes clicks on the search box to
 * onViewClicked. The search view is found first, cast to its field type and kept in searchView, so
 * that unbind can later remove its click listener. The other five views are assigned with
 * findRequiredViewAsType, which throws if an id is missing or the view has the wrong type. unbind
 * nulls every field, detaches the listener and refuses to run twice.
 */
package cn.com.jt11.trafficnews.plugins.publicclass.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.plugins.news.view.NewsViewPager;
import cn.com.jt11.trafficnews.plugins.user.utils.MultiStateView;

import com.google.android.material.tabs.TabLayout;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public class PublicClassHomeFragment_ViewBinding implements Unbinder {
  private PublicClassHomeFragment target;

  private View searchView;

  @UiThread
  public PublicClassHomeFragment_ViewBinding(final PublicClassHomeFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.public_class_search, "field 'mSearch' and method 'onViewClicked'");
    target.mSearch = Utils.castView(view, R.id.public_class_search, "field 'mSearch'", AutoLinearLayout.class);
    // Stored only so that unbind can reach the view after the fragment's own field is cleared.
    searchView = view;
    // DebouncingOnClickListener drops quick repeat clicks, so a double tap opens the search screen
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.public_class_toolbar, "field 'mToolbar'", AutoRelativeLayout.class);
    target.mTablayout = Utils.findRequiredViewAsType(source, R.id.public_class_tablayout, "field 'mTablayout'", TabLayout.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.public_class_viewpager, "field 'mViewpager'", NewsViewPager.class);
    target.mLoading = Utils.findRequiredViewAsType(source, R.id.public_class_loading, "field 'mLoading'", ImageView.class);
    target.mMulti = Utils.findRequiredViewAsType(source, R.id.public_class_multi, "field 'mMulti'", MultiStateView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PublicClassHomeFragment target = this.target;
    // A second unbind finds target null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSearch = null;
    target.mToolbar = null;
    target.mTablayout = null;
    target.mViewpager = null;
    target.mLoading = null;
    target.mMulti = null;

    // Removing the listener drops the anonymous class's reference to the fragment held by the
    // view.
    searchView.setOnClickListener(null);
    searchView = null;
  }
}
