/*
 * Finds the chapter row's title text, lock image and nested section list in an inflated row view
 * and stores them in a GraphicTextbookMenuAdapter.NewsHolder. unbind later clears those holder
 * fields again.
 */
package cn.com.jt11.trafficnews.plugins.study.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.jt11.trafficnews.R;

public class GraphicTextbookMenuAdapter$NewsHolder_ViewBinding implements Unbinder {
  /**
   * This is set in the constructor and nulled by unbind. Its null state marks a binding that has
   * already been released.
   */
  private GraphicTextbookMenuAdapter.NewsHolder holder;

  @UiThread
  public GraphicTextbookMenuAdapter$NewsHolder_ViewBinding(GraphicTextbookMenuAdapter.NewsHolder holder,
      View source) {
    this.holder = holder;

    // Each lookup throws if the id is missing from the row layout or the view has a different
    // class. Any layout change must keep these ids and view types.
    holder.mTitle = Utils.findRequiredViewAsType(source, R.id.video_textbook_menu_recycle_item_title, "field 'mTitle'", TextView.class);
    holder.mLock = Utils.findRequiredViewAsType(source, R.id.video_textbook_menu_recycle_item_lock, "field 'mLock'", ImageView.class);
    holder.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.video_textbook_menu_recycle_item_recyclerview, "field 'mRecyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GraphicTextbookMenuAdapter.NewsHolder holder = this.holder;
    // A second unbind finds no holder and throws, so each binding can be released only once.
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.mTitle = null;
    holder.mLock = null;
    holder.mRecyclerview = null;
  }
}
