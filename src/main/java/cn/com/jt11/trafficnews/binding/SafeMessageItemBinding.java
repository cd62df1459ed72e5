/*
 * Declares the binding for a safety message list row. It holds five view references (arrow image,
 * content, image, date and title) and a bindable ListBean bean that a subclass fills through
 * setBean. The inflate overloads without a component pass DataBindingUtil's default component to
 * the overloads that take one, which inflate the safe_message_recycle_list_item layout. bind wraps
 * a view already inflated from that layout.
 */
package cn.com.jt11.trafficnews.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.jt11.trafficnews.plugins.safety.bean.SafeMessageBean;

public abstract class SafeMessageItemBinding extends ViewDataBinding {


    @NonNull
    public final ImageView arrowImage;

    @NonNull
    public final TextView contentText;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final TextView titleText;

    /**
     * Protected so that subclasses can write it in setBean. getBean returns it as last set, or
     * null until then.
     */
    @Bindable
    protected SafeMessageBean.DataBean.ListBean bean;
    /**
     * The view arguments are stored by position, so callers must pass them in exactly this order.
     */
    protected SafeMessageItemBinding(Object bindingComponent, View view, int viewId, ImageView arrowImage, TextView contentText, ImageView imageView, TextView dateText, TextView titleText) {
    super(bindingComponent, view, viewId);
    this.arrowImage = arrowImage;
    this.contentText = contentText;
    this.imageView = imageView;
    this.dateText = dateText;
    this.titleText = titleText;
    }
    public abstract void setBean(@Nullable SafeMessageBean.DataBean.ListBean bean);
    @Nullable
    public SafeMessageBean.DataBean.ListBean getBean() {
        return bean;
    }
    @NonNull
    public static SafeMessageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component comes from DataBindingUtil and may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SafeMessageItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static SafeMessageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return inflateInternal(inflater, cn.com.jt11.trafficnews.R.layout.safe_message_recycle_list_item, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static SafeMessageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null root and attachToRoot false, so the returned row has no parent until a
        // container such as a RecyclerView adds it.
        return inflateInternal(inflater, cn.com.jt11.trafficnews.R.layout.safe_message_recycle_list_item, null, false, component);
    }
    public static SafeMessageItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }@Deprecated
    public static SafeMessageItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes that the binding produced for this layout id is a
        // SafeMessageItemBinding.
        return (SafeMessageItemBinding)bind(component, view, cn.com.jt11.trafficnews.R.layout.safe_message_recycle_list_item);
    }
}
