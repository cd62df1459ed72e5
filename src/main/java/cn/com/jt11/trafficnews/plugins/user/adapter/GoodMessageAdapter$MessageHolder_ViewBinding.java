/*
 * Fills the seven view fields of GoodMessageAdapter.MessageHolder from an inflated
 * good_message_recycle_item row and clears them again. The constructor finds each id under source
 * and stores it in the matching field, and unbind sets the same fields to null. Field names and
 * types must match the holder's @BindView declarations, including the filletImageView used for
 * mCover.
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
import cn.com.jt11.trafficnews.common.view.filletImageView;

public class GoodMessageAdapter$MessageHolder_ViewBinding implements Unbinder {
  private GoodMessageAdapter.MessageHolder target;

  @UiThread
  public GoodMessageAdapter$MessageHolder_ViewBinding(GoodMessageAdapter.MessageHolder target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing under source or the view has another type; the
    // quoted field name goes into that error message.
    target.mHead = Utils.findRequiredViewAsType(source, R.id.good_message_recycle_item_head, "field 'mHead'", RoundImageView.class);
    target.mHead_v = Utils.findRequiredViewAsType(source, R.id.good_message_recycle_item_head_v, "field 'mHead_v'", ImageView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.good_message_recycle_item_name, "field 'mName'", TextView.class);
    target.mStatus = Utils.findRequiredViewAsType(source, R.id.good_message_recycle_item_status, "field 'mStatus'", TextView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.good_message_recycle_item_time, "field 'mTime'", TextView.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.good_message_recycle_item_content, "field 'mContent'", TextView.class);
    target.mCover = Utils.findRequiredViewAsType(source, R.id.good_message_recycle_item_cover, "field 'mCover'", filletImageView.class);
  }

  @Override
  @androidx.annotation.CallSuper
  public void unbind() {
    GoodMessageAdapter.MessageHolder target = this.target;
    // target is cleared on the first call, so calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHead = null;
    target.mHead_v = null;
    target.mName = null;
    target.mStatus = null;
    target.mTime = null;
    target.mContent = null;
    target.mCover = null;
  }
}
