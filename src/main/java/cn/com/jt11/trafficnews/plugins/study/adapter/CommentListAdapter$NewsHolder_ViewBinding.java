/*
 * Fills the four view fields of a comment row holder from its inflated row, and nulls them again
 * on unbind. The constructor must run before any of those fields is read. unbind works only once:
 * it first clears the stored holder, so a second call finds null and throws IllegalStateException.
 */
package cn.com.jt11.trafficnews.plugins.study.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.common.view.RoundImageView;

public class CommentListAdapter$NewsHolder_ViewBinding implements Unbinder {
  private CommentListAdapter.NewsHolder holder;

  @UiThread
  public CommentListAdapter$NewsHolder_ViewBinding(CommentListAdapter.NewsHolder holder, View source) {
    this.holder = holder;

    // Each lookup finds the view by id inside source and casts it to the given class. The quoted
    // description names the field in the error raised when the view is missing or has another
    // type.
    holder.mHead = Utils.findRequiredViewAsType(source, R.id.comment_list_recycle_item_head, "field 'mHead'", RoundImageView.class);
    holder.mName = Utils.findRequiredViewAsType(source, R.id.comment_list_recycle_item_name, "field 'mName'", TextView.class);
    holder.mTime = Utils.findRequiredViewAsType(source, R.id.comment_list_recycle_item_time, "field 'mTime'", TextView.class);
    holder.mContent = Utils.findRequiredViewAsType(source, R.id.comment_list_recycle_item_content, "field 'mContent'", TextView.class);
  }

  @Override
  @androidx.annotation.CallSuper
  public void unbind() {
    CommentListAdapter.NewsHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The reference is dropped before the fields are cleared, which makes any later unbind fail at
    // the null check above.
    this.holder = null;

    holder.mHead = null;
    holder.mName = null;
    holder.mTime = null;
    holder.mContent = null;
  }
}
