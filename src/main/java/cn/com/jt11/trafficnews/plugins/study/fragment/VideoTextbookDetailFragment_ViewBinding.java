/*
 * Looks up the detail fragment's title and content views by id, stores them in its fields, and
 * nulls them again in unbind. A missing id, or a view that is not a TextView, makes the
 * constructor throw.
 */
package cn.com.jt11.trafficnews.plugins.study.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.jt11.trafficnews.R;

public class VideoTextbookDetailFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind.
   */
  private VideoTextbookDetailFragment target;

  @UiThread
  public VideoTextbookDetailFragment_ViewBinding(VideoTextbookDetailFragment target,
      View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.video_textbook_detail_title, "field 'mTitle'", TextView.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.video_textbook_detail_content, "field 'mContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoTextbookDetailFragment target = this.target;
    // A second unbind throws here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mContent = null;
  }
}
