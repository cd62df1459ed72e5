/*
 * Connects PayOrderActivity to its inflated layout. Each constructor call looks up eighteen views
 * by id and stores them in the activity's fields. Seven of those views get debounced click
 * listeners, and all seven forward to the activity's single onClick method. Those seven views are
 * also kept in this object's own fields so that unbind can later detach their listeners.
 * Construction must come after the activity's content view is set, and unbind may run only once
 * per binding, because a second call throws.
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

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.plugins.user.utils.MultiStateView;

import com.zhy.autolayout.AutoRelativeLayout;

public class PayOrderActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity until unbind. A null value marks the binding as already cleared.
     */
    private PayOrderActivity target;
    /**
     * Kept only so unbind can remove the click listener, since the activity's own mBack field
     * holds the same view.
     */
    private View backView;
    private View invoiceView;
    private View buttonView;
    private View yseView;
    private View noView;
    private View wxPayView;
    private View secretPayView;

    @UiThread
    public PayOrderActivity_ViewBinding(PayOrderActivity target) {
        // Uses the window's decor view as the search root, so every id below must exist somewhere
        // in the activity's content. Calling this before setContentView makes the first lookup
        // fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PayOrderActivity_ViewBinding(final PayOrderActivity target, View source) {
        this.target = target;
        // findRequiredView throws an IllegalStateException when the id is absent, and the message
        // names the field and method from this description string. A layout change that drops a
        // view therefore fails here rather than later with a null field.
        View view = butterknife.internal.Utils.findRequiredView(source, R.id.pay_order_back, "field 'mBack' and method 'onClick'");
        // castView checks the found view against ImageButton and throws with the same kind of
        // message if the layout declares another class.
        target.mBack = butterknife.internal.Utils.castView(view, R.id.pay_order_back, "field 'mBack'", ImageButton.class);
        this.backView = view;
        // The debouncing listener drops further clicks until it is re-enabled after the current
        // one, so a quick double tap on back calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                // Every clickable view in this binding forwards to the same onClick, so the
                // activity can only tell them apart by v.getId().
                target.onClick(v);
            }
        });
        // Views with no click handler use findRequiredViewAsType, which does the lookup and the
        // cast in one call.
        target.mCourse = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.pay_order_course, "field 'mCourse'", TextView.class);
        target.mTrade = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.pay_order_trade, "field 'mTrade'", TextView.class);
        target.mName = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.pay_order_name, "field 'mName'", TextView.class);
        target.mOriginalPrice = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.pay_order_original_Price, "field 'mOriginalPrice'", TextView.class);
        target.mPrice = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.pay_order_price, "field 'mPrice'", TextView.class);
        target.mInvoiceText = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.pay_order_invoice_text, "field 'mInvoiceText'", TextView.class);
        // The local view variable is reused for each clickable view. Its value is copied into the
        // matching field before it is overwritten.
        view = butterknife.internal.Utils.findRequiredView(source, R.id.pay_order_invoice, "field 'mInvoice' and method 'onClick'");
        target.mInvoice = butterknife.internal.Utils.castView(view, R.id.pay_order_invoice, "field 'mInvoice'", AutoRelativeLayout.class);
        this.invoiceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The pay button goes through the same debounced path, which keeps a fast second tap from
        // reaching onClick twice.
        view = butterknife.internal.Utils.findRequiredView(source, R.id.pay_order_button, "field 'mButton' and method 'onClick'");
        target.mButton = butterknife.internal.Utils.castView(view, R.id.pay_order_button, "field 'mButton'", Button.class);
        this.buttonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mLoading = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.pay_order_loading, "field 'mLoading'", ImageView.class);
        // MultiStateView is the app's own class. The cast fails unless the element at
        // pay_order_multi is that type or a subclass.
        target.mMulti = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.pay_order_multi, "field 'mMulti'", MultiStateView.class);
        // The id pay_order_yse and the field mYse are bound as they stand, so the layout must use
        // exactly this spelling.
        view = butterknife.internal.Utils.findRequiredView(source, R.id.pay_order_yse, "field 'mYse' and method 'onClick'");
        target.mYse = butterknife.internal.Utils.castView(view, R.id.pay_order_yse, "field 'mYse'", TextView.class);
        this.yseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = butterknife.internal.Utils.findRequiredView(source, R.id.pay_order_no, "field 'mNo' and method 'onClick'");
        target.mNo = butterknife.internal.Utils.castView(view, R.id.pay_order_no, "field 'mNo'", TextView.class);
        this.noView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.wxSelect = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.wx_select, "field 'wxSelect'", ImageView.class);
        // wxPay and secretPay are clickable rows, while their wxSelect and secretSelect images are
        // bound without listeners of their own.
        view = butterknife.internal.Utils.findRequiredView(source, R.id.wx_pay, "field 'wxPay' and method 'onClick'");
        target.wxPay = butterknife.internal.Utils.castView(view, R.id.wx_pay, "field 'wxPay'", AutoRelativeLayout.class);
        this.wxPayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.secretText = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.secret_text, "field 'secretText'", TextView.class);
        target.secretSelect = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.secret_select, "field 'secretSelect'", ImageView.class);
        view = butterknife.internal.Utils.findRequiredView(source, R.id.secret_pay, "field 'secretPay' and method 'onClick'");
        target.secretPay = butterknife.internal.Utils.castView(view, R.id.secret_pay, "field 'secretPay'", AutoRelativeLayout.class);
        this.secretPayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        // Copied into a local so the field can be nulled first. After that, a second unbind call
        // finds null and throws.
        PayOrderActivity target = this.target;
        if (target != null) {
            this.target = null;
            // Nulling the activity's view fields lets the view tree be released even while the
            // activity object is still referenced.
            target.mBack = null;
            target.mCourse = null;
            target.mTrade = null;
            target.mName = null;
            target.mOriginalPrice = null;
            target.mPrice = null;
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
            // Removing each listener drops the anonymous class's captured reference to the
            // activity, which the view would otherwise keep alive.
            this.backView.setOnClickListener(null);
            this.backView = null;
            this.invoiceView.setOnClickListener(null);
            this.invoiceView = null;
            this.buttonView.setOnClickListener(null);
            this.buttonView = null;
            this.yseView.setOnClickListener(null);
            this.yseView = null;
            this.noView.setOnClickListener(null);
            this.noView = null;
            this.wxPayView.setOnClickListener(null);
            this.wxPayView = null;
            this.secretPayView.setOnClickListener(null);
            this.secretPayView = null;
            return;
        }
        // Reached when unbind is called again after a successful call.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
