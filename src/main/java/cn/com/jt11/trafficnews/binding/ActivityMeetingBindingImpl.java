/*
 * Concrete binding for the meeting list layout. A static table maps six view ids to slots 1–6, and
 * mapBindings fills a seven-slot array from the inflated tree, with the root in slot 0. The
 * private constructor passes those slots to the parent in the parent's parameter order. The layout
 * has no variables, so the dirty flag only records that one pass is owed after construction or
 * invalidateAll, and executeBindings just clears it.
 */
package cn.com.jt11.trafficnews.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.com.jt11.trafficnews.R;

import com.zhy.autolayout.AutoRelativeLayout;

public class ActivityMeetingBindingImpl extends ActivityMeetingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot numbers are indices into the array that mapBindings returns. The constructor reads
        // objects[1] through objects[6] by these same numbers, so changing a number here means
        // changing the matching cast below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.back, 2);
        sViewsWithIds.put(R.id.springview, 3);
        sViewsWithIds.put(R.id.recyclerview, 4);
        sViewsWithIds.put(R.id.loading, 5);
        sViewsWithIds.put(R.id.multi, 6);
    }

    /**
     * Starts at -1 so that hasPendingBindings is true even before the constructor's invalidateAll
     * narrows the value to bit 0x1.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final AutoRelativeLayout root;

    public ActivityMeetingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // 7 is the array length: one root slot plus the six ids in the table.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, sIncludes, sViewsWithIds));
    }
    private ActivityMeetingBindingImpl(DataBindingComponent bindingComponent, View view, Object[] objects) {
        super(bindingComponent, view, 0
                , (android.widget.ImageButton) objects[2]
                , (android.widget.ImageView) objects[5]
                , (cn.com.jt11.trafficnews.plugins.user.utils.MultiStateView) objects[6]
                , (androidx.recyclerview.widget.RecyclerView) objects[4]
                , (com.liaoinstan.springview.widget.SpringView) objects[3]
                , (com.zhy.autolayout.AutoRelativeLayout) objects[1]
        );
        this.root = (AutoRelativeLayout) objects[0];
        // Clears the tag that mapBindings matched on the root. setRootTag then stores this binding
        // on the view so that later lookups for the view find it.
        this.root.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id without storing anything, because there is no variable to
        // assign.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 is the only flag. Setting it keeps hasPendingBindings true until the next
            // executeBindings.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound, so the pass only resets the flags, under the same lock that
            // invalidateAll uses.
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
