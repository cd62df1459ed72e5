/*
 * Connects the four annotated fields of PaymentRecordFragment to views found by id in the root
 * view passed to the constructor, and clears them again in unbind. Utils.findRequiredViewAsType
 * throws if a view is missing or has a different type. The fragment keeps this object as its
 * Unbinder and calls unbind from onDestroyView.
 */
package cn.com.jt11.trafficnews.plugins.study.fragment.paymentrecord;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.plugins.user.utils.MultiStateView;

import com.liaoinstan.springview.widget.SpringView;

public class PaymentRecordFragment_ViewBinding implements Unbinder {
  private PaymentRecordFragment target;

  @UiThread
  public PaymentRecordFragment_ViewBinding(PaymentRecordFragment target, View source) {
    this.target = target;

    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.payment_record_recyclerview, "field 'mRecyclerview'", RecyclerView.class);
    target.mSpringview = Utils.findRequiredViewAsType(source, R.id.payment_record_springview, "field 'mSpringview'", SpringView.class);
    target.mLoading = Utils.findRequiredViewAsType(source, R.id.payment_record_loading, "field 'mLoading'", ImageView.class);
    target.mMulti = Utils.findRequiredViewAsType(source, R.id.payment_record_multi, "field 'mMulti'", MultiStateView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentRecordFragment target = this.target;
    // target is cleared before the fields, so a repeated unbind throws instead of nulling the
    // views twice. After this the fragment must not use these views until they are bound again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerview = null;
    target.mSpringview = null;
    target.mLoading = null;
    target.mMulti = null;
  }
}
