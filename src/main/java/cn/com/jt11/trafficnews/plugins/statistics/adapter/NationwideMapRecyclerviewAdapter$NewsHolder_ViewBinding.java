/*
 * Wires a NationwideMapRecyclerviewAdapter.NewsHolder to its row layout. The constructor finds the
 * colour swatch and the title label in the inflated view and stores them in the holder. unbind
 * nulls both fields again, and it may run only once.
 */
package cn.com.jt11.trafficnews.plugins.statistics.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.jt11.trafficnews.R;

public class NationwideMapRecyclerviewAdapter$NewsHolder_ViewBinding implements Unbinder {
  private NationwideMapRecyclerviewAdapter.NewsHolder target;

  @UiThread
  public NationwideMapRecyclerviewAdapter$NewsHolder_ViewBinding(NationwideMapRecyclerviewAdapter.NewsHolder target,
      View source) {
    this.target = target;

    target.mColor = Utils.findRequiredView(source, R.id.nationwide_map_recycle_item_color, "field 'mColor'");
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.nationwide_map_recycle_item_title, "field 'mTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NationwideMapRecyclerviewAdapter.NewsHolder target = this.target;
    // Clearing this.target before the fields means a second unbind fails at this check instead of
    // touching an already released holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mColor = null;
    target.mTitle = null;
  }
}
