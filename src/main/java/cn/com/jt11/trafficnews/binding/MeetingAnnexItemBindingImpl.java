/*
 * Shows a FileVOListBean's file name and file length in two text views of a list item layout.
 * setFileVOListBean or setVariable stores the bean and observes it in slot 0. Property events then
 * set one bit for each affected text. executeBindings copies and clears the bits under a lock and
 * updates only the texts whose masks match. The view with id line is passed to the base class and
 * is left alone by the binding pass.
 */
package cn.com.jt11.trafficnews.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cn.com.jt11.trafficnews.R;

import com.zhy.autolayout.AutoLinearLayout;

public  class MeetingAnnexItemBindingImpl extends MeetingAnnexItemBinding   {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 3 comes after the root at 0 and the two text views at 1 and 2, which gives the four
        // slots requested from mapBindings.
        sViewsWithIds.put(R.id.line, 3);
    }
    // views
    @NonNull
    private final AutoLinearLayout rootLayout;
    @NonNull
    private final TextView fileNameText;
    @NonNull
    private final TextView fileLengthText;

    // dirty flags of pending bindings, see the flag mapping below
    private long dirtyFlags = -1L;

    public MeetingAnnexItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4,
                sIncludes, sViewsWithIds));
    }
    private MeetingAnnexItemBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindingsBuff) {
        // One observed field: the bean in slot 0, which onChangeFile handles.
        super(bindingComponent, root, 1,
                (android.view.View) bindingsBuff[3]
                );
        this.rootLayout = (com.zhy.autolayout.AutoLinearLayout) bindingsBuff[0];
        this.rootLayout.setTag(null);
        this.fileNameText = (android.widget.TextView) bindingsBuff[1];
        this.fileNameText.setTag(null);
        this.fileLengthText = (android.widget.TextView) bindingsBuff[2];
        this.fileLengthText.setTag(null);
        setRootTag(root);
        // Sets 0x8, so the first pass writes both texts even before a bean is set.
        invalidateAll();
    }

    /**
     * Sets the variable value
     *
     * @param variableId variable id
     *
     * @param variable   variable value
     * @return {@code true} if the variable is set, {@code false} otherwise
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 10 is accepted; other ids change nothing and return false.
        if (10 == variableId) {
            setFileVOListBean((cn.com.jt11.trafficnews.plugins.safety.bean.FileVOListBean) variable);
        }
        else  {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFileVOListBean(@Nullable cn.com.jt11.trafficnews.plugins.safety.bean.FileVOListBean FileVOListBean) {
        // Moves the slot 0 observer from the old bean to the new one, so the old bean's events no
        // longer dirty this item.
        updateRegistration(0, FileVOListBean);
        this.fileVOListBean = FileVOListBean;
        synchronized(this) {
            // 0x1 is in both text masks, so both texts are refreshed.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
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
            // 0x8 alone is in both masks, so replacing older bits loses nothing.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * Id 0 means any property changed and marks the whole bean. Ids 18 and 17 mark only the file
     * name or only the file length. Other ids return false, so no rebind is requested.
     */
    private boolean onChangeFile(cn.com.jt11.trafficnews.plugins.safety.bean.FileVOListBean File, int fieldId) {
        // 0: any property changed
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        // 18: fileName
        else if (fieldId == 18) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        // 17: fileLength
        else if (fieldId == 17) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeFile((cn.com.jt11.trafficnews.plugins.safety.bean.FileVOListBean) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a snapshot and resets under the lock, so changes made during the pass set bits
            // for a further pass and are not wiped out.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        cn.com.jt11.trafficnews.plugins.safety.bean.FileVOListBean fileVOListBean = this.fileVOListBean;
        java.lang.String fileVOListBeanFileName = null;
        java.lang.String fileVOListBeanFileLength = null;

        if ((dirtyFlags & 0xfL) != 0) {
            // 0xb is 0x8, 0x2 and 0x1, and 0xd is 0x8, 0x4 and 0x1. A fileLength event sets only
            // 0x4; since 0x4 & 0xb is 0, only the length is read and written. A null bean leaves
            // both strings null.
            if ((dirtyFlags & 0xbL) != 0 && fileVOListBean != null) {
                // read fileVOListBean.fileName
                fileVOListBeanFileName = fileVOListBean.getFileName();
            }
            if ((dirtyFlags & 0xdL) != 0 && fileVOListBean != null) {
                // read fileVOListBean.fileLength
                fileVOListBeanFileLength = fileVOListBean.getFileLength();
            }
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // A null name leaves the text view with no text.
            TextViewBindingAdapter.setText(this.fileNameText, fileVOListBeanFileName);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            TextViewBindingAdapter.setText(this.fileLengthText, fileVOListBeanFileLength);
        }
    }
    /* flag mapping
        flag 0 (0x1L): fileVOListBean
        flag 1 (0x2L): fileVOListBean.fileName
        flag 2 (0x4L): fileVOListBean.fileLength
        flag 3 (0x8L): null
    flag mapping end*/
}
