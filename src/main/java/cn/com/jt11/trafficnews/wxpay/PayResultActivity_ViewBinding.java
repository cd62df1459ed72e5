/*
 * Binds the payment-result screen's views into fields of PayResultActivity and routes clicks on
 * three of its text views to the activity's single onClick(View). The two-argument constructor
 * does every lookup against a given root view, and the one-argument form passes the activity
 * window's decor view as that root. The three clickable views are also kept in this object, so
 * unbind() can detach their listeners after it has cleared the activity's fields. unbind() may run
 * once per binding, since a second call throws.
 */
package cn.com.jt11.trafficnews.wxpay;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.plugins.user.utils.MultiStateView;

public class PayResultActivity_ViewBinding implements Unbinder {
  private PayResultActivity target;

  /**
   * Kept apart from target.payResultAnewPay because unbind() nulls the activity field first and
   * still needs the view to remove its listener.
   */
  private View payResultAnewPayView;

  private View payResultBackStudyView;

  private View payResultOrderDetailView;

  @UiThread
  public PayResultActivity_ViewBinding(PayResultActivity target) {
    // Looks views up in the whole window, so the activity's content view must already be set
    // before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayResultActivity_ViewBinding(final PayResultActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with the quoted field name if the id is absent from source or the
    // view is not of the given class, so a layout mismatch surfaces here rather than later.
    target.payResultImg = Utils.findRequiredViewAsType(source, R.id.pay_result_img, "field 'payResultImg'", ImageView.class);
    target.payResultStatus = Utils.findRequiredViewAsType(source, R.id.pay_result_status, "field 'payResultStatus'", TextView.class);
    target.payResultMessage = Utils.findRequiredViewAsType(source, R.id.pay_result_message, "field 'payResultMessage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pay_result_anew_pay, "field 'payResultAnewPay' and method 'onClick'");
    target.payResultAnewPay = Utils.castView(view, R.id.pay_result_anew_pay, "field 'payResultAnewPay'", TextView.class);
    payResultAnewPayView = view;
    // The debouncing listener drops rapid repeated clicks, and all three buttons share
    // target.onClick, which has to tell them apart by v.getId().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_result_back_study, "field 'payResultBackStudy' and method 'onClick'");
    target.payResultBackStudy = Utils.castView(view, R.id.pay_result_back_study, "field 'payResultBackStudy'", TextView.class);
    payResultBackStudyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_result_order_detail, "field 'payResultOrderDetail' and method 'onClick'");
    target.payResultOrderDetail = Utils.castView(view, R.id.pay_result_order_detail, "field 'payResultOrderDetail'", TextView.class);
    payResultOrderDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.payFail = Utils.findRequiredViewAsType(source, R.id.pay_fail, "field 'payFail'", MultiStateView.class);
    target.payLoading = Utils.findRequiredViewAsType(source, R.id.pay_loading, "field 'payLoading'", ImageView.class);
    target.payTips = Utils.findRequiredViewAsType(source, R.id.pay_result_order_tips, "field 'payTips'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayResultActivity target = this.target;
    // Nulling target right after this check makes a second unbind() throw here instead of reaching
    // the already cleared view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.payResultImg = null;
    target.payResultStatus = null;
    target.payResultMessage = null;
    target.payResultAnewPay = null;
    target.payResultBackStudy = null;
    target.payResultOrderDetail = null;
    target.payFail = null;
    target.payLoading = null;
    target.payTips = null;

    // The listeners reference the activity through target, so removing them keeps the views from
    // holding the activity after unbinding.
    payResultAnewPayView.setOnClickListener(null);
    payResultAnewPayView = null;
    payResultBackStudyView.setOnClickListener(null);
    payResultBackStudyView = null;
    payResultOrderDetailView.setOnClickListener(null);
    payResultOrderDetailView = null;
  }
}
