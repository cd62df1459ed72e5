/*
 * Finds the image view of an AccidentReportRecyclerviewAdapter.NewsHolder in its item view and
 * assigns it to the holder's img field. unbind nulls that field and the target. A missing or
 * wrongly typed view fails at bind time, and unbinding twice throws IllegalStateException.
 */
package cn.com.jt11.trafficnews.plugins.statistics.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.jt11.trafficnews.R;

public class AccidentReportRecyclerviewAdapter$NewsHolder_ViewBinding implements Unbinder {
  private AccidentReportRecyclerviewAdapter.NewsHolder target;

  @UiThread
  public AccidentReportRecyclerviewAdapter$NewsHolder_ViewBinding(AccidentReportRecyclerviewAdapter.NewsHolder target, View source) {
    this.target = target;

    target.img = Utils.findRequiredViewAsType(source, R.id.accident_report_recycle_item_img, "field 'img'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccidentReportRecyclerviewAdapter.NewsHolder target = this.target;
    // The stored target doubles as the already-unbound flag.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
  }
}
