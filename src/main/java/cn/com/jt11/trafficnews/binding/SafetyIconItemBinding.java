/*
 * Shows the title of a SafetyMainBean.DataBean.IconSafeListBean in a list item. The constructor
 * maps four view slots, passes the icon, layout and title views to the parent class and keeps the
 * root. setItem, or setVariable with id 10, registers the item as observable slot 0 and sets a
 * dirty bit; title changes on the item arrive through onFieldChange. executeBindings then takes
 * and clears the mask and writes the title. The mask is changed under the binding's own lock.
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

import com.zhy.autolayout.AutoRelativeLayout;

public class SafetyIconItemBinding extends SafetyManageItemBinding  {

    /**
     * 绑定变量控件id集合
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 2 and 3 are found by id. Slot 1, the title view, is not in this table, and the
     * constructor clears its tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout, 2);
        sViewsWithIds.put(R.id.icon, 3);
    }

    @NonNull
    private final AutoRelativeLayout rootLayout;
    /**
     * Bits: 0x1 a new item or a whole-item change, 0x2 its title, 0x4 a full invalidation.
     * Construction replaces the -1 start value with 0x4.
     */
    private long mDirtyFlags = -1L;

    public SafetyIconItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {

        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private SafetyIconItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {

        // The local field count of 1 reserves slot 0 for the item. The casts must follow the
        // parent's parameter order of icon, layout, then title.
        super(bindingComponent, root, 1,
                (ImageView) bindings[3], (AutoRelativeLayout) bindings[2], (TextView) bindings[1]);

        rootLayout = (AutoRelativeLayout) bindings[0];
        rootLayout.setTag(null);
        // titleText is the parent's field, assigned by the super call above, so this line must
        // come after that call.
        titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * 将所有绑定标记为需要更新并请求重新绑定
     */
    @Override
    public void invalidateAll() {

        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * 在运行时是否有任何待处理的绑定
     *
     * @return true,如果有任何绑定已更改但尚未执行
     */
    @Override
    public boolean hasPendingBindings() {

        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * 按变量id设置绑定变量
     *
     * @return如果变量已接受并设置 - 否则为false
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {

        boolean variableSet = true;
        // Id 10 is the only accepted variable, and its value is cast to IconSafeListBean. Any
        // other id returns false.
        if (10 == variableId) {
            setItem((SafetyMainBean.DataBean.IconSafeListBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        switch (localFieldId) {
            case 0:
                return onIconSafeItemChanged((SafetyMainBean.DataBean.IconSafeListBean) object, fieldId);
        }
        return false;
    }

    private boolean onIconSafeItemChanged(SafetyMainBean.DataBean.IconSafeListBean IconSafeItem, int fieldId) {

        // Field id 0 means the whole item changed, and it shares bit 0x1 with a new item. Field id
        // 93 is the title. Any other field returns false without touching the mask.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 93) {
            // title
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * 每当生成的绑定类获取绑定变量的新值时调用此方法。
     */
    @Override
    protected void executeBindings() {

        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        String ItemTitle = null;
        SafetyMainBean.DataBean.IconSafeListBean ItemIconSafeItem = item;

        // 0x7 covers all three bits, so any change at all re-reads the title. A null item leaves
        // ItemTitle null, and the text is then cleared.
        if ((dirtyFlags & 0x7L) != 0) {

                if (ItemIconSafeItem != null) {
                    // read item.title
                    ItemTitle = ItemIconSafeItem.getTitle();
                }
        }
        // This uses the same mask as the read step, so the title is written only after it has been
        // re-read.
        if ((dirtyFlags & 0x7L) != 0) {

            TextViewBindingAdapter.setText(this.titleText, ItemTitle);
        }
    }

    @Override
    public void setItem(@Nullable SafetyMainBean.DataBean.IconSafeListBean _item) {
        // Registering before storing ties the item's later property changes to slot 0, and through
        // it to onIconSafeItemChanged.
        updateRegistration(0, _item);
        this.item = _item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

}
