/*
 * Connects MemberPayResultActivity's annotated fields and click handler to views found under a
 * root view, and releases them on unbind. The constructor looks up nine required views by id and
 * casts each one into the matching target field. Three of them, retry, back to study and order
 * detail, also get debouncing listeners that send taps to target.onClick. unbind nulls every field
 * and all three listeners, and can be called only once.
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

public class MemberPayResultActivity_ViewBinding implements Unbinder {
    /**
     * Nulled on unbind, and that null is what makes a repeat unbind throw.
     */
    private MemberPayResultActivity target;

    /**
     * These three references let unbind remove the listeners from the exact views that received
     * them.
     */
    private View anewPayView;
    private View backStudyView;
    private View orderDetailView;

    @UiThread
    public MemberPayResultActivity_ViewBinding(MemberPayResultActivity target) {
        // With no explicit root, the lookup covers the activity's entire decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MemberPayResultActivity_ViewBinding(final MemberPayResultActivity target, View source) {
        this.target = target;

        // Each required lookup fails right away if the layout lacks the id or has a different view
        // type.
        target.payResultImg = Utils.findRequiredViewAsType(source, R.id.pay_result_img, "field 'payResultImg'", ImageView.class);
        target.payResultStatus = Utils.findRequiredViewAsType(source, R.id.pay_result_status, "field 'payResultStatus'", TextView.class);
        target.payResultMessage = Utils.findRequiredViewAsType(source, R.id.pay_result_message, "field 'payResultMessage'", TextView.class);
        View view;
        // Clickable views are found and cast in separate steps so the same view can be kept for
        // removing its listener.
        view = Utils.findRequiredView(source, R.id.pay_result_anew_pay, "field 'payResultAnewPay' and method 'onClick'");
        target.payResultAnewPay = Utils.castView(view, R.id.pay_result_anew_pay, "field 'payResultAnewPay'", TextView.class);
        anewPayView = view;
        // All three listeners call the one onClick, which tells them apart by view id.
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

        // The order-detail view is bound like the other two clickable views. Its tap opens the
        // order detail in the activity.
        view = Utils.findRequiredView(source, R.id.pay_result_order_detail, "field 'payResultOrderDetail' and method 'onClick'");
        target.payResultOrderDetail = Utils.castView(view, R.id.pay_result_order_detail, "field 'payResultOrderDetail'", TextView.class);
        orderDetailView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });

        // These three views get fields only and no listener, so unbind just nulls them.
        target.payFail = Utils.findRequiredViewAsType(source, R.id.pay_fail, "field 'payFail'", MultiStateView.class);
        target.payLoading = Utils.findRequiredViewAsType(source, R.id.pay_loading, "field 'payLoading'", ImageView.class);
        target.payTips = Utils.findRequiredViewAsType(source, R.id.pay_result_order_tips, "field 'payTips'", CardView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MemberPayResultActivity target = this.target;
        // A second unbind throws, because the first one already cleared the target.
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

        // Clearing the listeners drops the anonymous classes that still capture the activity.
        anewPayView.setOnClickListener(null);
        anewPayView = null;
        backStudyView.setOnClickListener(null);
        backStudyView = null;
        orderDetailView.setOnClickListener(null);
        orderDetailView = null;
    }
}
