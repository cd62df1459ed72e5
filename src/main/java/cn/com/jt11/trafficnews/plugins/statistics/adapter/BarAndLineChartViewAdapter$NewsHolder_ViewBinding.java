/*
 * Binds the views of a BarAndLineChartViewAdapter.NewsHolder using ButterKnife. The constructor
 * looks up the chart view and the layout by id inside the inflated item view and stores them in
 * the holder's fields. unbind() releases those fields and can run only once, because the holder
 * reference is cleared as part of the first call.
 */
package cn.com.jt11.trafficnews.plugins.statistics.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.plugins.statistics.view.BarAndLineChartView;

import com.zhy.autolayout.AutoRelativeLayout;

public class BarAndLineChartViewAdapter$NewsHolder_ViewBinding implements Unbinder {
  private BarAndLineChartViewAdapter.NewsHolder holder;

  @UiThread
  public BarAndLineChartViewAdapter$NewsHolder_ViewBinding(BarAndLineChartViewAdapter.NewsHolder holder,
      View source) {
    this.holder = holder;

    // Both lookups are required, so an item layout lacking either id or using another view type
    // fails here, and the quoted field name appears in the error.
    holder.mBarAndLineChartView = Utils.findRequiredViewAsType(source, R.id.bar_and_line_chart_view, "field 'mBarAndLineChartView'", BarAndLineChartView.class);
    holder.mLayout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'mLayout'", AutoRelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BarAndLineChartViewAdapter.NewsHolder holder = this.holder;
    // A null holder means unbind() already ran, so a second call throws rather than silently doing
    // nothing.
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.mBarAndLineChartView = null;
    holder.mLayout = null;
  }
}
