/*
 * Binds a filter item holder's title, subtitle and container layout from its item view, and nulls
 * them again on unbind. Each view uses a required, type-checked lookup, so a missing id or a wrong
 * class fails when the holder is created. The binder keeps the holder until unbind, which may run
 * only once.
 */
package cn.com.jt11.trafficnews.plugins.statistics.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.jt11.trafficnews.R;

import com.zhy.autolayout.AutoLinearLayout;

public class NationwideAccidentsTopRecyclerviewFilterAdapter$NewsHolder_ViewBinding implements Unbinder {
  private NationwideAccidentsTopRecyclerviewFilterAdapter.NewsHolder target;

  @UiThread
  public NationwideAccidentsTopRecyclerviewFilterAdapter$NewsHolder_ViewBinding(
      NationwideAccidentsTopRecyclerviewFilterAdapter.NewsHolder target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.top_filter_recycle_item_title, "field 'mTitle'", TextView.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.top_filter_recycle_item_content, "field 'mContent'", TextView.class);
    target.mLayout = Utils.findRequiredViewAsType(source, R.id.top_filter_recycle_item_layout, "field 'mLayout'", AutoLinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NationwideAccidentsTopRecyclerviewFilterAdapter.NewsHolder target = this.target;
    // A second unbind throws, since the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mContent = null;
    target.mLayout = null;
  }
}
