/*
 * Connects the pay order activity's view fields to views found under a source view, and sends
 * clicks on five of them to onViewClicked. The one-argument constructor searches the whole window.
 * Each clickable view is also kept in its own field so that unbind can remove its listener. unbind
 * then clears every field on the activity and makes a second call fail.
 */
package cn.com.jt11.trafficnews.plugins.statistics.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.plugins.user.utils.MultiStateView;

import com.zhy.autolayout.AutoLinearLayout;

public class AccidentStatisticsMemberPayOrderActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. A null value marks the bindings as cleared.
   */
  private AccidentStatisticsMemberPayOrderActivity target;

  /**
   * This field and the four below hold the clickable views, so unbind can detach their listeners
   * even after the activity's fields are cleared.
   */
  private View backView;

  private View noView;

  private View yseView;

  private View invoiceView;

  private View buttonView;

  @UiThread
  public AccidentStatisticsMemberPayOrderActivity_ViewBinding(
      AccidentStatisticsMemberPayOrderActivity target) {
    // Uses the window's decor view as the root, so every id is looked up across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccidentStatisticsMemberPayOrderActivity_ViewBinding(
      final AccidentStatisticsMemberPayOrderActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing. The description text names both the field and
    // the click method so the error points to what failed.
    view = Utils.findRequiredView(source, R.id.accident_statistics_member_pay_order_back, "field 'mBack' and method 'onViewClicked'");
    target.mBack = Utils.castView(view, R.id.accident_statistics_member_pay_order_back, "field 'mBack'", ImageButton.class);
    backView = view;
    // The debouncing listener drops extra clicks that arrive before the current click has been
    // handled on the main thread, so a double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are found and cast in one step.
    target.mThing = Utils.findRequiredViewAsType(source, R.id.accident_statistics_member_pay_order_thing, "field 'mThing'", TextView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.accident_statistics_member_pay_order_time, "field 'mTime'", TextView.class);
    target.mMoney = Utils.findRequiredViewAsType(source, R.id.accident_statistics_member_pay_order_money, "field 'mMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.accident_statistics_member_pay_order_yse, "field 'mYse' and method 'onViewClicked'");
    target.mYse = Utils.castView(view, R.id.accident_statistics_member_pay_order_yse, "field 'mYse'", TextView.class);
    yseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.accident_statistics_member_pay_order_no, "field 'mNo' and method 'onViewClicked'");
    target.mNo = Utils.castView(view, R.id.accident_statistics_member_pay_order_no, "field 'mNo'", TextView.class);
    noView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mInvoiceText = Utils.findRequiredViewAsType(source, R.id.accident_statistics_member_pay_order_invoice_text, "field 'mInvoiceText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.accident_statistics_member_pay_order_invoice, "field 'mInvoice' and method 'onViewClicked'");
    target.mInvoice = Utils.castView(view, R.id.accident_statistics_member_pay_order_invoice, "field 'mInvoice'", AutoLinearLayout.class);
    invoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.accident_statistics_member_pay_order_button, "field 'mButton' and method 'onViewClicked'");
    target.mButton = Utils.castView(view, R.id.accident_statistics_member_pay_order_button, "field 'mButton'", Button.class);
    buttonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLoading = Utils.findRequiredViewAsType(source, R.id.accident_statistics_member_pay_order_loading, "field 'mLoading'", ImageView.class);
    target.mMulti = Utils.findRequiredViewAsType(source, R.id.accident_statistics_member_pay_order_multi, "field 'mMulti'", MultiStateView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccidentStatisticsMemberPayOrderActivity target = this.target;
    // Calling unbind a second time throws here, because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mThing = null;
    target.mTime = null;
    target.mMoney = null;
    target.mYse = null;
    target.mNo = null;
    target.mInvoiceText = null;
    target.mInvoice = null;
    target.mButton = null;
    target.mLoading = null;
    target.mMulti = null;

    // Removing the listeners ends the link from each view back to the activity through the
    // anonymous click handlers.
    backView.setOnClickListener(null);
    backView = null;
    yseView.setOnClickListener(null);
    yseView = null;
    noView.setOnClickListener(null);
    noView = null;
    invoiceView.setOnClickListener(null);
    invoiceView = null;
    buttonView.setOnClickListener(null);
    buttonView = null;
  }
}
