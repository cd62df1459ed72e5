/*
 * Fills the six view fields of FansMessageAdapter.MessageHolder from an inflated
 * fans_message_recycle_item row and clears them again. The constructor finds each id under source
 * and stores it in the matching field, and unbind sets the same fields to null. The field names
 * and types must match the holder's @BindView declarations.
 */
package cn.com.jt11.trafficnews.plugins.user.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.common.view.RoundImageView;

public class FansMessageAdapter$MessageHolder_ViewBinding implements Unbinder {
  private FansMessageAdapter.MessageHolder target;

  @UiThread
  public FansMessageAdapter$MessageHolder_ViewBinding(FansMessageAdapter.MessageHolder target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing under source or the view has another type; the
    // quoted field name goes into that error message.
    target.mHead = Utils.findRequiredViewAsType(source, R.id.fans_message_recycle_item_head, "field 'mHead'", RoundImageView.class);
    target.mHead_v = Utils.findRequiredViewAsType(source, R.id.fans_message_recycle_item_head_v, "field 'mHead_v'", ImageView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.fans_message_recycle_item_name, "field 'mName'", TextView.class);
    target.mStatus = Utils.findRequiredViewAsType(source, R.id.fans_message_recycle_item_status, "field 'mStatus'", TextView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.fans_message_recycle_item_time, "field 'mTime'", TextView.class);
    target.mFollow = Utils.findRequiredViewAsType(source, R.id.fans_message_recycle_item_follow, "field 'mFollow'", TextView.class);
  }

  @Override
  @androidx.annotation.CallSuper
  public void unbind() {
    FansMessageAdapter.MessageHolder target = this.target;
    // target is cleared on the first call, so a second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHead = null;
    target.mHead_v = null;
    target.mName = null;
    target.mStatus = null;
    target.mTime = null;
    target.mFollow = null;
  }
}
