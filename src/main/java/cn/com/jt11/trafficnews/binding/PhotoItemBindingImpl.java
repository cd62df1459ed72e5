/*
 * Fills a MeetingPhotoItemBinding from a layout that has a photo view and a delete view, and binds
 * no data. The constructor maps three views by id, passes the delete and photo views to the
 * superclass and sets the single dirty bit. executeBindings only clears that bit.
 */
package cn.com.jt11.trafficnews.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.plugins.safety.view.FilletImageView;

import com.zhy.autolayout.AutoRelativeLayout;

public class PhotoItemBindingImpl extends MeetingPhotoItemBinding  {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 0 holds the root layout, and photo and delete take slots 1 and 2, which matches the
        // array size of 3 given to mapBindings.
        sViewsWithIds.put(R.id.photo, 1);
        sViewsWithIds.put(R.id.delete, 2);
    }
    // views
    @androidx.annotation.NonNull
    private final AutoRelativeLayout mboundView0;

    public PhotoItemBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private PhotoItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the delete view first and the photo view second, the reverse of
        // slot order.
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (FilletImageView) bindings[1]
            );
        this.mboundView0 = (AutoRelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only one flag bit exists, so invalidating sets exactly 0x1, which
                // hasPendingBindings reports until executeBindings clears it.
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
        // Returns true for every id while storing nothing, because no bindable variables are
        // declared here.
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
