/*
 * Concrete binding for hidden_danger_report_record_fragment that locates the layout's views once,
 * in its constructor. It passes four of them to the abstract parent and keeps the root layout in a
 * private field. The layout has no variables, so dirtyFlags is the only state that changes.
 * invalidateAll() and construction set it and request a rebind, and executeBindings() resets it to
 * zero.
 */
package cn.com.jt11.trafficnews.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.jt11.trafficnews.plugins.user.utils.MultiStateView;

import com.liaoinstan.springview.widget.SpringView;
import com.zhy.autolayout.AutoRelativeLayout;

public class HiddenDangerReportRecordBindingImpl extends HiddenDangerReportRecordBinding {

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
     * Starts with every bit set, so hasPendingBindings() reports true until executeBindings() zeroes it.
     */
    private long dirtyFlags = -1L;

    public HiddenDangerReportRecordBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Requests five slots: the root at 0 and the ids from viewIdMap at 1 to 4. For example,
        // the view with id multi ends up at index 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewIdMap));
    }

    private HiddenDangerReportRecordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments are reordered to match the parent constructor: slot 3, loading, becomes
        // loadingView and slot 1, springview, becomes springView. The 0 means no observable
        // fields.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (MultiStateView) bindings[4]
            , (RecyclerView) bindings[2]
            , (SpringView) bindings[1]
            );
        // The parent exposes no root field, so this class keeps the root layout itself.
        this.rootLayout = (AutoRelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the flag to 1 and calls requestRebind() as the last step of construction.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the lock because invalidateAll() and executeBindings() write the flag inside synchronized blocks.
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
        // No observable fields are registered, so no change is ever handled here.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // Any variable id is reported as set and the value is ignored, because the layout declares
        // none.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions to apply, executing bindings only clears the pending flag.
            this.dirtyFlags = 0;
        }
    }
}
