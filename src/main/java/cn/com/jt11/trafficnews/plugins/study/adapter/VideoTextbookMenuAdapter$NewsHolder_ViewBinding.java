/*
 * Connects the five view fields of a chapter row holder, including a nested list, to an inflated
 * row, and releases them on unbind. The constructor finds each view by id under source with a type
 * check. unbind nulls the holder reference before the fields, so a second call throws.
 */
package cn.com.jt11.trafficnews.plugins.study.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.jt11.trafficnews.R;

public class VideoTextbookMenuAdapter$NewsHolder_ViewBinding implements Unbinder {
  private VideoTextbookMenuAdapter.NewsHolder target;

  @UiThread
  public VideoTextbookMenuAdapter$NewsHolder_ViewBinding(VideoTextbookMenuAdapter.NewsHolder target,
      View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.video_textbook_menu_recycle_item_title, "field 'mTitle'", TextView.class);
    target.mLock = Utils.findRequiredViewAsType(source, R.id.video_textbook_menu_recycle_item_lock, "field 'mLock'", ImageView.class);
    // The nested RecyclerView found here is the one the chapter adapter gives a fresh section
    // adapter on each bind.
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.video_textbook_menu_recycle_item_recyclerview, "field 'mRecyclerview'", RecyclerView.class);
    target.mUndone = Utils.findRequiredViewAsType(source, R.id.video_textbook_menu_recycle_item_undone, "field 'mUndone'", ImageView.class);
    target.mStatus = Utils.findRequiredViewAsType(source, R.id.video_textbook_menu_recycle_item_status, "field 'mStatus'", ImageView.class);
  }

  @Override
  @androidx.annotation.CallSuper
  public void unbind() {
    VideoTextbookMenuAdapter.NewsHolder target = this.target;
    // Unbinding twice is rejected because the first call already nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mLock = null;
    target.mRecyclerview = null;
    target.mUndone = null;
    target.mStatus = null;
  }
}
