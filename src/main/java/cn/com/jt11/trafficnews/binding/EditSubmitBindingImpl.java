/*
 * Fills the fields of ActivityLearningExperienceBinding from views found by id and binds no data.
 * The constructor collects the views through mapBindings, passes them to the superclass and then
 * marks the binding dirty. executeBindings only clears that flag, because this class declares no
 * variables or expressions.
 */
package cn.com.jt11.trafficnews.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import cn.com.jt11.trafficnews.R;

import com.zhy.autolayout.AutoRelativeLayout;

public class EditSubmitBindingImpl extends ActivityLearningExperienceBinding  {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each id maps to its slot in the bindings array. Slot 0 holds the root layout, so slots 0
        // to 6 match the array size of 7 passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.back, 3);
        sViewsWithIds.put(R.id.submit, 4);
        sViewsWithIds.put(R.id.edittext, 5);
        sViewsWithIds.put(R.id.num, 6);
    }
    // views
    @androidx.annotation.NonNull
    private final AutoRelativeLayout mboundView0;

    public EditSubmitBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private EditSubmitBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass parameters take the views in this order: back (3) into backButton,
        // edittext (5) into content, num (6) into wordCount, submit (4) into submit,
        // title (2) into title, toolbar (1) into rootLayout. Reordering the slots changes
        // which field gets which view.
        super(bindingComponent, root, 0
            , (ImageButton) bindings[3]
            , (EditText) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            , (AutoRelativeLayout) bindings[1]
            );
        // The root view in slot 0 is kept here because no superclass field receives it. Its tag is
        // cleared once the field holds it.
        this.mboundView0 = (AutoRelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only one flag bit exists, so invalidating sets exactly 0x1. At the end of
                // construction this replaces the field's all-ones initial value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        // Returns true for any id and stores nothing, since this class declares no bindable
        // variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
