/*
 * Wires the views of one item layout into a StudyDefaultAdapter.NewsHolder and later releases
 * them. The constructor looks each view up by id under source and stores it in the holder's
 * package-visible fields. unbind reverses that, and it can run only once.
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

public class StudyDefaultAdapter$NewsHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled; unbind sets this to null so that a second unbind can be detected.
   */
  private StudyDefaultAdapter.NewsHolder target;

  @UiThread
  public StudyDefaultAdapter$NewsHolder_ViewBinding(StudyDefaultAdapter.NewsHolder target,
      View source) {
    this.target = target;

    target.mImg = Utils.findRequiredViewAsType(source, R.id.study_default_recycle_item_img, "field 'mImg'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.study_default_recycle_item_title, "field 'mTitle'", TextView.class);
    target.mLine = Utils.findRequiredView(source, R.id.study_default_recycle_item_line, "field 'mLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    StudyDefaultAdapter.NewsHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImg = null;
    target.mTitle = null;
    target.mLine = null;
  }
}
