/*
 * Connects the two views of a navigation row to the fields of PrimevalStudyUserAdapter.NewsHolder
 * and later releases them. The constructor finds each view by id in the row's root and casts it to
 * the field's type; unbind clears those fields and works only once.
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

public class PrimevalStudyUserAdapter$NewsHolder_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and set to null by unbind, which is how a second unbind is detected.
   */
  private PrimevalStudyUserAdapter.NewsHolder holder;

  @UiThread
  public PrimevalStudyUserAdapter$NewsHolder_ViewBinding(PrimevalStudyUserAdapter.NewsHolder holder,
      View source) {
    this.holder = holder;

    // findRequiredViewAsType throws if the id is missing from the row layout or the view has
    // another type, so the layout and the field types must match.
    holder.mImg = Utils.findRequiredViewAsType(source, R.id.primeval_study_user_recycle_item_img, "field 'mImg'", ImageView.class);
    holder.mText = Utils.findRequiredViewAsType(source, R.id.primeval_study_user_recycle_item_text, "field 'mText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrimevalStudyUserAdapter.NewsHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing the reference before the fields makes a repeated call fail at the check above
    // instead of clearing twice.
    this.holder = null;

    holder.mImg = null;
    holder.mText = null;
  }
}
