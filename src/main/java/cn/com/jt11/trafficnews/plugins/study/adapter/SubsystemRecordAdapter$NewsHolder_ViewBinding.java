/*
 * Sets the single title TextView of a SubsystemRecordAdapter.NewsHolder from its row layout and
 * clears it on unbind. A missing view, or one that is not a TextView, makes the lookup fail.
 * unbind works once and then throws IllegalStateException.
 */
package cn.com.jt11.trafficnews.plugins.study.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.jt11.trafficnews.R;

public class SubsystemRecordAdapter$NewsHolder_ViewBinding implements Unbinder {
  private SubsystemRecordAdapter.NewsHolder target;

  @UiThread
  public SubsystemRecordAdapter$NewsHolder_ViewBinding(SubsystemRecordAdapter.NewsHolder target,
      View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.subsystem_record_recycle_item_title, "field 'mTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubsystemRecordAdapter.NewsHolder target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
  }
}
