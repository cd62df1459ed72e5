/*
 * Assigns the five view fields of the certificate row holder from the row layout, looking each one
 * up by id and checking it against its expected type. unbind clears them again. After unbind the
 * target is null, so calling unbind again throws rather than clearing twice.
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

public class CredentialsListAdapter$NewsHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and reset to null by unbind.
   */
  private CredentialsListAdapter.NewsHolder target;

  @UiThread
  public CredentialsListAdapter$NewsHolder_ViewBinding(CredentialsListAdapter.NewsHolder target,
      View source) {
    this.target = target;

    target.mImg = Utils.findRequiredViewAsType(source, R.id.credentials_list_recycle_item_img, "field 'mImg'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.credentials_list_recycle_item_title, "field 'mTitle'", TextView.class);
    target.mStarTime = Utils.findRequiredViewAsType(source, R.id.credentials_list_recycle_item_star_time, "field 'mStarTime'", TextView.class);
    target.mEndTime = Utils.findRequiredViewAsType(source, R.id.credentials_list_recycle_item_end_time, "field 'mEndTime'", TextView.class);
    // mSave is bound as a TextView. The adapter uses it as a tap target for saving.
    target.mSave = Utils.findRequiredViewAsType(source, R.id.credentials_list_recycle_item_save, "field 'mSave'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CredentialsListAdapter.NewsHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImg = null;
    target.mTitle = null;
    target.mStarTime = null;
    target.mEndTime = null;
    target.mSave = null;
  }
}
