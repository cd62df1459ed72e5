/*
 * Connects a SubsystemRecordAdapter.BottomHolder to the toggle row layout. The constructor finds
 * the row's icon and label by id under source and fails if either is missing or of the wrong type.
 * unbind nulls both fields once and throws IllegalStateException if it is called again.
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

public class SubsystemRecordAdapter$BottomHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields this binding fills; it is null after unbind.
   */
  private SubsystemRecordAdapter.BottomHolder target;

  @UiThread
  public SubsystemRecordAdapter$BottomHolder_ViewBinding(SubsystemRecordAdapter.BottomHolder target,
      View source) {
    this.target = target;

    target.mImg = Utils.findRequiredViewAsType(source, R.id.subsystem_record_recycle_bottom_item_img, "field 'mImg'", ImageView.class);
    target.mText = Utils.findRequiredViewAsType(source, R.id.subsystem_record_recycle_bottom_item_text, "field 'mText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubsystemRecordAdapter.BottomHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImg = null;
    target.mText = null;
  }
}
