/*
 * Fills twelve text views from the string getters of one HiddenDangerReportDetailBean.DataBean and
 * refreshes them when that bean reports property changes. setData registers the bean as observed
 * local field 0 and sets a dirty bit. The bean's change callbacks come in through onFieldChange
 * and onChangeBeanData, which set one bit per property. executeBindings then reads and applies
 * only the values whose bits are set. The mDirtyFlags long is guarded by synchronizing on this and
 * is the state these paths share; the flag mapping at the end names each bit.
 */
package cn.com.jt11.trafficnews.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.plugins.safety.bean.HiddenDangerReportDetailBean;
import cn.com.jt11.trafficnews.plugins.safety.view.FilletImageView;
import cn.com.jt11.trafficnews.plugins.user.utils.MultiStateView;

import com.zhy.autolayout.AutoRelativeLayout;

public class HiddenDangerReportDetailBindingImpl extends HiddenDangerReportDetailBinding  {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views that have ids but no expressions take slots 13 to 23 of the bindings array. Slots
        // 0 to 12 hold the root and the twelve bound text views, which gives the array size of 24
        // used below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 13);
        sViewsWithIds.put(R.id.back, 14);
        sViewsWithIds.put(R.id.status, 15);
        sViewsWithIds.put(R.id.grade, 16);
        sViewsWithIds.put(R.id.check_photo, 17);
        sViewsWithIds.put(R.id.photo_recyclerview, 18);
        sViewsWithIds.put(R.id.photo_default, 19);
        sViewsWithIds.put(R.id.annex_recyclerview, 20);
        sViewsWithIds.put(R.id.annex_default, 21);
        sViewsWithIds.put(R.id.loading, 22);
        sViewsWithIds.put(R.id.multi, 23);
    }
    // views
    @androidx.annotation.NonNull
    private final com.zhy.autolayout.AutoRelativeLayout mboundView0;
    @androidx.annotation.NonNull
    private final android.widget.TextView mboundView1;
    @androidx.annotation.NonNull
    private final android.widget.TextView mboundView10;
    @androidx.annotation.NonNull
    private final android.widget.TextView mboundView11;
    @androidx.annotation.NonNull
    private final android.widget.TextView mboundView12;
    @androidx.annotation.NonNull
    private final android.widget.TextView mboundView2;
    @androidx.annotation.NonNull
    private final android.widget.TextView mboundView3;
    @androidx.annotation.NonNull
    private final android.widget.TextView mboundView4;
    @androidx.annotation.NonNull
    private final android.widget.TextView mboundView5;
    @androidx.annotation.NonNull
    private final android.widget.TextView mboundView6;
    @androidx.annotation.NonNull
    private final android.widget.TextView mboundView7;
    @androidx.annotation.NonNull
    private final android.widget.TextView mboundView8;
    @androidx.annotation.NonNull
    private final android.widget.TextView mboundView9;

    public HiddenDangerReportDetailBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private HiddenDangerReportDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 matches the single observed object, the bean that setData
        // registers as local field 0. Slots are passed in the superclass's parameter order, not in
        // slot order, so each cast must stay at its position.
        super(bindingComponent, root, 1
            , (TextView) bindings[21]
            , (RecyclerView) bindings[20]
            , (ImageButton) bindings[14]
            , (FilletImageView) bindings[17]
            , (ImageView) bindings[16]
            , (ImageView) bindings[22]
            , (MultiStateView) bindings[23]
            , (TextView) bindings[19]
            , (RecyclerView) bindings[18]
            , (ImageView) bindings[15]
            , (AutoRelativeLayout) bindings[13]
            );
        // The bound text views are held in private fields because only executeBindings writes to
        // them. Each tag is cleared once the field holds the view.
        this.mboundView0 = (com.zhy.autolayout.AutoRelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        setRootTag(root);
        // Runs last so that the first binding pass finds every view field already assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 13 (0x2000) is part of every view's mask in executeBindings, so setting this
                // bit alone refreshes all twelve views on the next pass.
                mDirtyFlags = 0x2000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including one set by a bean change that has not been
            // bound yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts only id 10, the same id that setData announces through notifyPropertyChanged.
        // Any other id returns false and leaves the binding unchanged.
        if (10 == variableId) {
            setData((cn.com.jt11.trafficnews.plugins.safety.bean.HiddenDangerReportDetailBean.DataBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@androidx.annotation.Nullable cn.com.jt11.trafficnews.plugins.safety.bean.HiddenDangerReportDetailBean.DataBean Data) {
        // Registers the new bean as local field 0 before storing it, so its change events reach
        // onFieldChange with localFieldId 0.
        updateRegistration(0, Data);
        this.data = Data;
        synchronized(this) {
            // Bit 0x1 marks the whole bean as replaced. Every view's mask includes this bit, so a
            // new bean, or null, rewrites all twelve views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        // requestRebind schedules executeBindings instead of running it at once. Calls that arrive
        // before the pass runs add to the accumulated flags and are handled in that same pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is ever registered, so any other id falls through and returns false,
        // which means no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeBeanData((cn.com.jt11.trafficnews.plugins.safety.bean.HiddenDangerReportDetailBean.DataBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBeanData(cn.com.jt11.trafficnews.plugins.safety.bean.HiddenDangerReportDetailBean.DataBean BeanData, int fieldId) {
        // Id 0 sets the same 0x1 bit as setData, so it refreshes every view. Each other recognised
        // id sets the single bit that the flag mapping names; for example, id 78 sets 0x10,
        // data.remark. Returning true requests a rebind, while an unknown id returns false and
        // changes nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 52) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 9) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 86) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 78) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 23) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 24) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 74) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 71) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 75) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 70) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 73) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 64) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock. A change that arrives while this pass
            // runs sets fresh bits and leads to another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.com.jt11.trafficnews.plugins.safety.bean.HiddenDangerReportDetailBean.DataBean data = this.data;
        // Each string stays null unless its bits are set and data is non-null. With a null bean,
        // all twelve views receive null text.
        java.lang.String dataPunishment = null;
        java.lang.String dataFoundName = null;
        java.lang.String dataRectificationName = null;
        java.lang.String dataRectificationCompletionDate = null;
        java.lang.String dataFoundTime = null;
        java.lang.String dataRectificationMeasures = null;
        java.lang.String dataRemark = null;
        java.lang.String dataSourceName = null;
        java.lang.String dataRectificationProgressStr = null;
        java.lang.String dataName = null;
        java.lang.String dataDangerDescription = null;
        java.lang.String dataRectificationDate = null;

        // 0x3fff covers all fourteen bits. Each getter below runs only if its mask overlaps the
        // flags; the mask combines 0x2000 (invalidate all), 0x1 (bean replaced) and the property's
        // own bit. For example, data.punishment uses 0x2000 | 0x1000 | 0x1 = 0x3001.
        if ((dirtyFlags & 0x3fffL) != 0) {
                if ((dirtyFlags & 0x3001L) != 0 && data != null) {
                    // read data.punishment
                    dataPunishment = data.getPunishment();
                }
                if ((dirtyFlags & 0x2021L) != 0 && data != null) {
                    // read data.foundName
                    dataFoundName = data.getFoundName();
                }
                if ((dirtyFlags & 0x2081L) != 0 && data != null) {
                    // read data.rectificationName
                    dataRectificationName = data.getRectificationName();
                }
                if ((dirtyFlags & 0x2401L) != 0 && data != null) {
                    // read data.rectificationCompletionDate
                    dataRectificationCompletionDate = data.getRectificationCompletionDate();
                }
                if ((dirtyFlags & 0x2041L) != 0 && data != null) {
                    // read data.foundTime
                    dataFoundTime = data.getFoundTime();
                }
                if ((dirtyFlags & 0x2801L) != 0 && data != null) {
                    // read data.rectificationMeasures
                    dataRectificationMeasures = data.getRectificationMeasures();
                }
                if ((dirtyFlags & 0x2011L) != 0 && data != null) {
                    // read data.remark
                    dataRemark = data.getRemark();
                }
                if ((dirtyFlags & 0x2009L) != 0 && data != null) {
                    // read data.sourceName
                    dataSourceName = data.getSourceName();
                }
                if ((dirtyFlags & 0x2201L) != 0 && data != null) {
                    // read data.rectificationProgressStr
                    dataRectificationProgressStr = data.getRectificationProgressStr();
                }
                if ((dirtyFlags & 0x2003L) != 0 && data != null) {
                    // read data.name
                    dataName = data.getName();
                }
                if ((dirtyFlags & 0x2005L) != 0 && data != null) {
                    // read data.dangerDescription
                    dataDangerDescription = data.getDangerDescription();
                }
                if ((dirtyFlags & 0x2101L) != 0 && data != null) {
                    // read data.rectificationDate
                    dataRectificationDate = data.getRectificationDate();
                }
        }
        // Each setText uses the same mask as its matching getter, so a view is written only when
        // its value was read. For example, a remark change alone sets 0x10: 0x10 & 0x2011 is
        // non-zero and every other mask gives 0, so only mboundView4 is updated, with
        // data.getRemark().
        if ((dirtyFlags & 0x2003L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, dataName);
        }
        // mboundView1 to mboundView12 show name, dangerDescription, sourceName, remark, foundName,
        // foundTime, rectificationName, rectificationDate, rectificationProgressStr,
        // rectificationCompletionDate, rectificationMeasures and punishment. This is the same
        // order as flag bits 1 to 12, so view number n is driven by bit n.
        if ((dirtyFlags & 0x2401L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, dataRectificationCompletionDate);
        }
        if ((dirtyFlags & 0x2801L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, dataRectificationMeasures);
        }
        if ((dirtyFlags & 0x3001L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, dataPunishment);
        }
        if ((dirtyFlags & 0x2005L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, dataDangerDescription);
        }
        if ((dirtyFlags & 0x2009L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, dataSourceName);
        }
        if ((dirtyFlags & 0x2011L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, dataRemark);
        }
        if ((dirtyFlags & 0x2021L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, dataFoundName);
        }
        if ((dirtyFlags & 0x2041L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, dataFoundTime);
        }
        if ((dirtyFlags & 0x2081L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, dataRectificationName);
        }
        if ((dirtyFlags & 0x2101L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, dataRectificationDate);
        }
        if ((dirtyFlags & 0x2201L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, dataRectificationProgressStr);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): data.name
        flag 2 (0x4L): data.dangerDescription
        flag 3 (0x8L): data.sourceName
        flag 4 (0x10L): data.remark
        flag 5 (0x20L): data.foundName
        flag 6 (0x40L): data.foundTime
        flag 7 (0x80L): data.rectificationName
        flag 8 (0x100L): data.rectificationDate
        flag 9 (0x200L): data.rectificationProgressStr
        flag 10 (0x400L): data.rectificationCompletionDate
        flag 11 (0x800L): data.rectificationMeasures
        flag 12 (0x1000L): data.punishment
        flag 13 (0x2000L): invalidate all
    flag mapping end*/
}
