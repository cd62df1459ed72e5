/*
 * Concrete binding for activity_car_log that finds the layout's views once, at construction, and
 * hands them to CarLogBinding. The layout binds no variables or expressions, so the only mutable
 * state is dirtyFlags. Construction and invalidateAll() set that flag and request a rebind,
 * executeBindings() clears it, and hasPendingBindings() reports whether it is non-zero.
 */
package cn.com.jt11.trafficnews.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public class CarLogBindingImpl extends CarLogBinding {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @androidx.annotation.Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(cn.com.jt11.trafficnews.R.id.toolbar, 1);
        viewIdMap.put(cn.com.jt11.trafficnews.R.id.back, 2);
        viewIdMap.put(cn.com.jt11.trafficnews.R.id.tablayout, 3);
        viewIdMap.put(cn.com.jt11.trafficnews.R.id.viewpager, 4);
    }
    /**
     * Starts with all bits set, so hasPendingBindings() returns true until executeBindings() clears the flags.
     */
    private long dirtyFlags = -1L;

    public CarLogBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Asks mapBindings for five slots: index 0 for the root and indexes 1 to 4 from viewIdMap.
        // For example, the view with id back lands in slot 2 and later becomes backButton.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewIdMap));
    }

    private CarLogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the type the layout gives it. bindings[1], the toolbar, becomes
        // toolbarLayout and bindings[0] becomes rootLayout. The 0 means no observable fields are
        // tracked.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[2]
            , (AutoLinearLayout) bindings[0]
            , (TabLayout) bindings[3]
            , (AutoRelativeLayout) bindings[1]
            , (ViewPager) bindings[4]
            );
        // Clears the root's layout tag before setRootTag(root) records this binding on the root
        // view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the flag to 1, then calls requestRebind().
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the lock because invalidateAll() and executeBindings() write the flags while synchronized.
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
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // With no tracked fields there is never a field change to apply, so the method always
        // answers false.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // The layout declares no variables, so any id is reported as set and the value is not
        // stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so a rebind only resets the flag to zero.
            this.dirtyFlags = 0;
        }
    }
}
