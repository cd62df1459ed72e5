/*
 * Binds and unbinds the single view of VideoTextbookMenuFragment. The constructor looks up the
 * required RecyclerView by id in the given root view and stores it in the fragment's field; unbind
 * nulls that field and the stored target.
 */
package cn.com.jt11.trafficnews.plugins.study.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.jt11.trafficnews.R;

public class VideoTextbookMenuFragment_ViewBinding implements Unbinder {
  private VideoTextbookMenuFragment target;

  @UiThread
  public VideoTextbookMenuFragment_ViewBinding(VideoTextbookMenuFragment target, View source) {
    this.target = target;

    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.video_textbook_menu_recyclerview, "field 'mRecyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoTextbookMenuFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerview = null;
  }
}
