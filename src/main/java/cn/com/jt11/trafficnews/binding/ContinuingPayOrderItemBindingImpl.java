/*
 * Keeps the longLearning text view in step with the DataBean given to setData. Changes arrive
 * either through setData or through onFieldChange, because the bean is registered in observable
 * slot 0. Both paths set bits in dirtyFlags and ask for a rebind. executeBindings then snapshots
 * and clears the flags under the instance lock, reads getLongLearning when any of the three bits
 * is set, and writes the string to the view. The constructor calls invalidateAll, which forces the
 * first pass.
 */
package cn.com.jt11.trafficnews.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import cn.com.jt11.trafficnews.plugins.study.data.bean.wxpay.ContinuingPayOrderTimeBean;

import com.zhy.autolayout.AutoRelativeLayout;

/**
 * 继续教育套餐Item
 */
public class ContinuingPayOrderItemBindingImpl extends ContinuingPayOrderItemBinding {

    @androidx.annotation.Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes;
    @androidx.annotation.Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        // There are no included layouts and no id-mapped views, so both slots of the bindings
        // array are filled from the layout's own binding tags.
        includes = null;
        viewsWithIds = null;
    }
    // views
    @androidx.annotation.NonNull
    private final AutoRelativeLayout rootLayout;

    /**
     * Starts with all bits set until the constructor's invalidateAll narrows it to 0x4. setData
     * and field id 0 set 0x1, and field id 41 sets 0x2.
     */
    private long dirtyFlags = -1L;
    public ContinuingPayOrderItemBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includes, viewsWithIds));
    }
    private ContinuingPayOrderItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root layout and slot 1 is the long-learning text view; the 1 passed up
        // reserves one observable slot for the bean.
        super(bindingComponent, root, 1
            , (TextView) bindings[1]
        );
        this.rootLayout = (AutoRelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.longLearning.setTag(null);
        // Links the root view to this binding, then schedules the first pass so the text is
        // written even if setData is never called.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any dirty bit is waiting for executeBindings.
            return dirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Only this variable id is accepted; any other id leaves the binding untouched and returns
        // false.
        if (10 == variableId) {
            setData((ContinuingPayOrderTimeBean.DataBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@androidx.annotation.Nullable ContinuingPayOrderTimeBean.DataBean Data) {
        // Registers the new bean in slot 0 before storing it, so that field changes on the new
        // bean reach onFieldChange.
        updateRegistration(0, Data);
        this.data = Data;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        // Schedules executeBindings instead of writing the view immediately, so several changes
        // collapse into one pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeData((ContinuingPayOrderTimeBean.DataBean) object, fieldId);
        }
        return false;
    }
    // marks the views bound to the changed property of the data as dirty
    private boolean onChangeData(ContinuingPayOrderTimeBean.DataBean Data, int fieldId) {
        // Example: a change with field id 41 ORs in 0x2, and 0x2 & 0x7 is non-zero, so the next
        // pass rewrites the text. Unknown ids return false and leave the view as it is.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 41) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags in one locked step, so a change that arrives during the
            // pass is kept for the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        cn.com.jt11.trafficnews.plugins.study.data.bean.wxpay.ContinuingPayOrderTimeBean.DataBean data = this.data;
        java.lang.String dataLongLearning = null;
        if ((dirtyFlags & 0x7L) != 0) {



                // With a null bean the string stays null, and the text view is set to empty text.
                if (data != null) {
                    // read data.longLearning
                    dataLongLearning = data.getLongLearning();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.longLearning, dataLongLearning);
        }
    }
}
