/*
 * Implements the hidden danger report binding for a layout that has no variables. It maps five
 * views, keeps the root and passes the other four to the base class. Since nothing is observed,
 * dirtyFlags only records that a pass is pending, and executeBindings just clears it.
 */
package cn.com.jt11.trafficnews.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.com.jt11.trafficnews.R;

import com.zhy.autolayout.AutoLinearLayout;

public  class HiddenDangerReportBindingImpl extends HiddenDangerReportBinding   {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root and slots 1 to 4 are the ids below, which is why mapBindings is asked
        // for five slots.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.back, 2);
        sViewsWithIds.put(R.id.tablayout, 3);
        sViewsWithIds.put(R.id.viewpager, 4);
    }
    // views
    @NonNull
    private final AutoLinearLayout rootLayout;

    // dirty flags of pending bindings, see the flag mapping below
    private long dirtyFlags = -1L;

    public HiddenDangerReportBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5,
                sIncludes, sViewsWithIds));
    }
    private HiddenDangerReportBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindingsBuff) {
        // Zero observed fields, which is why onFieldChange has no cases.
        super(bindingComponent, root, 0,
                (android.widget.ImageButton) bindingsBuff[2]
                ,(com.google.android.material.tabs.TabLayout) bindingsBuff[3]
                ,(com.zhy.autolayout.AutoRelativeLayout) bindingsBuff[1]
                ,(androidx.viewpager.widget.ViewPager) bindingsBuff[4]
                );
        this.rootLayout = (com.zhy.autolayout.AutoLinearLayout) bindingsBuff[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so it can be looked up from there.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * This layout binds no variables; every call reports success.
     *
     * @param variableId variable id
     *
     * @param variable   variable value
     * @return always {@code true}
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The single flag 0x1 is the only state; setting it keeps hasPendingBindings true
            // until the next executeBindings.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields no event can match, so every call returns false and field
        // changes never request a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // No view depends on data, so clearing the flags is the whole pass, and hasPendingBindings
        // returns false afterwards.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
