/*
 * Base binding for the safety_fragment_notice_recycle_list_item layout. It stores ten views as
 * public final fields, declares two bindable message variables, and offers static inflate and bind
 * helpers that pass that layout id to the ViewDataBinding routines and cast the result. The two
 * setters are abstract, so the concrete binding decides how a new message is observed and which
 * views it redraws. The getters only return the stored fields.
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

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.plugins.safety.bean.SafetyMainBean;

import com.zhy.autolayout.AutoRelativeLayout;

public abstract class SafetyNoticeItemBinding extends ViewDataBinding {

    /**
     * Subclass constructors pass the mapped views in exactly this parameter order.
     * _localFieldCount is the number of observable slots they register.
     */
    protected SafetyNoticeItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView leftIcon, ImageView rightIcon, TextView titleText, TextView secondTitleText, ImageView statusIcon, ImageView arrowIcon, AutoRelativeLayout itemLayout, AutoRelativeLayout innerLayout, TextView dateText, TextView readText) {

        super(_bindingComponent, _root, _localFieldCount);
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.titleText = titleText;
        this.secondTitleText = secondTitleText;
        this.statusIcon = statusIcon;
        this.arrowIcon = arrowIcon;
        this.itemLayout = itemLayout;
        this.innerLayout = innerLayout;
        this.dateText = dateText;
        this.readText = readText;
    }

    @NonNull
    public static SafetyNoticeItemBinding inflate(@NonNull LayoutInflater inflater) {

        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SafetyNoticeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {

        // With a null parent and attachToRoot false, the item view comes back detached from any
        // container.
        return (SafetyNoticeItemBinding) inflateInternal(inflater, R.layout.safety_fragment_notice_recycle_list_item, null, false, bindingComponent);
    }

    @NonNull
    public static SafetyNoticeItemBinding inflateInto(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {

        return inflateInto(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SafetyNoticeItemBinding inflateInto(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {

        // When attachToRoot is false, root only supplies layout parameters; when it is true, the
        // item is added to root.
        return (SafetyNoticeItemBinding) inflateInternal(inflater, R.layout.safety_fragment_notice_recycle_list_item, root, attachToRoot, bindingComponent);
    }

    /**
     * Binds an item view that was already inflated from this layout instead of inflating a new
     * one.
     */
    public static SafetyNoticeItemBinding bind(@NonNull View view) {

        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SafetyNoticeItemBinding bindWithComponent(@NonNull View view, @Nullable Object bindingComponent) {

        return (SafetyNoticeItemBinding) bind(bindingComponent, view, R.layout.safety_fragment_notice_recycle_list_item);
    }

    /**
     * Each view field is assigned once in the constructor. Callers reach the item's views through
     * these fields instead of looking them up by id.
     */
    @NonNull
    public final ImageView leftIcon;
    @NonNull
    public final ImageView rightIcon;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView secondTitleText;
    @NonNull
    public final ImageView statusIcon;
    @NonNull
    public final ImageView arrowIcon;
    @NonNull
    public final AutoRelativeLayout itemLayout;
    @NonNull
    public final AutoRelativeLayout innerLayout;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final TextView readText;

    /**
     * Both setters are abstract, so what a new message updates is decided by the implementing
     * binding.
     */
    public abstract void setMessageBean(@Nullable SafetyMainBean.DataBean.MessageListBean MessageBean);

    public abstract void setOldMessageBean(@Nullable SafetyMainBean.DataBean.MessageListBean OldMessageBean);

    @Nullable
    public SafetyMainBean.DataBean.MessageListBean getMessageBean() {

        // Returns whatever value was last stored in messageBean, which is null until a message has
        // been stored.
        return messageBean;
    }

    @Nullable
    public SafetyMainBean.DataBean.MessageListBean getOldMessageBean() {

        return oldMessageBean;
    }

    /**
     * 获取绑定类声明并支持Data Binding的变量。
     */
    @Bindable
    protected SafetyMainBean.DataBean.MessageListBean	messageBean;
    @Bindable
    protected SafetyMainBean.DataBean.MessageListBean	oldMessageBean;
}
