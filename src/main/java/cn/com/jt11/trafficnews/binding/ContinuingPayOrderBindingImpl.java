/*
 * Fills a layout of 25 views and keeps the root and three text views for itself, which show the
 * bean data's subsystem name, industry name and student name. The other 21 views go to the base
 * class. A bean arrives through setBean or setVariable, and each change is recorded as a bit in
 * dirtyFlags. executeBindings later copies and clears those bits and refreshes only the text views
 * whose masks match. Both the bean and its data object are observed, so property events from
 * either reach onFieldChange, which sets more bits and asks for another pass. Every update to
 * dirtyFlags after construction happens under a lock on this instance.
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

import com.zhy.autolayout.AutoRelativeLayout;

public  class ContinuingPayOrderBindingImpl extends ContinuingPayOrderBinding   {

    /**
     * No included layouts, so mapBindings binds nothing from other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 4 to 24 of the mapped array belong to views found by id. Slots 0 to 3 are the root
        // and the three bound text views, so the numbers here must not reuse them.
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.back, 5);
        sViewsWithIds.put(R.id.start_time, 6);
        sViewsWithIds.put(R.id.start_time_text, 7);
        sViewsWithIds.put(R.id.duration, 8);
        sViewsWithIds.put(R.id.recyclerview, 9);
        sViewsWithIds.put(R.id.end_time_text, 10);
        sViewsWithIds.put(R.id.original_price, 11);
        sViewsWithIds.put(R.id.favorable, 12);
        sViewsWithIds.put(R.id.pay_money, 13);
        sViewsWithIds.put(R.id.yes, 14);
        sViewsWithIds.put(R.id.no, 15);
        sViewsWithIds.put(R.id.invoice, 16);
        sViewsWithIds.put(R.id.invoice_text, 17);
        sViewsWithIds.put(R.id.next, 18);
        sViewsWithIds.put(R.id.wx_pay, 19);
        sViewsWithIds.put(R.id.wx_icon, 20);
        sViewsWithIds.put(R.id.wx_select, 21);
        sViewsWithIds.put(R.id.pay_button, 22);
        sViewsWithIds.put(R.id.loading, 23);
        sViewsWithIds.put(R.id.multi, 24);
    }
    // views
    @NonNull
    private final AutoRelativeLayout rootLayout;
    @NonNull
    private final TextView subsystemNameText;
    @NonNull
    private final TextView industryNameText;
    @NonNull
    private final TextView studentNameText;

    // dirty flags of pending bindings, see the flag mapping below
    private long dirtyFlags = -1L;

    public ContinuingPayOrderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 25 sizes the array that mapBindings fills; it is one more than the highest
        // slot, 24.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25,
                sIncludes, sViewsWithIds));
    }
    private ContinuingPayOrderBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindingsBuff) {
        // The 2 is the number of observed local fields: slot 0 holds the bean and slot 1 its data
        // object, matching the cases in onFieldChange. The casts must follow the base
        // constructor's parameter order, because several views share a type and a swap would still
        // compile.
        super(bindingComponent, root, 2,
                (android.widget.ImageButton) bindingsBuff[5]
                ,(com.zhy.autolayout.AutoLinearLayout) bindingsBuff[8]
                ,(android.widget.TextView) bindingsBuff[14]
                ,(android.widget.TextView) bindingsBuff[13]
                ,(com.zhy.autolayout.AutoLinearLayout) bindingsBuff[6]
                ,(android.widget.TextView) bindingsBuff[7]
                ,(android.widget.ImageView) bindingsBuff[23]
                ,(cn.com.jt11.trafficnews.plugins.user.utils.MultiStateView) bindingsBuff[24]
                ,(android.widget.ImageView) bindingsBuff[18]
                ,(android.widget.TextView) bindingsBuff[15]
                ,(android.widget.TextView) bindingsBuff[11]
                ,(android.widget.Button) bindingsBuff[22]
                ,(android.widget.TextView) bindingsBuff[10]
                ,(androidx.recyclerview.widget.RecyclerView) bindingsBuff[9]
                ,(com.zhy.autolayout.AutoLinearLayout) bindingsBuff[16]
                ,(android.widget.TextView) bindingsBuff[12]
                ,(com.zhy.autolayout.AutoRelativeLayout) bindingsBuff[4]
                ,(android.widget.ImageView) bindingsBuff[20]
                ,(com.zhy.autolayout.AutoRelativeLayout) bindingsBuff[19]
                ,(android.widget.ImageView) bindingsBuff[21]
                ,(android.widget.TextView) bindingsBuff[17]
                );
        this.rootLayout = (com.zhy.autolayout.AutoRelativeLayout) bindingsBuff[0];
        // Clears the tag that marked this view for mapping.
        this.rootLayout.setTag(null);
        this.subsystemNameText = (android.widget.TextView) bindingsBuff[1];
        this.subsystemNameText.setTag(null);
        this.industryNameText = (android.widget.TextView) bindingsBuff[2];
        this.industryNameText.setTag(null);
        this.studentNameText = (android.widget.TextView) bindingsBuff[3];
        this.studentNameText.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Before this call dirtyFlags is -1, with every bit set. It is now set to 0x20, so the
        // first executeBindings refreshes all three text views even though no bean has been set.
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
        // Id 10 is the only variable this layout accepts; any other id changes nothing and returns
        // false.
        if (10 == variableId) {
            setBean((cn.com.jt11.trafficnews.plugins.study.data.bean.wxpay.ContinuingPayOrderBean) variable);
        }
        else  {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setBean(@Nullable cn.com.jt11.trafficnews.plugins.study.data.bean.wxpay.ContinuingPayOrderBean bean) {
        // Moves the slot 0 observer from the previous bean to this one, so events on the old bean
        // stop marking this binding dirty; a null bean simply drops the observer.
        updateRegistration(0, bean);
        this.bean = bean;
        synchronized(this) {
            // Flag 0x1 is in all three text masks, so a new bean refreshes every text view.
            dirtyFlags |= 0x1L;
        }
        // Notifies listeners of this binding that property 10, the same id setVariable accepts,
        // has changed.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the invalidate-all bit 0x20, means a pass is still due.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns instead of ORing, because 0x20 alone is in every mask and older bits would
            // add nothing.
            dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * Handles events from the bean in slot 0. Id 0 marks the whole bean dirty and id 10 marks only
     * its data. Other ids return false, so no rebind is requested.
     */
    private boolean onChangeOrder(cn.com.jt11.trafficnews.plugins.study.data.bean.wxpay.ContinuingPayOrderBean Order, int fieldId) {
        // 0: any property changed
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        // 10: data
        else if (fieldId == 10) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles events from the data object in slot 1. A whole-object change sets 0x2, which is in
     * every text mask, while each named property sets only its own bit. For example, id 35 sets
     * 0x8, and only the industry name mask 0x2b contains that bit.
     */
    private boolean onChangeOrderData(cn.com.jt11.trafficnews.plugins.study.data.bean.wxpay.ContinuingPayOrderBean.DataBean OrderData, int fieldId) {
        // 0: any property changed
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        // 92: subsystemName
        else if (fieldId == 92) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        // 35: industryName
        else if (fieldId == 35) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        // 90: studentName
        else if (fieldId == 90) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot number picks the handler and so the cast; slot 0 holds the bean and slot 1 its
        // data, as registered in setBean and executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeOrder((cn.com.jt11.trafficnews.plugins.study.data.bean.wxpay.ContinuingPayOrderBean) object, fieldId);
            case 1 :
                return onChangeOrderData((cn.com.jt11.trafficnews.plugins.study.data.bean.wxpay.ContinuingPayOrderBean.DataBean) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags in one locked step, so a change that lands while views
            // are being updated sets fresh bits for the next pass and is not lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        cn.com.jt11.trafficnews.plugins.study.data.bean.wxpay.ContinuingPayOrderBean bean = this.bean;
        java.lang.String beanDataSubsystemName = null;
        java.lang.String beanDataStudentName = null;
        cn.com.jt11.trafficnews.plugins.study.data.bean.wxpay.ContinuingPayOrderBean.DataBean beanData = null;
        java.lang.String beanDataIndustryName = null;

        // 0x3f is the union of all six flags, so this block runs on any pending change.
        if ((dirtyFlags & 0x3fL) != 0) {



                // A null bean leaves beanData null, which clears the slot 1 registration below.
                if (bean != null) {
                    // read bean.data
                    beanData = bean.getData();
                }
                // Re-registers slot 1 on every pass because the bean may now return a different
                // data object or null; without this, events on a new data object would go unseen.
                updateRegistration(1, beanData);


                // 0x27 is 0x20, 0x4, 0x2 and 0x1, so the subsystem name is read when everything,
                // the bean, its data or that property changed. With a null bean or null data the
                // string stays null.
                if ((dirtyFlags & 0x27L) != 0 && beanData != null) {
                    // read bean.data.subsystemName
                    beanDataSubsystemName = beanData.getSubsystemName();
                }
                if ((dirtyFlags & 0x33L) != 0 && beanData != null) {
                    // read bean.data.studentName
                    beanDataStudentName = beanData.getStudentName();
                }
                if ((dirtyFlags & 0x2bL) != 0 && beanData != null) {
                    // read bean.data.industryName
                    beanDataIndustryName = beanData.getIndustryName();
                }
        }
        // Example: a studentName event sets only 0x10. Both 0x10 & 0x27 and 0x10 & 0x2b are 0, so
        // this update and the next are skipped, and only the student name is set by the 0x33 test
        // below.
        if ((dirtyFlags & 0x27L) != 0) {

            // A null name is passed through, leaving the view with no text.
            TextViewBindingAdapter.setText(this.subsystemNameText, beanDataSubsystemName);
        }
        if ((dirtyFlags & 0x2bL) != 0) {

            TextViewBindingAdapter.setText(this.industryNameText, beanDataIndustryName);
        }
        if ((dirtyFlags & 0x33L) != 0) {

            TextViewBindingAdapter.setText(this.studentNameText, beanDataStudentName);
        }
    }
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): bean.data
        flag 2 (0x4L): bean.data.subsystemName
        flag 3 (0x8L): bean.data.industryName
        flag 4 (0x10L): bean.data.studentName
        flag 5 (0x20L): null
    flag mapping end*/
}
