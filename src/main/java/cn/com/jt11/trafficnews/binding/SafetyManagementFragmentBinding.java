/*
 * Abstract binding for the safety management fragment layout. It declares no bindable variables
 * and only exposes ten views, ranging from header and content areas to two lists and a footer. A
 * concrete subclass passes the views to the constructor, which stores them in final public fields.
 * The static factories bind an existing tree or inflate R.layout.safety_management_fragment
 * through ViewDataBinding and cast the result to this type.
 */
package cn.com.jt11.trafficnews.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.plugins.study.view.ViewsFlipper;
import cn.com.jt11.trafficnews.plugins.user.utils.MultiStateView;

import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public abstract class SafetyManagementFragmentBinding extends ViewDataBinding {
    @NonNull
    public final ImageView backImage;
    @NonNull
    public final AutoLinearLayout contentLayout;
    @NonNull
    public final AutoRelativeLayout headerLayout;
    @NonNull
    public final ImageView titleText;
    @NonNull
    public final TextView messageDot;
    @NonNull
    public final MultiStateView stateView;
    @NonNull
    public final ViewsFlipper flipper;
    @NonNull
    public final RecyclerView safeRecyclerView;
    @NonNull
    public final AutoRelativeLayout footerLayout;
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * safeRecyclerView and recyclerView are both RecyclerView, so swapping them compiles but attaches each
     * field to the other list.
     */
    protected SafetyManagementFragmentBinding(Object bindingComponent, View root, int localFieldCount
            , ImageView backImage
            , AutoLinearLayout contentLayout
            , AutoRelativeLayout headerLayout
            , ImageView titleText
            , TextView messageDot
            , MultiStateView stateView
            , ViewsFlipper flipper
            , RecyclerView safeRecyclerView
            , AutoRelativeLayout footerLayout
            , RecyclerView recyclerView
    ) {
        // The same type risk holds for headerLayout and footerLayout, and for backImage and
        // titleText.
        super(bindingComponent, root, localFieldCount);
        // Each field is final and assigned once here, so a view reference cannot be replaced after
        // construction.
        this.backImage = backImage;
        this.contentLayout = contentLayout;
        this.headerLayout = headerLayout;
        this.titleText = titleText;
        this.messageDot = messageDot;
        this.stateView = stateView;
        this.flipper = flipper;
        this.safeRecyclerView = safeRecyclerView;
        this.footerLayout = footerLayout;
        this.recyclerView = recyclerView;
    }

    /**
     * This method receives the specified <code>view</code>.
     */
    public static SafetyManagementFragmentBinding bind(@NonNull View view) {
        // Binds an existing view tree using the default component. The tree must have been
        // inflated from this layout.
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SafetyManagementFragmentBinding bindWithComponent(@NonNull View view, @Nullable Object bindingComponent) {
        // The library selects the binding class by this layout id. The cast to this type holds
        // only when that class extends it.
        return (SafetyManagementFragmentBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.safety_management_fragment);
    }

    /**
     * This method receives the specified <code>inflater</code>.
     */
    @NonNull
    public static SafetyManagementFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent by delegating to inflateWithComponent with the default
        // component.
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives the specified <code>inflater</code>, <code>root</code> and <code>attachToRoot</code>.
     */
    @NonNull
    public static SafetyManagementFragmentBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards to inflateWithParentAndComponent with the default component; root may be null
        // and attachToRoot is passed through.
        return inflateWithParentAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SafetyManagementFragmentBinding inflateWithParentAndComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot true, the new tree is added to root; otherwise a given root only
        // supplies layout params.
        return (SafetyManagementFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.safety_management_fragment, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static SafetyManagementFragmentBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passing a null parent with attachToRoot false returns the tree detached from any parent.
        return (SafetyManagementFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.safety_management_fragment, null, false, bindingComponent);
    }
}
