/*
 * Fills four labelled text views of a supervised check record row from the row's ListBean, each
 * text being a fixed prefix joined to one getter. setBean and property-change callbacks set bits
 * in mDirtyFlags under the instance lock and request a rebind. executeBindings snapshots and
 * clears those bits, then writes only the views whose mask overlaps the snapshot. The edit view is
 * located by id but receives no binding here.
 */
package cn.com.jt11.trafficnews.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.plugins.safety.bean.SupervisedCheckRecordBean;

import com.zhy.autolayout.AutoLinearLayout;

public class SupervisedCheckRecordListItemBindingImpl extends SupervisedCheckRecordListItemBinding  {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The edit view takes slot 5, after the five expression-bound views in slots 0 to 4; the
        // parent constructor reads bindings[5].
        sViewsWithIds.put(R.id.edit, 5);
    }
    // views
    @androidx.annotation.NonNull
    private final AutoLinearLayout mboundView0;
    @androidx.annotation.NonNull
    private final TextView mboundView1;
    @androidx.annotation.NonNull
    private final TextView mboundView2;
    @androidx.annotation.NonNull
    private final TextView mboundView3;
    @androidx.annotation.NonNull
    private final TextView mboundView4;

    public SupervisedCheckRecordListItemBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Collects the 6 view slots from the root and passes them to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private SupervisedCheckRecordListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, index 0, holds the bean registration.
        super(bindingComponent, root, 1
            , (TextView) bindings[5]
            );
        this.mboundView0 = (AutoLinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        // Tags the root with this binding, then forces a first full pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the all-views flag; each setText mask (0x23, 0x25, 0x29, 0x31) contains
                // it.
                mDirtyFlags = 0x20L;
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
        boolean variableSet = true;
        // Id 10 is the bean variable, matching the id setBean announces. Any other id is rejected
        // with false.
        if (10 == variableId) {
            setBean((cn.com.jt11.trafficnews.plugins.safety.bean.SupervisedCheckRecordBean.DataBean.ListBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            return onChangeBean((cn.com.jt11.trafficnews.plugins.safety.bean.SupervisedCheckRecordBean.DataBean.ListBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBean(cn.com.jt11.trafficnews.plugins.safety.bean.SupervisedCheckRecordBean.DataBean.ListBean Bean, int fieldId) {
        // fieldId 0 signals a whole-bean change and sets 0x1, which every mask contains. For
        // example, a manageUserName change (43) sets only 0x4. Only 0x25 contains that bit, so
        // just mboundView2 is rewritten.
        if (fieldId == 0) {
            // bean
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 14) {
            // bean.departmentName
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 43) {
            // bean.manageUserName
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 2) {
            // bean.baseInfoContent
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 8) {
            // bean.createTimeStr
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // Unrecognised property ids set no flag and return false, so no rebind follows.
        return false;
    }

    @Override
    public void setBean(@androidx.annotation.Nullable cn.com.jt11.trafficnews.plugins.safety.bean.SupervisedCheckRecordBean.DataBean.ListBean Bean) {
        // Moves the slot 0 listener to the new bean before storing it, so later property events
        // come from this bean.
        updateRegistration(0, Bean);
        this.bean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear while holding the lock; flags raised during the pass remain for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.com.jt11.trafficnews.plugins.safety.bean.SupervisedCheckRecordBean.DataBean.ListBean bean = this.bean;
        java.lang.String javaLangStringCreateTimeStr = null;
        java.lang.String javaLangStringDepartmentName;
        java.lang.String javaLangStringBaseInfoContent;
        java.lang.String javaLangStringManageUserName;

        // 0x3f covers all six flags set by setBean, invalidateAll and property changes. If none is
        // set, every value stays null and no view is touched.
        if ((dirtyFlags & 0x3fL) != 0) {
            // Each label is built only when its own flag, the bean flag or the all-views flag is
            // set. A null bean or getter result is joined as the text null after the prefix.
            javaLangStringDepartmentName = (dirtyFlags & 0x23L) != 0 ? "受检部门：" + (bean != null ? bean.getDepartmentName() : null) : null;
            javaLangStringBaseInfoContent = (dirtyFlags & 0x29L) != 0 ? "检查基本情况：" + (bean != null ? bean.getBaseInfoContent() : null) : null;
            javaLangStringManageUserName = (dirtyFlags & 0x25L) != 0 ? "负责人：" + (bean != null ? bean.getManageUserName() : null) : null;
            // The creation time follows the same prefix logic, written with a separate null check
            // but giving the same result as the other labels.
            if ((dirtyFlags & 0x31L) != 0) {
                if (bean != null) {
                    javaLangStringCreateTimeStr = bean.getCreateTimeStr();
                }
                javaLangStringCreateTimeStr = "上报日期：" + javaLangStringCreateTimeStr;
            }
        }
        else {
            javaLangStringCreateTimeStr = null;
            javaLangStringDepartmentName = null;
            javaLangStringBaseInfoContent = null;
            javaLangStringManageUserName = null;
        }
        if ((dirtyFlags & 0x23L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, javaLangStringDepartmentName);
        }
        if ((dirtyFlags & 0x25L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, javaLangStringManageUserName);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, javaLangStringBaseInfoContent);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, javaLangStringCreateTimeStr);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): bean.departmentName
        flag 2 (0x4L): bean.manageUserName
        flag 3 (0x8L): bean.baseInfoContent
        flag 4 (0x10L): bean.createTimeStr
        flag 5 (0x20L): null
         */
}
