/*
 * Binds the name TextView of an AccidentReportFilterRecyclerviewAdapter.NewsHolder to its item
 * view when the holder is built, and clears it on unbind. Calling unbind a second time throws
 * IllegalStateException because the target is already null.
 */
package cn.com.jt11.trafficnews.plugins.statistics.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.jt11.trafficnews.R;

public class AccidentReportFilterRecyclerviewAdapter$NewsHolder_ViewBinding implements Unbinder {
  private AccidentReportFilterRecyclerviewAdapter.NewsHolder target;

  @UiThread
  public AccidentReportFilterRecyclerviewAdapter$NewsHolder_ViewBinding(AccidentReportFilterRecyclerviewAdapter.NewsHolder target, View source) {
    this.target = target;

    // Throws at bind time if the id is missing or the view is not a TextView.
    target.mName = Utils.findRequiredViewAsType(source, R.id.accident_report_filter_recycle_item_name, "field 'mName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccidentReportFilterRecyclerviewAdapter.NewsHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mName = null;
  }
}
