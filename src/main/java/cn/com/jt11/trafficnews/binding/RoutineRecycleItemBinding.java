/*
 * Abstract binding base for the routine list item layout. It holds the icon and title views and
 * the bound icon-work bean, and leaves storing that bean and reacting to it to a subclass. Its
 * static factories either bind an existing view tree or inflate the layout. Each one ends in a
 * ViewDataBinding call keyed by R.layout.safety_fragment_routine_recycle_list_item and casts the
 * result to this type.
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

public abstract class RoutineRecycleItemBinding extends ViewDataBinding {
    /**
     * Written by the subclass setter and returned by getIconWorkListBean; it is null until a bean
     * is set.
     */
    @Bindable
    protected SafetyMainBean.DataBean.IconWorkListBean iconWorkListBean;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView titleText;

    protected RoutineRecycleItemBinding(Object bindingComponent, View root, int localFieldCount
            , ImageView icon
            , TextView titleText
    ) {
        // localFieldCount tells the base how many observable slots the subclass uses. The views
        // are stored exactly as passed, so callers must keep this parameter order.
        super(bindingComponent, root, localFieldCount);
        this.icon = icon;
        this.titleText = titleText;
    }

    /**
     * IconWorkItemBinding implements this by registering the bean in observable slot 0, storing it
     * and requesting a rebind.
     */
    public abstract void setIconWorkListBean(@Nullable SafetyMainBean.DataBean.IconWorkListBean iconWorkListBean);

    @Nullable
    public SafetyMainBean.DataBean.IconWorkListBean getIconWorkListBean() {
        return iconWorkListBean;
    }

    /**
     * This method receives the specified <code>view</code>.
     */
    public static RoutineRecycleItemBinding bind(@NonNull View view) {
        // Uses the app-wide default component, which is null when none has been set.
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RoutineRecycleItemBinding bindWithComponent(@NonNull View view, @Nullable Object bindingComponent) {
        // The view must come from this layout, since the library looks up the binding class by
        // layout id. The cast holds only if that class extends this one.
        return (RoutineRecycleItemBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.safety_fragment_routine_recycle_list_item);
    }

    /**
     * This method receives the specified <code>inflater</code>.
     */
    @NonNull
    public static RoutineRecycleItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives the specified <code>inflater</code>, <code>root</code> and <code>attachToRoot</code>.
     */
    @NonNull
    public static RoutineRecycleItemBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards with the default component; root may be null and attachToRoot is passed through
        // unchanged.
        return inflateWithParentAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RoutineRecycleItemBinding inflateWithParentAndComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // When attachToRoot is true, the inflated tree is added to root.
        return (RoutineRecycleItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.safety_fragment_routine_recycle_list_item, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static RoutineRecycleItemBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // No parent is given, so the inflated root is returned detached and no parent layout
        // params are applied.
        return (RoutineRecycleItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.safety_fragment_routine_recycle_list_item, null, false, bindingComponent);
    }
}
