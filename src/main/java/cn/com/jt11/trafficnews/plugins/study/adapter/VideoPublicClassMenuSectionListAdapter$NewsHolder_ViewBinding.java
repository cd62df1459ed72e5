/*
 * Fills the five view fields of a section-list row holder from an inflated row, and later clears
 * them. The constructor finds each field's view by resource id under the source view. unbind nulls
 * the same fields after dropping its holder reference, so any call after the first one fails.
 */
package cn.com.jt11.trafficnews.plugins.study.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.jt11.trafficnews.R;

public class VideoPublicClassMenuSectionListAdapter$NewsHolder_ViewBinding implements Unbinder {
  private VideoPublicClassMenuSectionListAdapter.NewsHolder target;

  @UiThread
  public VideoPublicClassMenuSectionListAdapter$NewsHolder_ViewBinding(VideoPublicClassMenuSectionListAdapter.NewsHolder target,
      View source) {
    this.target = target;

    // Each lookup needs the id to exist under source and the view to match the given type. The
    // quoted field name is only used in the error raised when either check fails.
    target.mNumber = Utils.findRequiredViewAsType(source, R.id.section_list_recycle_item_number, "field 'mNumber'", TextView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.section_list_recycle_item_title, "field 'mTitle'", TextView.class);
    target.mTryIt = Utils.findRequiredViewAsType(source, R.id.section_list_recycle_item_try_it, "field 'mTryIt'", TextView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.section_list_recycle_item_time, "field 'mTime'", TextView.class);
    target.mPlay = Utils.findRequiredViewAsType(source, R.id.section_list_recycle_item_play, "field 'mPlay'", ImageView.class);
  }

  @Override
  @androidx.annotation.CallSuper
  public void unbind() {
    VideoPublicClassMenuSectionListAdapter.NewsHolder target = this.target;
    // The field is copied to a local and nulled before the views are cleared. A repeated call
    // therefore sees null here and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNumber = null;
    target.mTitle = null;
    target.mTryIt = null;
    target.mTime = null;
    target.mPlay = null;
  }
}
