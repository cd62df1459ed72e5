/*
 * Typed holder for one row of the supervised check record list. It exposes the single id-bearing
 * view, the edit text, and stores the row's ListBean. Static factories inflate
 * R.layout.supervised_check_record_list_item or bind an existing row through ViewDataBinding, with
 * the short overloads using the default component. SupervisedCheckRecordListItemBindingImpl
 * supplies setBean.
 */
package cn.com.jt11.trafficnews.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.plugins.safety.bean.SupervisedCheckRecordBean;

public abstract class SupervisedCheckRecordListItemBinding extends ViewDataBinding {
    /**
     * Row data, null until setBean stores it; the subclass writes the labels from it.
     */
    @androidx.databinding.Bindable
    protected SupervisedCheckRecordBean.DataBean.ListBean bean;
    /**
     * The only view reachable by a field here; the labelled text views are private to the
     * subclass.
     */
    @androidx.annotation.NonNull
    public final TextView edit;

    /**
     * Passes the root, the component and the count of observable slots to the base class, then
     * stores the located edit view.
     */
    protected SupervisedCheckRecordListItemBinding(Object bindingComponent, View root, int localFieldCount, TextView edit) {
        super(bindingComponent, root, localFieldCount);
        this.edit = edit;
    }

    /**
     * Binds a row root that was already inflated, using the default component.
     */
    public static SupervisedCheckRecordListItemBinding bindView(@androidx.annotation.NonNull View view) {
        return bindView(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SupervisedCheckRecordListItemBinding bindView(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object bindingComponent) {
        return (SupervisedCheckRecordListItemBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.supervised_check_record_list_item);
    }

    @androidx.annotation.NonNull
    public static SupervisedCheckRecordListItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Pass the list parent so its layout params apply, and attachToRoot false, to get a row the
     * container adds later.
     */
    @androidx.annotation.NonNull
    public static SupervisedCheckRecordListItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static SupervisedCheckRecordListItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object bindingComponent) {
        return (SupervisedCheckRecordListItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.supervised_check_record_list_item, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static SupervisedCheckRecordListItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object bindingComponent) {
        return (SupervisedCheckRecordListItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.supervised_check_record_list_item, null, false, bindingComponent);
    }

    /**
     * Returns the last bean given to setBean, or null.
     */
    @androidx.annotation.Nullable
    public SupervisedCheckRecordBean.DataBean.ListBean getBean() {
        return this.bean;
    }

    public abstract void setBean(@androidx.annotation.Nullable SupervisedCheckRecordBean.DataBean.ListBean bean);
}
