/*
 * Binds one icon-work list item. It holds the item's bean, watches that bean for changes and
 * copies the bean's title into titleText. The icon view is only exposed and is never written here.
 * Setters and change callbacks only set bits in mDirtyFlags and request a rebind; the data binding
 * library later runs executeBindings, which snapshots and clears the bits and then updates the
 * text. Bit 0x1 means the bean was replaced or all of its properties changed, 0x2 means only its
 * title changed, and 0x4 comes from invalidateAll.
 */
package cn.com.jt11.trafficnews.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.plugins.safety.bean.SafetyMainBean;

import com.zhy.autolayout.AutoLinearLayout;

public class IconWorkItemBinding extends RoutineRecycleItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final AutoLinearLayout mRootLayout;
    // pending change bits
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only the icon is found by view id, in slot 2. The root (slot 0) and titleText (slot 1)
        // are not in this map, and they are the two views whose tags the constructor clears.
        sViewsWithIds.put(R.id.icon, 2);
    }


    public IconWorkItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are three slots: 0 is the root, 1 is titleText and 2 is the icon. The private
        // constructor casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private IconWorkItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observable local fields. Slot 0 is the bean registered in
        // setIconWorkListBean, and onFieldChange handles that same slot.
        super(bindingComponent, root, 1
                , (ImageView) bindings[2]
                , (TextView) bindings[1]
        );
        this.mRootLayout = (AutoLinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // Sets the invalidate bit so the first executeBindings writes the title even if no bean is
        // ever set. In that case the title value passed is null.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 10: iconWorkListBean
        if (10 == variableId) {
            // Any other id leaves the bean untouched and returns false, which reports that the
            // variable does not belong to this layout.
            setIconWorkListBean((SafetyMainBean.DataBean.IconWorkListBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from construction until the first executeBindings. The field starts at -1
            // and the constructor then sets the invalidate bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because the 0x4 bit alone is enough: executeBindings tests
            // mask 0x7, which includes it.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeIconWorkListBean((SafetyMainBean.DataBean.IconWorkListBean) object, fieldId);
        }
        return false;
    }

    // field ids: 0 = all properties, 93 = title
    private boolean onChangeIconWorkListBean(SafetyMainBean.DataBean.IconWorkListBean IconWorkListBean, int fieldId) {
        // Either bit forces the title to be read again; the two bits only record which kind of
        // event arrived. Any other field id marks nothing and returns false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 93) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setIconWorkListBean(@Nullable SafetyMainBean.DataBean.IconWorkListBean iconWorkListBean) {
        // Moves the change listener to the new bean in observable slot 0, so later property
        // changes on it reach onFieldChange as localFieldId 0.
        updateRegistration(0, iconWorkListBean);
        this.iconWorkListBean = iconWorkListBean;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that variable 10 changed, then schedules a rebind
        // instead of writing the view at once.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshots and clears under the lock. A change that arrives while views are being
            // written sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String iconWorkListBeanTitle = null;
        SafetyMainBean.DataBean.IconWorkListBean iconWorkListBean = this.iconWorkListBean;

        // Example: a title-only change sets 0x2, and 0x2 & 0x7 = 0x2, so the title is read again.
        // A null bean leaves the value null.
        if ((dirtyFlags & 0x7L) != 0) {
            if (iconWorkListBean != null) {
                // read iconWorkListBean.title
                iconWorkListBeanTitle = iconWorkListBean.getTitle();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, iconWorkListBeanTitle);
        }
    }

}
