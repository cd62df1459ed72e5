/*
 * Wires the five row views of a payment-record list holder from its inflated layout, then clears
 * them again. The constructor looks up each view by id and expected type with
 * findRequiredViewAsType, which throws with the quoted field name when a view is missing or has
 * the wrong type. unbind nulls the same five fields.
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

public class PaymentRecordAdapter$NewsHolder_ViewBinding implements Unbinder {
  private PaymentRecordAdapter.NewsHolder target;

  @UiThread
  public PaymentRecordAdapter$NewsHolder_ViewBinding(PaymentRecordAdapter.NewsHolder target,
      View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.payment_record_recycle_item_title, "field 'mTitle'", TextView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.payment_record_recycle_item_time, "field 'mTime'", TextView.class);
    target.mMoney = Utils.findRequiredViewAsType(source, R.id.payment_record_recycle_item_money, "field 'mMoney'", TextView.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.payment_record_recycle_item_status, "field 'status'", ImageView.class);
    target.mBillingStatus = Utils.findRequiredViewAsType(source, R.id.payment_record_recycle_item_billing_status, "field 'mBillingStatus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentRecordAdapter.NewsHolder target = this.target;
    // unbind works once per binding: target is read, checked and nulled first, so a second call
    // throws instead of clearing the holder twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mTime = null;
    target.mMoney = null;
    target.status = null;
    target.mBillingStatus = null;
  }
}
