/*
 * Looks up the unselected marker, the animated hint, the selected marker and the selected-state
 * layout for an AccidentReportSubscriptRecyclerviewAdapter.OldHolder, and assigns them to the
 * holder. The first three are taken as plain Views; only selectLayout is checked as an
 * AutoRelativeLayout. unbind clears all four fields and throws if it is called twice.
 */
package cn.com.jt11.trafficnews.plugins.statistics.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.jt11.trafficnews.R;

import com.zhy.autolayout.AutoRelativeLayout;

public class AccidentReportSubscriptRecyclerviewAdapter$OldHolder_ViewBinding implements Unbinder {
  private AccidentReportSubscriptRecyclerviewAdapter.OldHolder target;

  @UiThread
  public AccidentReportSubscriptRecyclerviewAdapter$OldHolder_ViewBinding(AccidentReportSubscriptRecyclerviewAdapter.OldHolder target, View source) {
    this.target = target;

    target.unselectView = Utils.findRequiredView(source, R.id.unselect_view, "field 'unselectView'");
    target.selectViewHint = Utils.findRequiredView(source, R.id.select_view_hint, "field 'selectViewHint'");
    target.selectView = Utils.findRequiredView(source, R.id.select_view, "field 'selectView'");
    target.selectLayout = Utils.findRequiredViewAsType(source, R.id.select_layout, "field 'selectLayout'", AutoRelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccidentReportSubscriptRecyclerviewAdapter.OldHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.unselectView = null;
    target.selectViewHint = null;
    target.selectView = null;
    target.selectLayout = null;
  }
}
