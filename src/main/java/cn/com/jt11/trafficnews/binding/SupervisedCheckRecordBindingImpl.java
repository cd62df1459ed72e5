/*
 * Concrete binding for supervised_check_record_fragment that finds the layout's views at
 * construction. It hands four of them to the abstract parent and stores the root layout privately.
 * Since the layout binds no variables, the only state is dirtyFlags. Construction and
 * invalidateAll() set it to 1 and request a rebind, and executeBindings() clears it.
 */
package cn.com.jt11.trafficnews.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.jt11.trafficnews.plugins.user.utils.MultiStateView;

import com.liaoinstan.springview.widget.SpringView;
import com.zhy.autolayout.AutoRelativeLayout;

public class SupervisedCheckRecordBindingImpl extends SupervisedCheckRecordBinding {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @androidx.annotation.Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(cn.com.jt11.trafficnews.R.id.springview, 1);
        viewIdMap.put(cn.com.jt11.trafficnews.R.id.recyclerview, 2);
        viewIdMap.put(cn.com.jt11.trafficnews.R.id.loading, 3);
        viewIdMap.put(cn.com.jt11.trafficnews.R.id.multi, 4);
    }
    @androidx.annotation.NonNull
    private final AutoRelativeLayout rootLayout;
    /**
     * All bits are set initially, so hasPendingBindings() returns true until executeBindings() zeroes the flags.
     */
    private long dirtyFlags = -1L;

    public SupervisedCheckRecordBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Five slots in total: the root at index 0 plus the four mapped ids. For example, the view
        // with id recyclerview goes to index 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewIdMap));
    }

    private SupervisedCheckRecordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the parent's parameter order, so slot 4, multi, becomes emptyView
        // and slot 2 becomes recyclerView. The 0 means no tracked observable fields.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (MultiStateView) bindings[4]
            , (RecyclerView) bindings[2]
            , (SpringView) bindings[1]
            );
        // Kept here because the parent class has no root field.
        this.rootLayout = (AutoRelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the flag to 1 and then calls requestRebind().
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the lock, matching the synchronized writes in invalidateAll() and executeBindings().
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
        // Always answers false, because no observable fields exist to change.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // Any variable id counts as set and the value is dropped, because the layout has no
        // variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With nothing to bind, this only marks the binding as up to date.
            this.dirtyFlags = 0;
        }
    }
}
