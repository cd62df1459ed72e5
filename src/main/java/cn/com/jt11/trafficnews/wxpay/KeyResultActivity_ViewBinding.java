/*
 * Connects KeyResultActivity's annotated fields and click handler to views found under a root
 * view, and clears them again on unbind. The constructor looks up each required view by id and
 * casts it into the target's field. It routes taps on the retry and back-to-study views to
 * target.onClick through debouncing listeners. unbind nulls those fields and listeners and can run
 * only once.
 */
package cn.com.jt11.trafficnews.wxpay;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.jt11.trafficnews.R;

public class KeyResultActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind is detected.
     */
    private KeyResultActivity target;

    /**
     * Kept so unbind can remove the click listeners after the target's fields are cleared.
     */
    private View anewPayView;
    private View backStudyView;

    @UiThread
    public KeyResultActivity_ViewBinding(KeyResultActivity target) {
        // With no root given, it searches the activity's whole decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public KeyResultActivity_ViewBinding(final KeyResultActivity target, View source) {
        this.target = target;

        // A missing id or wrong view type fails here, using the quoted description in the error.
        target.payResultImg = Utils.findRequiredViewAsType(source, R.id.pay_result_img, "field 'payResultImg'", ImageView.class);
        target.payResultStatus = Utils.findRequiredViewAsType(source, R.id.pay_result_status, "field 'payResultStatus'", TextView.class);
        target.payResultMessage = Utils.findRequiredViewAsType(source, R.id.pay_result_message, "field 'payResultMessage'", TextView.class);
        View view;
        // This view is found once and serves as both a field and a click source, so the lookup and
        // cast are split.
        view = Utils.findRequiredView(source, R.id.pay_result_anew_pay, "field 'payResultAnewPay' and method 'onClick'");
        target.payResultAnewPay = Utils.castView(view, R.id.pay_result_anew_pay, "field 'payResultAnewPay'", TextView.class);
        anewPayView = view;
        // The debouncing listener passes on the tapped view, so the activity's switch on view id
        // picks the action.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });

        view = Utils.findRequiredView(source, R.id.pay_result_back_study, "field 'payResultBackStudy' and method 'onClick'");
        target.payResultBackStudy = Utils.castView(view, R.id.pay_result_back_study, "field 'payResultBackStudy'", TextView.class);
        backStudyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        KeyResultActivity target = this.target;
        // Calling unbind a second time throws, since the target was already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.payResultImg = null;
        target.payResultStatus = null;
        target.payResultMessage = null;
        target.payResultAnewPay = null;
        target.payResultBackStudy = null;

        // Removing the listeners drops the anonymous classes that hold the target.
        anewPayView.setOnClickListener(null);
        anewPayView = null;
        backStudyView.setOnClickListener(null);
        backStudyView = null;
    }
}
