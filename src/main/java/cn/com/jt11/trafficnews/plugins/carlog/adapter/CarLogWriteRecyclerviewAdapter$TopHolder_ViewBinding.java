/*
 * Binds and releases the five views of the list's header row: the nested tip list, the
 * expand/collapse text, arrow and container, and the add button. It follows the same pattern as
 * the row binding: the constructor resolves each id under source into the TopHolder's fields, and
 * a single unbind clears them.
 */
package cn.com.jt11.trafficnews.plugins.carlog.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.jt11.trafficnews.R;

import com.zhy.autolayout.AutoLinearLayout;

public class CarLogWriteRecyclerviewAdapter$TopHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here means the bindings were already released.
   */
  private CarLogWriteRecyclerviewAdapter.TopHolder target;

  @UiThread
  public CarLogWriteRecyclerviewAdapter$TopHolder_ViewBinding(
      CarLogWriteRecyclerviewAdapter.TopHolder target, View source) {
    this.target = target;

    // A missing id or a view of the wrong class fails here, naming the field in the error.
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.car_log_write_recycle_top_item_recyclerview, "field 'mRecyclerview'", RecyclerView.class);
    target.mPackText = Utils.findRequiredViewAsType(source, R.id.car_log_write_recycle_top_item_pack_text, "field 'mPackText'", TextView.class);
    target.mPackImg = Utils.findRequiredViewAsType(source, R.id.car_log_write_recycle_top_item_pack_img, "field 'mPackImg'", ImageView.class);
    target.mPack = Utils.findRequiredViewAsType(source, R.id.car_log_write_recycle_top_item_pack, "field 'mPack'", AutoLinearLayout.class);
    target.mAdd = Utils.findRequiredViewAsType(source, R.id.car_log_write_recycle_top_item_add, "field 'mAdd'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarLogWriteRecyclerviewAdapter.TopHolder target = this.target;
    // A second unbind throws instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerview = null;
    target.mPackText = null;
    target.mPackImg = null;
    target.mPack = null;
    target.mAdd = null;
  }
}
