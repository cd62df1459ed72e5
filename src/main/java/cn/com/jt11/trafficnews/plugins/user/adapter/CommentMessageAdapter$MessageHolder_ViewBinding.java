/*
 * Fills the @BindView fields of CommentMessageAdapter.MessageHolder from an inflated row and
 * clears them again. The constructor looks up each of the eight views by id and expected class;
 * unbind nulls the same eight fields and refuses a second call.
 */
package cn.com.jt11.trafficnews.plugins.user.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.common.view.RoundImageView;
import cn.com.jt11.trafficnews.common.view.filletImageView;

public class CommentMessageAdapter$MessageHolder_ViewBinding implements Unbinder {
  private CommentMessageAdapter.MessageHolder target;

  @UiThread
  public CommentMessageAdapter$MessageHolder_ViewBinding(CommentMessageAdapter.MessageHolder target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the quoted field when the id is absent from
    // source or the view has another class, so a layout mismatch shows up as soon as the holder is
    // built.
    target.mHead = Utils.findRequiredViewAsType(source, R.id.comment_message_recycle_item_head, "field 'mHead'", RoundImageView.class);
    target.mHead_v = Utils.findRequiredViewAsType(source, R.id.comment_message_recycle_item_head_v, "field 'mHead_v'", ImageView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.comment_message_recycle_item_name, "field 'mName'", TextView.class);
    target.mUserContent = Utils.findRequiredViewAsType(source, R.id.comment_message_recycle_item_user_content, "field 'mUserContent'", TextView.class);
    target.mStatus = Utils.findRequiredViewAsType(source, R.id.comment_message_recycle_item_status, "field 'mStatus'", TextView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.comment_message_recycle_item_time, "field 'mTime'", TextView.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.comment_message_recycle_item_content, "field 'mContent'", TextView.class);
    target.mCover = Utils.findRequiredViewAsType(source, R.id.comment_message_recycle_item_cover, "field 'mCover'", filletImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentMessageAdapter.MessageHolder target = this.target;
    // target is null only after an earlier unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its own reference before clearing the holder's fields, so neither keeps
    // the row's views.
    this.target = null;

    target.mHead = null;
    target.mHead_v = null;
    target.mName = null;
    target.mUserContent = null;
    target.mStatus = null;
    target.mTime = null;
    target.mContent = null;
    target.mCover = null;
  }
}
