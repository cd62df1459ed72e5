/*
 * Holds typed references to the views of the continuing-payment order screen layout plus one
 * bindable order bean, and offers static factories that either inflate that layout or attach to an
 * already inflated view. Every factory ends in ViewDataBinding.bind or inflateInternal with
 * R.layout.activity_continuing_pay_order, and the short overloads supply DataBindingUtil's default
 * component. Views are fixed at construction and never reassigned. Only the bean changes later,
 * through setBean, which a concrete subclass must implement so that the bound views refresh.
 */
package cn.com.jt11.trafficnews.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.plugins.study.data.bean.wxpay.ContinuingPayOrderBean;
import cn.com.jt11.trafficnews.plugins.user.utils.MultiStateView;

import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public abstract class ContinuingPayOrderBinding extends ViewDataBinding {
    /**
     * Current order data shown by the layout. A subclass writes it in setBean, getBean reads it
     * back, and it may be null.
     */
    @androidx.databinding.Bindable
    protected ContinuingPayOrderBean bean;
    @androidx.annotation.NonNull
    public final ImageButton backButton;
    @androidx.annotation.NonNull
    public final AutoLinearLayout listLayout;
    @androidx.annotation.NonNull
    public final TextView bottomText;
    @androidx.annotation.NonNull
    public final TextView priceText;
    @androidx.annotation.NonNull
    public final AutoLinearLayout detailLayout;
    @androidx.annotation.NonNull
    public final TextView detailText;
    @androidx.annotation.NonNull
    public final ImageView orderIcon;
    @androidx.annotation.NonNull
    public final MultiStateView stateView;
    @androidx.annotation.NonNull
    public final ImageView payStatusIcon;
    @androidx.annotation.NonNull
    public final TextView orderNameText;
    @androidx.annotation.NonNull
    public final TextView orderNumberText;
    @androidx.annotation.NonNull
    public final Button payButton;
    @androidx.annotation.NonNull
    public final TextView payTitleText;
    /**
     * List inside the layout; nothing in this class sets its adapter or layout manager, so the
     * caller must supply them.
     */
    @androidx.annotation.NonNull
    public final RecyclerView recyclerView;
    @androidx.annotation.NonNull
    public final AutoLinearLayout payInfoLayout;
    @androidx.annotation.NonNull
    public final TextView payAmountText;
    @androidx.annotation.NonNull
    public final AutoRelativeLayout firstPayOptionLayout;
    @androidx.annotation.NonNull
    public final ImageView firstPayOptionCheck;
    @androidx.annotation.NonNull
    public final AutoRelativeLayout secondPayOptionLayout;
    @androidx.annotation.NonNull
    public final ImageView secondPayOptionCheck;
    @androidx.annotation.NonNull
    public final TextView payDateText;

    /**
     * Passes the root, the component and the count of observable slots to the base class, then
     * stores each view that was already located in the inflated hierarchy in its final field.
     */
    protected ContinuingPayOrderBinding(Object bindingComponent, View root, int localFieldCount, ImageButton backButton, AutoLinearLayout listLayout, TextView bottomText, TextView priceText, AutoLinearLayout detailLayout, TextView detailText, ImageView orderIcon, MultiStateView stateView, ImageView payStatusIcon, TextView orderNameText, TextView orderNumberText, Button payButton, TextView payTitleText, RecyclerView recyclerView, AutoLinearLayout payInfoLayout, TextView payAmountText, AutoRelativeLayout firstPayOptionLayout, ImageView firstPayOptionCheck, AutoRelativeLayout secondPayOptionLayout, ImageView secondPayOptionCheck, TextView payDateText) {
        super(bindingComponent, root, localFieldCount);
        this.backButton = backButton;
        this.listLayout = listLayout;
        this.bottomText = bottomText;
        this.priceText = priceText;
        this.detailLayout = detailLayout;
        this.detailText = detailText;
        this.orderIcon = orderIcon;
        this.stateView = stateView;
        this.payStatusIcon = payStatusIcon;
        this.orderNameText = orderNameText;
        this.orderNumberText = orderNumberText;
        this.payButton = payButton;
        this.payTitleText = payTitleText;
        this.recyclerView = recyclerView;
        this.payInfoLayout = payInfoLayout;
        this.payAmountText = payAmountText;
        this.firstPayOptionLayout = firstPayOptionLayout;
        this.firstPayOptionCheck = firstPayOptionCheck;
        this.secondPayOptionLayout = secondPayOptionLayout;
        this.secondPayOptionCheck = secondPayOptionCheck;
        this.payDateText = payDateText;
    }

    /**
     * Binds to a view that is already the root of this layout, using the default component, so
     * callers get every view field without doing their own lookups.
     */
    public static ContinuingPayOrderBinding bindView(@androidx.annotation.NonNull View view) {
        return bindView(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Marked deprecated; the single-argument overload delegates here. Asks ViewDataBinding to bind
     * the given root against R.layout.activity_continuing_pay_order with an explicit component,
     * which may be null.
     */
    @Deprecated
    public static ContinuingPayOrderBinding bindView(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object bindingComponent) {
        return (ContinuingPayOrderBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.activity_continuing_pay_order);
    }

    /**
     * Inflates a detached copy of the layout with the default component; the caller must add
     * binding.getRoot() to a parent itself.
     */
    @androidx.annotation.NonNull
    public static ContinuingPayOrderBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates under root when one is given, so root's layout params apply; attachToRoot decides
     * whether the new view is also added to root immediately.
     */
    @androidx.annotation.NonNull
    public static ContinuingPayOrderBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * The three-argument overload delegates here with the default component. The layout id is
     * fixed here, so every caller gets the same view tree.
     */
    @Deprecated
    @androidx.annotation.NonNull
    public static ContinuingPayOrderBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object bindingComponent) {
        return (ContinuingPayOrderBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_continuing_pay_order, root, attachToRoot, bindingComponent);
    }

    /**
     * Same as the full form with a null parent and attachToRoot false, so the result is detached
     * and carries no parent layout params.
     */
    @Deprecated
    @androidx.annotation.NonNull
    public static ContinuingPayOrderBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object bindingComponent) {
        return (ContinuingPayOrderBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_continuing_pay_order, null, false, bindingComponent);
    }

    /**
     * Returns whatever setBean last stored, or null before any bean is set.
     */
    @androidx.annotation.Nullable
    public ContinuingPayOrderBean getBean() {
        return this.bean;
    }

    public abstract void setBean(@androidx.annotation.Nullable ContinuingPayOrderBean bean);
}
