/*
 * Binds the supervised-check detail screen. Seven text views show strings read from the DataBean
 * passed to setData, and ten views found by id go to the SupervisedCheckDetailActivityBinding
 * superclass. The bean sits in observable slot 0, so onChangeData turns each recognised field id
 * into its own dirty bit. executeBindings snapshots the bits and re-reads a getter and rewrites
 * its view only when that view's mask overlaps them. A single field change therefore touches one
 * view, while setData or invalidateAll refresh all seven.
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
import cn.com.jt11.trafficnews.plugins.safety.bean.SupervisedCheckDetailBean;
import cn.com.jt11.trafficnews.plugins.safety.view.FilletImageView;
import cn.com.jt11.trafficnews.plugins.user.utils.MultiStateView;

import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

/**
 * 监督检查记录内容
 *
 * @Packate cn.com.jt11.trafficnews.binding
 */
public class SupervisedCheckDetailBindingImpl extends SupervisedCheckDetailActivityBinding {

    @androidx.annotation.Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes;
    @androidx.annotation.Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        includes = null;
        viewsWithIds = new SparseIntArray();
        // Ids take slots 8 to 17. Slots 1 to 7 hold the bound text views, found by their layout
        // tags, and slot 0 is the root, making 18 in all.
        viewsWithIds.put(R.id.toolbar, 8);
        viewsWithIds.put(R.id.back, 9);
        viewsWithIds.put(R.id.participants, 10);
        viewsWithIds.put(R.id.check_recyclerview, 11);
        viewsWithIds.put(R.id.check_signature, 12);
        viewsWithIds.put(R.id.review_signature, 13);
        viewsWithIds.put(R.id.bottom, 14);
        viewsWithIds.put(R.id.delete, 15);
        viewsWithIds.put(R.id.loading, 16);
        viewsWithIds.put(R.id.multi, 17);
    }

    // views
    @androidx.annotation.NonNull
    private final AutoRelativeLayout rootLayout;
    @androidx.annotation.NonNull
    private final TextView departmentName;
    @androidx.annotation.NonNull
    private final TextView manageUserName;
    @androidx.annotation.NonNull
    private final TextView baseInfoContent;
    @androidx.annotation.NonNull
    private final TextView findProblem;
    @androidx.annotation.NonNull
    private final TextView handleOpinion;
    @androidx.annotation.NonNull
    private final TextView rectificationResult;
    @androidx.annotation.NonNull
    private final TextView reviewDate;

    /**
     * Bit layout: 0x1 comes from setData or field id 0, 0x2 to 0x80 are one bit per recognised
     * field id, and 0x100 comes from invalidateAll. All bits are set until the constructor's
     * invalidateAll sets it to 0x100.
     */
    private long dirtyFlags = -1L;

    public SupervisedCheckDetailBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, includes, viewsWithIds));
    }

    private SupervisedCheckDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reserves one observable slot for the bean. The ten id-mapped views are passed in the
        // superclass's parameter order, not slot order: back (slot 9) comes first and toolbar
        // (slot 8) comes last.
        super(bindingComponent, root, 1
                , (ImageButton) bindings[9]
                , (AutoLinearLayout) bindings[14]
                , (RecyclerView) bindings[11]
                , (FilletImageView) bindings[12]
                , (TextView) bindings[15]
                , (ImageView) bindings[16]
                , (MultiStateView) bindings[17]
                , (TextView) bindings[10]
                , (FilletImageView) bindings[13]
                , (AutoRelativeLayout) bindings[8]
        );
        this.rootLayout = (AutoRelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Slots 1 to 7 map to the seven text views in the same order as the bits 0x2 to 0x80 that
        // executeBindings tests for them.
        this.departmentName = (TextView) bindings[1];
        this.departmentName.setTag(null);
        this.manageUserName = (TextView) bindings[2];
        this.manageUserName.setTag(null);
        this.baseInfoContent = (TextView) bindings[3];
        this.baseInfoContent.setTag(null);
        this.findProblem = (TextView) bindings[4];
        this.findProblem.setTag(null);
        this.handleOpinion = (TextView) bindings[5];
        this.handleOpinion.setTag(null);
        this.rectificationResult = (TextView) bindings[6];
        this.rectificationResult.setTag(null);
        this.reviewDate = (TextView) bindings[7];
        this.reviewDate.setTag(null);
        // Links the root to this binding and schedules the first pass, which writes all seven
        // views; they stay empty while no bean is set.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x100 is part of every view's mask, so a full invalidate rewrites all seven text
            // views.
            dirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // Only this variable id is handled; any other id returns false.
        if (10 == variableId) {
            setData((cn.com.jt11.trafficnews.plugins.safety.bean.SupervisedCheckDetailBean.DataBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setData(@androidx.annotation.Nullable cn.com.jt11.trafficnews.plugins.safety.bean.SupervisedCheckDetailBean.DataBean Data) {
        // Moves change tracking to the new bean before storing it. The 0x1 bit set below is in
        // every view's mask, so replacing the bean refreshes every text.
        updateRegistration(0, Data);
        this.data = Data;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeData((SupervisedCheckDetailBean.DataBean) object, fieldId);
        }
        return false;
    }

    // marks the views bound to the changed property of the data as dirty
    private boolean onChangeData(SupervisedCheckDetailBean.DataBean Data, int fieldId) {
        // Each recognised id maps to one bit: 14 to 0x2, 43 to 0x4, 2 to 0x8, 21 to 0x10, 27 to
        // 0x20, 76 to 0x40 and 83 to 0x80, while 0 sets 0x1. Any other id returns false and leaves
        // the views as they are.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 14) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 43) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 2) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 21) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == 27) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        } else if (fieldId == 76) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        } else if (fieldId == 83) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Takes and clears the bits together under the lock, so updates that arrive during
            // this pass are not lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        cn.com.jt11.trafficnews.plugins.safety.bean.SupervisedCheckDetailBean.DataBean data = this.data;
        java.lang.String handleOpinionS = null;
        java.lang.String fineProblemS = null;
        java.lang.String departMentNameS = null;
        java.lang.String manageUserNameS = null;
        java.lang.String baseInfoContentS = null;
        java.lang.String reviewDateS = null;
        java.lang.String checkResultsS = null;
        // 0x1ff covers all nine bits. Inside, each getter runs only when its view's mask matches,
        // so a pass triggered by one field reads just one value.
        if ((dirtyFlags & 0x1ffL) != 0) {
            if ((dirtyFlags & 0x103L) != 0) {
                // A null bean leaves each string null, so the matching views are set to empty
                // text.
                if (data != null) {
                    // read data.departmentName
                    departMentNameS = data.getDepartmentName();
                }
            }
            if ((dirtyFlags & 0x121L) != 0) {
                if (data != null) {
                    // read data.handleOpinion
                    handleOpinionS = data.getHandleOpinion();
                }
            }
            // Worked example: a change with field id 21 sets 0x10. 0x10 & 0x103 is zero, so
            // departmentName is skipped; only the 0x111 mask matches, so getFindProblem alone is
            // called and findProblem alone is rewritten.
            if ((dirtyFlags & 0x111L) != 0) {
                if (data != null) {
                    // read data.findProblem
                    fineProblemS = data.getFindProblem();
                }
            }
            if ((dirtyFlags & 0x109L) != 0) {
                if (data != null) {
                    // read data.baseInfoContent
                    baseInfoContentS = data.getBaseInfoContent();
                }
            }
            if ((dirtyFlags & 0x181L) != 0) {
                if (data != null) {
                    // read data.reviewDate
                    reviewDateS = data.getReviewDate();
                }
            }
            if ((dirtyFlags & 0x105L) != 0) {
                if (data != null) {
                    // read data.manageUserName
                    manageUserNameS = data.getManageUserName();
                }
            }
            // The rectificationResult value is kept in checkResultsS, which the 0x141 write below
            // uses.
            if ((dirtyFlags & 0x141L) != 0) {
                if (data != null) {
                    // read data.rectificationResult
                    checkResultsS = data.getRectificationResult();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x103L) != 0) {
            // Each write uses the same mask as its read above, so a view is rewritten exactly when
            // its value was re-read. A view whose value was not re-read keeps its current text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.departmentName, departMentNameS);
        }
        if ((dirtyFlags & 0x105L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.manageUserName, manageUserNameS);
        }
        if ((dirtyFlags & 0x109L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.baseInfoContent, baseInfoContentS);
        }
        if ((dirtyFlags & 0x111L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.findProblem, fineProblemS);
        }
        if ((dirtyFlags & 0x121L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.handleOpinion, handleOpinionS);
        }
        if ((dirtyFlags & 0x141L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rectificationResult, checkResultsS);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            // reviewDate responds to its own bit 0x80 plus the shared 0x1 and 0x100.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.reviewDate, reviewDateS);
        }
    }
}
