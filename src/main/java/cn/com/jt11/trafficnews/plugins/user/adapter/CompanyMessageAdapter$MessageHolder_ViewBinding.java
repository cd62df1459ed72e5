/*
 * Attaches the seven views of a company-message row to CompanyMessageAdapter.MessageHolder and
 * detaches them on unbind. Each is looked up by id and expected class; mNext and mArrow are layout
 * containers, not text or image views.
 */
package cn.com.jt11.trafficnews.plugins.user.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.common.view.filletImageView;

import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public class CompanyMessageAdapter$MessageHolder_ViewBinding implements Unbinder {
  private CompanyMessageAdapter.MessageHolder target;

  @UiThread
  public CompanyMessageAdapter$MessageHolder_ViewBinding(CompanyMessageAdapter.MessageHolder target, View source) {
    this.target = target;

    // Throws IllegalStateException naming the quoted field if the id is missing from source or the
    // view has another class.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.company_message_recycle_item_title, "field 'mTitle'", TextView.class);
    target.mType = Utils.findRequiredViewAsType(source, R.id.company_message_recycle_item_type, "field 'mType'", TextView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.company_message_recycle_item_time, "field 'mTime'", TextView.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.company_message_recycle_item_content, "field 'mContent'", TextView.class);
    target.mImg = Utils.findRequiredViewAsType(source, R.id.company_message_recycle_item_img, "field 'mImg'", filletImageView.class);
    target.mNext = Utils.findRequiredViewAsType(source, R.id.company_message_recycle_item_next, "field 'mNext'", AutoLinearLayout.class);
    target.mArrow = Utils.findRequiredViewAsType(source, R.id.company_message_recycle_item_arrow, "field 'mArrow'", AutoRelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyMessageAdapter.MessageHolder target = this.target;
    // A second unbind fails here, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the holder's fields are nulled, so neither object keeps the
    // row's views.
    this.target = null;

    target.mTitle = null;
    target.mType = null;
    target.mTime = null;
    target.mContent = null;
    target.mImg = null;
    target.mNext = null;
    target.mArrow = null;
  }
}
