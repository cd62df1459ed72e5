/*
 * Turns a hidden-danger report row's ListBean into text and visibility on seven views reached by
 * binding index, alongside the four id-bearing views it inherits from its parent. setBean or an
 * observed property change sets bits in mDirtyFlags and requests a rebind. executeBindings then
 * snapshots those bits, clears them, and updates only the views whose mask overlaps the snapshot.
 * Each label view gets a fixed prefix joined to one bean getter, and the status decides whether
 * two views are shown. All reads and writes of mDirtyFlags happen under the instance lock, so a
 * change flagged during a binding pass is kept for the next pass.
 */
package cn.com.jt11.trafficnews.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.plugins.safety.bean.HiddenDangerReportRecordBean;
import cn.com.jt11.trafficnews.plugins.safety.view.FilletImageView;

import com.zhy.autolayout.AutoLinearLayout;

public class HiddenDangerReportListItemBindingImpl extends HiddenDangerReportListItemBinding  {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Puts the four id-bearing views in slots 7 to 10 of the bindings array, after the seven
        // expression-bound views in slots 0 to 6. The parent constructor arguments below read
        // exactly these slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top, 7);
        sViewsWithIds.put(R.id.grade, 8);
        sViewsWithIds.put(R.id.check_photo, 9);
        sViewsWithIds.put(R.id.join, 10);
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
    @androidx.annotation.NonNull
    private final View mboundView5;
    @androidx.annotation.NonNull
    private final TextView mboundView6;

    public HiddenDangerReportListItemBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Collects the 11 view slots from the root, then hands the array to the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private HiddenDangerReportListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, index 0, is enough because only the bean is registered for change
        // events.
        super(bindingComponent, root, 1
            , (FilletImageView) bindings[9]
            , (ImageView) bindings[8]
            , (TextView) bindings[10]
            , (View) bindings[7]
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
        this.mboundView5 = (View) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        // Tags the root with this binding so it can be found from the view later, then
        // invalidateAll forces a first full binding pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x80 is the all-views flag. It is part of every mask in executeBindings
                // (0x83, 0x85, 0x89, 0x91, 0xa1, 0xc1), so one pass refreshes every view.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including one left by a property change that has not
            // been bound yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Id 10 is the bean variable, the same id setBean announces. Any other id returns false,
        // telling the caller the variable does not belong to this layout.
        if (10 == variableId) {
            setBean((cn.com.jt11.trafficnews.plugins.safety.bean.HiddenDangerReportRecordBean.DataBean.ListBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered observable: the bean, registered through
        // updateRegistration.
        switch (localFieldId) {
        case 0 :
            return onChangeBean((cn.com.jt11.trafficnews.plugins.safety.bean.HiddenDangerReportRecordBean.DataBean.ListBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBean(cn.com.jt11.trafficnews.plugins.safety.bean.HiddenDangerReportRecordBean.DataBean.ListBean Bean, int fieldId) {
        // fieldId 0 means the whole bean reported a change, so flag 0x1 is set, and every mask
        // includes it. The other ids mark a single property; for example, 52 sets 0x2, and only
        // mask 0x83 contains that bit, so only the name view is refreshed.
        if (fieldId == 0) {
            // bean
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 52) {
            // bean.name
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 9) {
            // bean.dangerDescription
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 78) {
            // bean.remark
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 22) {
            // bean.foundDate
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 87) {
            // bean.status
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 68) {
            // bean.reason
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        // Unknown property ids set no flag and return false, so they trigger no rebind.
        return false;
    }

    @Override
    public void setBean(@androidx.annotation.Nullable cn.com.jt11.trafficnews.plugins.safety.bean.HiddenDangerReportRecordBean.DataBean.ListBean Bean) {
        // Moves the slot 0 listener to the new bean before storing it, so later property events
        // come from the current bean.
        updateRegistration(0, Bean);
        this.bean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Announces id 10 to observers of this binding, then schedules the rebind that consumes
        // the 0x1 flag.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so flags set while this pass runs survive for the
            // next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.com.jt11.trafficnews.plugins.safety.bean.HiddenDangerReportRecordBean.DataBean.ListBean bean = this.bean;
        int beanStatusInt3View8View6 = 0;
        java.lang.String javaLangStringDangerDescription = null;
        java.lang.String bEANName;
        java.lang.String javaLangStringFoundDate;
        java.lang.String javaLangStringReason;
        java.lang.String javaLangStringRemark;

        // 0xff covers every flag raised from outside this method. If none is set, every value
        // stays null or 0, no mask below matches, and nothing is written.
        if ((dirtyFlags & 0xffL) != 0) {
            // With a null bean or a null getter result, Java string concatenation joins the text
            // null after the label prefix.
            javaLangStringRemark = (dirtyFlags & 0x89L) != 0 ? "备注：" + (bean != null ? bean.getRemark() : null) : null;
            javaLangStringReason = (dirtyFlags & 0xc1L) != 0 ? "驳回：" + (bean != null ? bean.getReason() : null) : null;
            // Worked case: status 3 leaves the visibility at 0, which is View.VISIBLE. Status 1,
            // or a null bean read as 0, gives View.GONE.
            long statusFlags = dirtyFlags & 0xa1L;
            if (statusFlags != 0) {
                // read bean.status == 3
                boolean beanStatusInt3 = (bean != null ? bean.getStatus() : 0) == 3;
                if (statusFlags != 0) {
                    if (beanStatusInt3) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                // bean.status == 3 ? View.VISIBLE : View.GONE
                if (!beanStatusInt3) {
                    beanStatusInt3View8View6 = View.GONE;
                }
            }
            // The name is the only value without a label prefix, so a null bean leaves this view's
            // text null rather than a labelled string.
            bEANName = (dirtyFlags & 0x83L) != 0 && bean != null ? bean.getName() : null;
            javaLangStringFoundDate = (dirtyFlags & 0x91L) != 0 ? "上报日期：" + (bean != null ? bean.getFoundDate() : null) : null;
            if ((dirtyFlags & 0x85L) != 0) {
                if (bean != null) {
                    javaLangStringDangerDescription = bean.getDangerDescription();
                }
                javaLangStringDangerDescription = "隐患描述：" + javaLangStringDangerDescription;
            }
        }
        else {
            javaLangStringDangerDescription = null;
            javaLangStringRemark = null;
            bEANName = null;
            javaLangStringFoundDate = null;
            javaLangStringReason = null;
            beanStatusInt3View8View6 = 0;
        }
        if ((dirtyFlags & 0x83L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, bEANName);
        }
        if ((dirtyFlags & 0x85L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, javaLangStringDangerDescription);
        }
        if ((dirtyFlags & 0x89L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, javaLangStringRemark);
        }
        if ((dirtyFlags & 0x91L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, javaLangStringFoundDate);
        }
        // Visibility is applied before the reason text. The reason view shares the status
        // visibility, so any status other than 3 hides it even when reason text is set.
        if ((dirtyFlags & 0xa1L) != 0) {
            this.mboundView5.setVisibility(beanStatusInt3View8View6);
            this.mboundView6.setVisibility(beanStatusInt3View8View6);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, javaLangStringReason);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): bean.name
        flag 2 (0x4L): bean.dangerDescription
        flag 3 (0x8L): bean.remark
        flag 4 (0x10L): bean.foundDate
        flag 5 (0x20L): bean.status
        flag 6 (0x40L): bean.reason
        flag 7 (0x80L): null
        flag 8 (0x100L): bean.status == 3 ? View.VISIBLE : View.GONE, false branch
        flag 9 (0x200L): bean.status == 3 ? View.VISIBLE : View.GONE, true branch
         */
}
