/*
 * Binds an OrderDetailActivity's view fields to views from a layout, routes clicks on two of them
 * to the activity's onClick, and later undoes that wiring. Each constructor looks up every
 * required id under a root view, casts it to the field's type and stores it on the target. The
 * back and re-pay views are also kept in private fields so unbind can detach their listeners.
 * unbind may succeed only once per binding: it drops the target, nulls every bound field and
 * removes both listeners.
 */
package cn.com.jt11.trafficnews.plugins.study.activity;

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
import com.zhy.autolayout.AutoRelativeLayout;

public class OrderDetailActivity_ViewBinding implements Unbinder {

    /**
     * Non-null from construction until unbind; unbind sets it to null, and that null is what marks
     * the bindings as already cleared.
     */
    private OrderDetailActivity target;

    /**
     * Holds the view behind target.mBack on its own, because unbind nulls the target's fields
     * before it removes this view's listener.
     */
    private View backView;
    /**
     * Same role as backView, for the view stored in target.mAnewPay.
     */
    private View anewPayView;
    @UiThread
    public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
        // Uses the window's decor view as the search root, so every id must be present in the
        // activity's content by the time this runs, or the first required lookup throws.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrderDetailActivity_ViewBinding(final OrderDetailActivity target,
            View source) {
        this.target = target;

        View view;
        // The description string is only used in the exception message when the id is missing or
        // the view has the wrong type.
        view = Utils.findRequiredView(source, R.id.order_detail_back, "field 'mBack' and method 'onClick'");
        target.mBack = Utils.castView(view, R.id.order_detail_back, "field 'mBack'", ImageButton.class);
        backView = view;
        // Butter Knife's debouncing listener ignores a second click that lands before the main
        // thread re-enables clicks, so a quick double tap does not run onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // Both clickable views share target.onClick, which has to tell them apart by the
                // clicked view, for example by its id.
                target.onClick(clickedView);
            }
        });
        // findRequiredViewAsType does the lookup and the cast in one call, and throws instead of
        // returning null when the view is missing or is not a TextView.
        target.mBuyName = Utils.findRequiredViewAsType(source, R.id.order_detail_buy_name, "field 'mBuyName'", TextView.class);
        target.mMatureTime = Utils.findRequiredViewAsType(source, R.id.order_detail_mature_time, "field 'mMatureTime'", TextView.class);
        target.mPayMoney = Utils.findRequiredViewAsType(source, R.id.order_detail_pay_money, "field 'mPayMoney'", TextView.class);
        target.mPayMode = Utils.findRequiredViewAsType(source, R.id.order_detail_pay_mode, "field 'mPayMode'", TextView.class);
        target.mOrderId = Utils.findRequiredViewAsType(source, R.id.order_detail_order_id, "field 'mOrderId'", TextView.class);
        target.mPayTime = Utils.findRequiredViewAsType(source, R.id.order_detail_pay_time, "field 'mPayTime'", TextView.class);
        target.mInvoice = Utils.findRequiredViewAsType(source, R.id.order_detail_invoice, "field 'mInvoice'", TextView.class);
        // The local view variable is reused here; backView already keeps the earlier result, so
        // overwriting it is harmless.
        view = Utils.findRequiredView(source, R.id.order_detail_anew_pay, "field 'mAnewPay' and method 'onClick'");
        target.mAnewPay = Utils.castView(view, R.id.order_detail_anew_pay, "field 'mAnewPay'", Button.class);
        anewPayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.mLoading = Utils.findRequiredViewAsType(source, R.id.order_detail_loading, "field 'mLoading'", ImageView.class);
        target.mMulti = Utils.findRequiredViewAsType(source, R.id.order_detail_multi, "field 'mMulti'", MultiStateView.class);
        target.mStatusImg = Utils.findRequiredViewAsType(source, R.id.order_detail_status_img, "field 'mStatusImg'", ImageView.class);
        target.mStatusText = Utils.findRequiredViewAsType(source, R.id.order_detail_status_text, "field 'mStatusText'", TextView.class);
        target.mInvoiceLayout = Utils.findRequiredViewAsType(source, R.id.order_detail_invoice_layout, "field 'mInvoiceLayout'", AutoRelativeLayout.class);
        target.mInvoiceHead = Utils.findRequiredViewAsType(source, R.id.order_detail_invoice_head, "field 'mInvoiceHead'", TextView.class);
        target.mInvoiceTaxNumberText = Utils.findRequiredViewAsType(source, R.id.order_detail_invoice_tax_number_text, "field 'mInvoiceTaxNumberText'", TextView.class);
        target.mInvoiceTaxNumber = Utils.findRequiredViewAsType(source, R.id.order_detail_invoice_tax_number, "field 'mInvoiceTaxNumber'", TextView.class);
        target.mInvoiceBank = Utils.findRequiredViewAsType(source, R.id.order_detail_invoice_bank, "field 'mInvoiceBank'", TextView.class);
        target.mInvoiceBankAccount = Utils.findRequiredViewAsType(source, R.id.order_detail_invoice_bank_account, "field 'mInvoiceBankAccount'", TextView.class);
        target.mInvoiceCompanyAddress = Utils.findRequiredViewAsType(source, R.id.order_detail_invoice_company_address, "field 'mInvoiceCompanyAddress'", TextView.class);
        target.mInvoiceCompanyPhone = Utils.findRequiredViewAsType(source, R.id.order_detail_invoice_company_phone, "field 'mInvoiceCompanyPhone'", TextView.class);
        target.mInvoiceDetailCompanyLayout = Utils.findRequiredViewAsType(source, R.id.order_detail_invoice_detail_company_layout, "field 'mInvoiceDetailCompanyLayout'", AutoLinearLayout.class);
        target.mInvoiceEmail = Utils.findRequiredViewAsType(source, R.id.order_detail_invoice_email, "field 'mInvoiceEmail'", TextView.class);
        target.mInvoicePhone = Utils.findRequiredViewAsType(source, R.id.order_detail_invoice_phone, "field 'mInvoicePhone'", TextView.class);
        target.mInvoiceDetailLayout = Utils.findRequiredViewAsType(source, R.id.order_detail_invoice_detail_layout, "field 'mInvoiceDetailLayout'", AutoLinearLayout.class);
        target.mPurchaseTime = Utils.findRequiredViewAsType(source, R.id.order_detail_purchase_time, "field 'mPurchaseTime'", TextView.class);
        target.mValidPeriod = Utils.findRequiredViewAsType(source, R.id.order_detail_valid_period, "field 'mValidPeriod'", TextView.class);
        // These two ids lack the order_detail_ prefix but follow the same rule: both must exist
        // under source.
        target.mDurationLayout = Utils.findRequiredViewAsType(source, R.id.duration_layout, "field 'mDurationLayout'", AutoLinearLayout.class);
        target.mEndLayout = Utils.findRequiredViewAsType(source, R.id.end_layout, "field 'mEndLayout'", AutoRelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copies the field into a local, since the field is cleared before the bound views are
        // released.
        OrderDetailActivity target = this.target;
        // A second call fails here, before any field is touched, so the views and listeners are
        // never released twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each reference lets the activity outlive its views without keeping them from
        // being collected.
        target.mBack = null;
        target.mBuyName = null;
        target.mMatureTime = null;
        target.mPayMoney = null;
        target.mPayMode = null;
        target.mOrderId = null;
        target.mPayTime = null;
        target.mInvoice = null;
        target.mAnewPay = null;
        target.mLoading = null;
        target.mMulti = null;
        target.mStatusImg = null;
        target.mStatusText = null;
        target.mInvoiceLayout = null;
        target.mInvoiceHead = null;
        target.mInvoiceTaxNumberText = null;
        target.mInvoiceTaxNumber = null;
        target.mInvoiceBank = null;
        target.mInvoiceBankAccount = null;
        target.mInvoiceCompanyAddress = null;
        target.mInvoiceCompanyPhone = null;
        target.mInvoiceDetailCompanyLayout = null;
        target.mInvoiceEmail = null;
        target.mInvoicePhone = null;
        target.mInvoiceDetailLayout = null;
        target.mPurchaseTime = null;
        target.mValidPeriod = null;
        target.mDurationLayout = null;
        target.mEndLayout = null;

        // Listeners are removed through the private copies because target.mBack and
        // target.mAnewPay were already set to null above.
        backView.setOnClickListener(null);
        backView = null;
        anewPayView.setOnClickListener(null);
        anewPayView = null;
    }
}
