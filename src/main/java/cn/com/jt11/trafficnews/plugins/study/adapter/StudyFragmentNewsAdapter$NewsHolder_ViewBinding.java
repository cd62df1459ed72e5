/*
 * Fills the five view fields of a StudyFragmentNewsAdapter.NewsHolder from one row layout and
 * clears them again. The constructor finds each view by id under source, typed as a TextView or an
 * AutoRelativeLayout. A missing or wrongly typed view makes the lookup fail with a message naming
 * the field. unbind nulls all five fields and drops the holder.
 */
package cn.com.jt11.trafficnews.plugins.study.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.jt11.trafficnews.R;

import com.zhy.autolayout.AutoRelativeLayout;

public class StudyFragmentNewsAdapter$NewsHolder_ViewBinding implements Unbinder {
  private StudyFragmentNewsAdapter.NewsHolder target;

  @UiThread
  public StudyFragmentNewsAdapter$NewsHolder_ViewBinding(StudyFragmentNewsAdapter.NewsHolder target,
      View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.study_fragment_news_recycle_item_title, "field 'mTitle'", TextView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.study_fragment_news_recycle_item_time, "field 'mTime'", TextView.class);
    target.mTitle2 = Utils.findRequiredViewAsType(source, R.id.study_fragment_news_recycle_item_title2, "field 'mTitle2'", TextView.class);
    target.mTime2 = Utils.findRequiredViewAsType(source, R.id.study_fragment_news_recycle_item_time2, "field 'mTime2'", TextView.class);
    // mLayout2 wraps the second title and time, which lets the adapter hide both with one call.
    target.mLayout2 = Utils.findRequiredViewAsType(source, R.id.study_fragment_news_recycle_item_title2_layout, "field 'mLayout2'", AutoRelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StudyFragmentNewsAdapter.NewsHolder target = this.target;
    // A null target marks an unbind that has already finished, so a repeat call throws instead of
    // passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mTime = null;
    target.mTitle2 = null;
    target.mTime2 = null;
    target.mLayout2 = null;
  }
}
