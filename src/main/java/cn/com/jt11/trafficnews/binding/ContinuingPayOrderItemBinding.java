/*
 * Declares the binding for the continuing_pay_order_item layout. It exposes the longLearning text
 * view and holds one bindable DataBean. Every static inflate and bind factory ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout id.
 * ContinuingPayOrderItemBindingImpl supplies setData and writes the bean's text into the view.
 */
package cn.com.jt11.trafficnews.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.plugins.study.data.bean.wxpay.ContinuingPayOrderTimeBean;

/**
 * 继续教育套餐Item
 */
public abstract class ContinuingPayOrderItemBinding extends ViewDataBinding {

    /**
     * The subclass fills this text view from the bean's getLongLearning value; it is final, so it
     * is fixed at construction.
     */
    @androidx.annotation.NonNull
    public final TextView longLearning;
    // variables
    @androidx.databinding.Bindable
    protected ContinuingPayOrderTimeBean.DataBean data;

    /**
     * Only subclasses construct this; localFieldCount is the number of observable slots the
     * subclass registers, which is 1 in ContinuingPayOrderItemBindingImpl.
     */
    protected ContinuingPayOrderItemBinding(Object bindingComponent, View root, int localFieldCount
            , TextView longLearning
    
    ) {
        super(bindingComponent, root, localFieldCount);
        this.longLearning = longLearning;
    }
    

    @androidx.annotation.NonNull
    public static ContinuingPayOrderItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the app-wide default binding component, so callers need not supply one.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    public static ContinuingPayOrderItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    @Deprecated
    public static ContinuingPayOrderItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
        // Inflates continuing_pay_order_item and casts the result; the cast holds because this
        // layout id resolves to this binding type.
        return (ContinuingPayOrderItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.continuing_pay_order_item, root, attachToRoot, component);
    }

    @androidx.annotation.NonNull
    @Deprecated
    public static ContinuingPayOrderItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
        // A null parent with attachToRoot false returns a detached view that has no parent layout
        // params.
        return (ContinuingPayOrderItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.continuing_pay_order_item, null, false, component);
    }

    public static ContinuingPayOrderItemBinding bind(@androidx.annotation.NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ContinuingPayOrderItemBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object component) {
        // Binds a view that is already inflated, looking it up against the same layout id.
        return (ContinuingPayOrderItemBinding)ViewDataBinding.bind(component, view, R.layout.continuing_pay_order_item);
    }


    /**
     * Returns the last bean passed to setData, or null before the first call.
     */
    @androidx.annotation.Nullable
    public ContinuingPayOrderTimeBean.DataBean getData() {
        return data;
    }

    /**
     * Implementations must register the bean for change tracking, store it and schedule a rebind,
     * as ContinuingPayOrderItemBindingImpl.setData does.
     */
    public abstract void setData(@androidx.annotation.Nullable ContinuingPayOrderTimeBean.DataBean Data);

}
