/*
 * Finds the date label, count label and two layout views of an
 * AccidentReportBannerRecyclerviewAdapter.OldHolder in its item view and stores them on the
 * holder. unbind clears all four fields and the stored target. Each lookup throws if its id is
 * absent or the view has another type, and a second unbind throws IllegalStateException.
 */
package cn.com.jt11.trafficnews.plugins.statistics.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.jt11.trafficnews.R;

import com.zhy.autolayout.AutoRelativeLayout;

public class AccidentReportBannerRecyclerviewAdapter$OldHolder_ViewBinding implements Unbinder {
  private AccidentReportBannerRecyclerviewAdapter.OldHolder target;

  @UiThread
  public AccidentReportBannerRecyclerviewAdapter$OldHolder_ViewBinding(AccidentReportBannerRecyclerviewAdapter.OldHolder target, View source) {
    this.target = target;

    target.mData = Utils.findRequiredViewAsType(source, R.id.statistics_old_recycle_item_data, "field 'mData'", TextView.class);
    target.mNum = Utils.findRequiredViewAsType(source, R.id.statistics_old_recycle_item_num, "field 'mNum'", TextView.class);
    // mLayout is the view whose background the adapter rotates, while mLayoutItem is the view that
    // receives the click listener.
    target.mLayout = Utils.findRequiredViewAsType(source, R.id.statistics_old_recycle_item_img_layout, "field 'mLayout'", AutoRelativeLayout.class);
    target.mLayoutItem = Utils.findRequiredViewAsType(source, R.id.statistics_old_recycle_item_img_layout_item, "field 'mLayoutItem'", AutoRelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccidentReportBannerRecyclerviewAdapter.OldHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mData = null;
    target.mNum = null;
    target.mLayout = null;
    target.mLayoutItem = null;
  }
}
