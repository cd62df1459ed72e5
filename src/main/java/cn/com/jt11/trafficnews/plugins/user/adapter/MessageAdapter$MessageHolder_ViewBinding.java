/*
 * Fills the three view fields of MessageAdapter.MessageHolder from an inflated row and clears them
 * again in unbind. Both row layouts that MessageAdapter inflates must contain these ids, since one
 * holder type serves both.
 */
package cn.com.jt11.trafficnews.plugins.user.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.jt11.trafficnews.R;

public class MessageAdapter$MessageHolder_ViewBinding implements Unbinder {
  private MessageAdapter.MessageHolder target;

  @UiThread
  public MessageAdapter$MessageHolder_ViewBinding(MessageAdapter.MessageHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source or the view has another type.
    target.mImg = Utils.findRequiredViewAsType(source, R.id.message_recycle_item_img, "field 'mImg'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.message_recycle_item_title, "field 'mTitle'", TextView.class);
    target.mNum = Utils.findRequiredViewAsType(source, R.id.message_recycle_item_num, "field 'mNum'", TextView.class);
  }

  @Override
  @androidx.annotation.CallSuper
  public void unbind() {
    MessageAdapter.MessageHolder target = this.target;
    // A second unbind throws because target was cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImg = null;
    target.mTitle = null;
    target.mNum = null;
  }
}
