/*
 * Binds the icon ImageView and name TextView of an exercise-type row onto its holder by id and
 * type, throwing with the field name when a view is missing or mistyped. unbind nulls both fields
 * again.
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

public class PrimevalStudyPracticeAdapter$NewsHolder_ViewBinding implements Unbinder {
  private PrimevalStudyPracticeAdapter.NewsHolder target;

  @UiThread
  public PrimevalStudyPracticeAdapter$NewsHolder_ViewBinding(
      PrimevalStudyPracticeAdapter.NewsHolder target, View source) {
    this.target = target;

    target.mImg = Utils.findRequiredViewAsType(source, R.id.primeval_study_practice_recycle_item_img, "field 'mImg'", ImageView.class);
    target.mText = Utils.findRequiredViewAsType(source, R.id.primeval_study_practice_recycle_item_text, "field 'mText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrimevalStudyPracticeAdapter.NewsHolder target = this.target;
    // A second unbind throws because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImg = null;
    target.mText = null;
  }
}
