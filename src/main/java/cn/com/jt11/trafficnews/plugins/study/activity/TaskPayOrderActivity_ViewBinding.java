/*
 * Binds the views of the task pay-order screen to fields of a TaskPayOrderActivity and wires its
 * clickable views to that activity's onClick. The constructor looks up every view by id under a
 * source view, casts it to the declared widget type and stores it on the target. Each of the seven
 * clickable views is also kept in a private field so unbind can detach its listener later. unbind
 * must come after construction and only once: it clears the target's view fields, removes the
 * listeners and throws if called again.
 */
package cn.com.jt11.trafficnews.plugins.study.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.plugins.user.utils.MultiStateView;

import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public class TaskPayOrderActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared at the start of unbind; a null value marks the bindings
     * as already released.
     */
    private TaskPayOrderActivity target;

    /**
     * Each of these seven fields holds a view that got a click listener. They are kept only so
     * unbind can remove that listener; the activity's own fields are nulled separately.
     */
    private View backView;
    private View invoiceView;
    private View buttonView;
    private View yesView;
    private View noView;
    private View wxPayView;
    private View secretPayView;

    /**
     * Uses the window's decor view as the search root, so every id below must be in the activity's
     * inflated layout, and setContentView has to run before this binding is created.
     */
    @UiThread
    public TaskPayOrderActivity_ViewBinding(TaskPayOrderActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TaskPayOrderActivity_ViewBinding(final TaskPayOrderActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException carrying the description string if the id
        // is missing, so a layout without one of these ids fails here rather than later with a
        // null field.
        view = Utils.findRequiredView(source, R.id.task_pay_order_back, "field 'mBack' and method 'onClick'");
        target.mBack = Utils.castView(view, R.id.task_pay_order_back, "field 'mBack'", ImageButton.class);
        backView = view;
        // Every click listener in this class calls the same target.onClick and passes the clicked
        // view as p0. That one handler has to tell apart the back, invoice, button, mYse and mNo
        // views and both payment rows by the view it receives. DebouncingOnClickListener wraps
        // each call so quick repeated taps are filtered.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Views with no click handler are found and cast in one call; the string only feeds the
        // error message when the id is absent or the widget type does not match.
        target.mThing = Utils.findRequiredViewAsType(source, R.id.task_pay_order_thing, "field 'mThing'", TextView.class);
        target.mCategory = Utils.findRequiredViewAsType(source, R.id.task_pay_order_category, "field 'mCategory'", TextView.class);
        target.mName = Utils.findRequiredViewAsType(source, R.id.task_pay_order_name, "field 'mName'", TextView.class);
        target.mSelectMoneyRecyclerview = Utils.findRequiredViewAsType(source, R.id.task_pay_order_select_money_recyclerview, "field 'mSelectMoneyRecyclerview'", RecyclerView.class);
        target.mDeadline = Utils.findRequiredViewAsType(source, R.id.task_pay_order_deadline, "field 'mDeadline'", TextView.class);
        target.mOriginalPrice = Utils.findRequiredViewAsType(source, R.id.task_pay_order_original_price, "field 'mOriginalPrice'", TextView.class);
        target.mFavorable = Utils.findRequiredViewAsType(source, R.id.task_pay_order_favorable, "field 'mFavorable'", TextView.class);
        target.mPayMoney = Utils.findRequiredViewAsType(source, R.id.task_pay_order_pay_money, "field 'mPayMoney'", TextView.class);
        target.mInvoiceText = Utils.findRequiredViewAsType(source, R.id.task_pay_order_invoice_text, "field 'mInvoiceText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.task_pay_order_invoice, "field 'mInvoice' and method 'onClick'");
        target.mInvoice = Utils.castView(view, R.id.task_pay_order_invoice, "field 'mInvoice'", AutoLinearLayout.class);
        invoiceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.task_pay_order_button, "field 'mButton' and method 'onClick'");
        target.mButton = Utils.castView(view, R.id.task_pay_order_button, "field 'mButton'", Button.class);
        buttonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mLoading = Utils.findRequiredViewAsType(source, R.id.task_pay_order_loading, "field 'mLoading'", ImageView.class);
        target.mMulti = Utils.findRequiredViewAsType(source, R.id.task_pay_order_multi, "field 'mMulti'", MultiStateView.class);
        // The id and field name mYse must match the layout and the activity as spelled; renaming
        // either side breaks this lookup.
        view = Utils.findRequiredView(source, R.id.task_pay_order_yse, "field 'mYse' and method 'onClick'");
        target.mYse = Utils.castView(view, R.id.task_pay_order_yse, "field 'mYse'", TextView.class);
        yesView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.task_pay_order_no, "field 'mNo' and method 'onClick'");
        target.mNo = Utils.castView(view, R.id.task_pay_order_no, "field 'mNo'", TextView.class);
        noView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        // The payment-choice rows follow: wxSelect, secretText and secretSelect are plain views,
        // while the wxPay and secretPay containers take clicks.
        target.wxSelect = Utils.findRequiredViewAsType(source, R.id.wx_select, "field 'wxSelect'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.wx_pay, "field 'wxPay' and method 'onClick'");
        target.wxPay = Utils.castView(view, R.id.wx_pay, "field 'wxPay'", AutoRelativeLayout.class);
        wxPayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.secretText = Utils.findRequiredViewAsType(source, R.id.secret_text, "field 'secretText'", TextView.class);
        target.secretSelect = Utils.findRequiredViewAsType(source, R.id.secret_select, "field 'secretSelect'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.secret_pay, "field 'secretPay' and method 'onClick'");
        target.secretPay = Utils.castView(view, R.id.secret_pay, "field 'secretPay'", AutoRelativeLayout.class);
        secretPayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        TaskPayOrderActivity target = this.target;
        // A second unbind stops here, before it reaches the already-nulled listener views below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping the activity's references lets the view tree be collected once the activity is
        // gone; any use of these fields after unbind gets null.
        target.mBack = null;
        target.mThing = null;
        target.mCategory = null;
        target.mName = null;
        target.mSelectMoneyRecyclerview = null;
        target.mDeadline = null;
        target.mOriginalPrice = null;
        target.mFavorable = null;
        target.mPayMoney = null;
        target.mInvoiceText = null;
        target.mInvoice = null;
        target.mButton = null;
        target.mLoading = null;
        target.mMulti = null;
        target.mYse = null;
        target.mNo = null;
        target.wxSelect = null;
        target.wxPay = null;
        target.secretText = null;
        target.secretSelect = null;
        target.secretPay = null;

        // Removing each listener detaches the anonymous classes that capture target, so a view
        // still held elsewhere does not keep the activity reachable.
        backView.setOnClickListener(null);
        backView = null;
        invoiceView.setOnClickListener(null);
        invoiceView = null;
        buttonView.setOnClickListener(null);
        buttonView = null;
        yesView.setOnClickListener(null);
        yesView = null;
        noView.setOnClickListener(null);
        noView = null;
        wxPayView.setOnClickListener(null);
        wxPayView = null;
        secretPayView.setOnClickListener(null);
        secretPayView = null;
    }
}
