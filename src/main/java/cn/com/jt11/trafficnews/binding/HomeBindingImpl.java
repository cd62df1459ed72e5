/*
 * Binds the safety-management home layout. It maps ten views by id into an eleven-slot bindings
 * array and passes them to the SafetyManagementFragmentBinding superclass, keeping only the root
 * layout itself. No variables or observable fields are involved, so the dirty flag only records
 * that invalidateAll was called. executeBindings just clears that flag without touching any view.
 */
package cn.com.jt11.trafficnews.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.plugins.study.view.ViewsFlipper;
import cn.com.jt11.trafficnews.plugins.user.utils.MultiStateView;

import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

/**
 * 安全管理首页
 *
 * @Packate cn.com.jt11.trafficnews.binding
 */

public class HomeBindingImpl extends SafetyManagementFragmentBinding {

    @androidx.annotation.Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes;
    @androidx.annotation.Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        includes = null;
        viewsWithIds = new SparseIntArray();
        // Each id gets a fixed slot from 1 to 10. Slot 0 is the root, which is why mapBindings is
        // asked for 11 entries.
        viewsWithIds.put(R.id.toolbar, 1);
        viewsWithIds.put(R.id.message, 2);
        viewsWithIds.put(R.id.message_img, 3);
        viewsWithIds.put(R.id.message_point, 4);
        viewsWithIds.put(R.id.look_all, 5);
        viewsWithIds.put(R.id.notice, 6);
        viewsWithIds.put(R.id.work_recyclerview, 7);
        viewsWithIds.put(R.id.safety_recyclerview, 8);
        viewsWithIds.put(R.id.loading, 9);
        viewsWithIds.put(R.id.multi, 10);
    }

    // views
    @androidx.annotation.NonNull
    private final AutoRelativeLayout rootLayout;

    private long dirtyFlags = -1L;

    public HomeBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, includes, viewsWithIds));
    }

    private HomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reserves no observable slots. The casts pass the slots in the superclass constructor's
        // parameter order, not slot order: slot 9 (loading) comes first and slot 7
        // (work_recyclerview) comes last.
        super(bindingComponent, root, 0
                , (ImageView) bindings[9]
                , (AutoLinearLayout) bindings[5]
                , (AutoRelativeLayout) bindings[2]
                , (ImageView) bindings[3]
                , (TextView) bindings[4]
                , (MultiStateView) bindings[10]
                , (ViewsFlipper) bindings[6]
                , (RecyclerView) bindings[8]
                , (AutoRelativeLayout) bindings[1]
                , (RecyclerView) bindings[7]
        );
        // The root is kept here rather than passed up, and its tag is cleared once the view is
        // captured.
        this.rootLayout = (AutoRelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Leaves dirtyFlags at 0x1 with a rebind requested; the pass that follows clears it.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no registered observables there is nothing to dispatch, so every change event
        // reports false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // There are no bound expressions, so clearing the flag is all a pass does;
        // hasPendingBindings then reports false.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
