/*
 * Binds PaymentRecordActivity's back button, invoice text, tab layout and pager into the
 * activity's fields. Clicks on the first two are routed through debounced listeners to the
 * activity's onClick. unbind clears the four fields and both listeners, and it refuses a second
 * call.
 */
package cn.com.jt11.trafficnews.plugins.study.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

import cn.com.jt11.trafficnews.R;

import com.google.android.material.tabs.TabLayout;

public class PaymentRecordActivity_ViewBinding implements Unbinder {
    private PaymentRecordActivity target;
    /**
     * These two fields exist only so unbind can detach the listeners set in the constructor.
     */
    private View backView;
    private View invoiceView;

    @UiThread
    public PaymentRecordActivity_ViewBinding(PaymentRecordActivity target) {
        // The decor view covers the whole window, so this must run after setContentView, or the
        // first lookup throws.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PaymentRecordActivity_ViewBinding(final PaymentRecordActivity target, View source) {
        this.target = target;
        View view = butterknife.internal.Utils.findRequiredView(source, R.id.payment_record_back, "field 'mBack' and method 'onClick'");
        target.mBack = butterknife.internal.Utils.castView(view, R.id.payment_record_back, "field 'mBack'", ImageButton.class);
        this.backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // If payment_record_invoice is missing or is not a TextView, construction throws before
        // the tab layout and pager are bound.
        view = butterknife.internal.Utils.findRequiredView(source, R.id.payment_record_invoice, "field 'mInvoice' and method 'onClick'");
        target.mInvoice = butterknife.internal.Utils.castView(view, R.id.payment_record_invoice, "field 'mInvoice'", TextView.class);
        this.invoiceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The tab layout and pager have no click handler, so each is only looked up and cast.
        target.mTablayout = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.payment_record_tablayout, "field 'mTablayout'", TabLayout.class);
        target.mViewpager = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.payment_record_viewpager, "field 'mViewpager'", ViewPager.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        PaymentRecordActivity target = this.target;
        if (target != null) {
            // Clearing target first makes any later unbind call fall through to the exception.
            this.target = null;
            target.mBack = null;
            target.mInvoice = null;
            target.mTablayout = null;
            target.mViewpager = null;
            // Detaching each listener drops its captured reference to the activity.
            this.backView.setOnClickListener(null);
            this.backView = null;
            this.invoiceView.setOnClickListener(null);
            this.invoiceView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
