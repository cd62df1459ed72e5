/*
 * Finds a section row's serial number text, title text and lock image in an inflated row view and
 * stores them in a GraphicTextbookMenuSectionAdapter.NewsHolder. unbind later nulls those holder
 * fields.
 */
package cn.com.jt11.trafficnews.plugins.study.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.jt11.trafficnews.R;

public class GraphicTextbookMenuSectionAdapter$NewsHolder_ViewBinding implements Unbinder {
  /**
   * This is held from construction until unbind. unbind sets it to null, which marks the binding
   * as released.
   */
  private GraphicTextbookMenuSectionAdapter.NewsHolder holder;

  @UiThread
  public GraphicTextbookMenuSectionAdapter$NewsHolder_ViewBinding(GraphicTextbookMenuSectionAdapter.NewsHolder holder,
      View source) {
    this.holder = holder;

    // Each lookup throws if the id is absent from the layout or the view has another class. The
    // section row layout must keep these ids and types.
    holder.gmSerialNumber = Utils.findRequiredViewAsType(source, R.id.graphic_textbook_menu_section_recycle_item_serial_number, "field 'gmSerialNumber'", TextView.class);
    holder.mTitle = Utils.findRequiredViewAsType(source, R.id.graphic_textbook_menu_section_recycle_item_title, "field 'mTitle'", TextView.class);
    holder.mLock = Utils.findRequiredViewAsType(source, R.id.graphic_textbook_menu_section_recycle_item_lock, "field 'mLock'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GraphicTextbookMenuSectionAdapter.NewsHolder holder = this.holder;
    // Calling unbind twice throws here, because the first call already cleared the holder.
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.gmSerialNumber = null;
    holder.mTitle = null;
    holder.mLock = null;
  }
}
