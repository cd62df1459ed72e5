/*
 * Abstract binding for the supervised check activity layout. It exposes a back button, a tab
 * layout, a toolbar and a view pager, and has no bindable variables. TabbedViewPagerBinding is a
 * concrete subclass that supplies these views from their mapped slots. The static factories bind
 * or inflate R.layout.activity_supervised_check through ViewDataBinding and cast the result to
 * this type.
 */
package cn.com.jt11.trafficnews.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import cn.com.jt11.trafficnews.R;

import com.google.android.material.tabs.TabLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public abstract class SupervisedCheckActivityBinding extends ViewDataBinding {
    @NonNull
    public final ImageButton backButton;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final AutoRelativeLayout toolbar;
    @NonNull
    public final ViewPager viewPager;

    protected SupervisedCheckActivityBinding(Object bindingComponent, View root, int localFieldCount
            , ImageButton backButton
            , TabLayout tabLayout
            , AutoRelativeLayout toolbar
            , ViewPager viewPager
    ) {
        // The views are stored exactly as passed, so a subclass must hand them over in parameter
        // order, with backButton first and viewPager last.
        super(bindingComponent, root, localFieldCount);
        this.backButton = backButton;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
    }

    /**
     * This method receives the specified <code>view</code>.
     */
    public static SupervisedCheckActivityBinding bind(@NonNull View view) {
        // Binding needs a tree inflated from this layout; the default component may be null.
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SupervisedCheckActivityBinding bindWithComponent(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast succeeds only if the binding class the library maps to this layout extends this
        // type.
        return (SupervisedCheckActivityBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.activity_supervised_check);
    }

    /**
     * This method receives the specified <code>inflater</code>.
     */
    @NonNull
    public static SupervisedCheckActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives the specified <code>inflater</code>, <code>root</code> and <code>attachToRoot</code>.
     */
    @NonNull
    public static SupervisedCheckActivityBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root may be null; attachToRoot is passed through unchanged with the default component.
        return inflateWithParentAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SupervisedCheckActivityBinding inflateWithParentAndComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (SupervisedCheckActivityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_supervised_check, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static SupervisedCheckActivityBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates detached: there is no parent, so the root is not added anywhere.
        return (SupervisedCheckActivityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_supervised_check, null, false, bindingComponent);
    }
}
