/*
 * Declares the binding for one icon entry in a safety management list: an icon ImageView, the
 * surrounding layout and a title TextView, plus a bindable IconSafeListBean item that a subclass
 * stores in setItem. Inflation uses the safety_fragment_manage_recycle_list_item layout. The
 * overloads without a component pass DataBindingUtil's default component to the overloads that
 * take one, and bind attaches to a view already inflated from that layout.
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

import cn.com.jt11.trafficnews.plugins.safety.bean.SafetyMainBean;

import com.zhy.autolayout.AutoRelativeLayout;

public abstract class SafetyManageItemBinding extends ViewDataBinding {


    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final AutoRelativeLayout itemLayout;

    @NonNull
    public final TextView titleText;

    /**
     * Null until setItem runs. getItem returns whatever was last stored.
     */
    @Bindable
    protected SafetyMainBean.DataBean.IconSafeListBean item;
    /**
     * The view arguments are stored in order, so the subclass must pass the icon, then the layout,
     * then the title.
     */
    protected SafetyManageItemBinding(Object bindingComponent, View view, int viewId, ImageView iconImage, AutoRelativeLayout itemLayout, TextView titleText) {
    super(bindingComponent, view, viewId);
    this.iconImage = iconImage;
    this.itemLayout = itemLayout;
    this.titleText = titleText;
    }
    public abstract void setItem(@Nullable SafetyMainBean.DataBean.IconSafeListBean item);
    @Nullable
    public SafetyMainBean.DataBean.IconSafeListBean getItem() {
        return item;
    }
    @NonNull
    public static SafetyManageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component is whatever DataBindingUtil holds, possibly null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SafetyManageItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static SafetyManageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return inflateInternal(inflater, cn.com.jt11.trafficnews.R.layout.safety_fragment_manage_recycle_list_item, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static SafetyManageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null root and attachToRoot false, so the returned row has no parent until the
        // caller adds it.
        return inflateInternal(inflater, cn.com.jt11.trafficnews.R.layout.safety_fragment_manage_recycle_list_item, null, false, component);
    }
    public static SafetyManageItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }@Deprecated
    public static SafetyManageItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast depends on the binding returned for this layout id being a
        // SafetyManageItemBinding.
        return (SafetyManageItemBinding)bind(component, view, cn.com.jt11.trafficnews.R.layout.safety_fragment_manage_recycle_list_item);
    }
}
