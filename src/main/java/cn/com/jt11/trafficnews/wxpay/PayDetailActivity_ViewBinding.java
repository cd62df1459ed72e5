/*
 * Connects PayDetailActivity's view fields and click handler to the views found under a root view,
 * and disconnects them again. The constructor looks up each id and assigns the typed view to the
 * matching field. For back and pay_complete it installs a DebouncingOnClickListener that forwards
 * to target.onClick, and it keeps those two views so unbind can detach their listeners. unbind
 * works once; a second call throws IllegalStateException.
 */
package cn.com.jt11.trafficnews.wxpay;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.jt11.trafficnews.R;

public class PayDetailActivity_ViewBinding implements Unbinder {
    private PayDetailActivity target;

    /**
     * Kept only so unbind can remove the listener; the field on the activity is nulled separately.
     */
    private View backView;
    private View payCompleteView;

    @UiThread
    public PayDetailActivity_ViewBinding(PayDetailActivity target) {
        // Uses the window's decor view as the root, so the content view must already be set;
        // PayDetailActivity calls setContentView before ButterKnife.bind.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PayDetailActivity_ViewBinding(final PayDetailActivity target, View source) {
        this.target = target;

        View view;
        // Fails with the given description, naming the field and method, if the id is absent from
        // the layout.
        view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
        target.back = Utils.castView(view, R.id.back, "field 'back'", ImageButton.class);
        backView = view;
        // The debouncing listener drops repeated taps that arrive before it re-enables itself, so
        // one fast double tap cannot run onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.payImg = Utils.findRequiredViewAsType(source, R.id.pay_img, "field 'payImg'", ImageView.class);
        target.payMessage = Utils.findRequiredViewAsType(source, R.id.pay_message, "field 'payMessage'", TextView.class);
        target.payPrompt = Utils.findRequiredViewAsType(source, R.id.pay_prompt, "field 'payPrompt'", TextView.class);
        target.payDetailsMoney = Utils.findRequiredViewAsType(source, R.id.pay_details_money, "field 'payDetailsMoney'", TextView.class);
        target.payDetailsManner = Utils.findRequiredViewAsType(source, R.id.pay_details_manner, "field 'payDetailsManner'", TextView.class);
        target.payDetailsOrder = Utils.findRequiredViewAsType(source, R.id.pay_details_order, "field 'payDetailsOrder'", TextView.class);
        target.payDetailsTime = Utils.findRequiredViewAsType(source, R.id.pay_details_time, "field 'payDetailsTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.pay_complete, "field 'payComplete' and method 'onClick'");
        target.payComplete = Utils.castView(view, R.id.pay_complete, "field 'payComplete'", TextView.class);
        payCompleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.payLoading = Utils.findRequiredViewAsType(source, R.id.pay_loading, "field 'payLoading'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied to a local and then cleared, so a repeated unbind sees null and
        // throws instead of nulling fields twice.
        PayDetailActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.back = null;
        target.payImg = null;
        target.payMessage = null;
        target.payPrompt = null;
        target.payDetailsMoney = null;
        target.payDetailsManner = null;
        target.payDetailsOrder = null;
        target.payDetailsTime = null;
        target.payComplete = null;
        target.payLoading = null;

        // The listeners are removed before the references are dropped, so the views can no longer
        // call into a finished activity.
        backView.setOnClickListener(null);
        backView = null;
        payCompleteView.setOnClickListener(null);
        payCompleteView = null;
    }
}
