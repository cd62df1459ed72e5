/*
 * Fills a safety message row from a ListBean. setBean stores the bean and marks bit 0x1, and
 * invalidateAll marks bit 0x2. When either bit is set, executeBindings reads content, belong date
 * and title from the bean and writes all three into their text views together. The bean is not
 * registered as an observed field and onFieldChange always returns false, so edits to the bean's
 * own properties appear only after setBean or invalidateAll runs again.
 */
package cn.com.jt11.trafficnews.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.plugins.safety.bean.SafeMessageBean;

import com.zhy.autolayout.AutoLinearLayout;

public class SafeMessageItemBindingImpl extends SafeMessageItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Only the two image views are found by id, at slots 4 and 5. The text views in slots 1–3
        // are found through their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img1, 4);
        sViewsWithIds.put(R.id.arrow1, 5);
    }

    private long mDirtyFlags = -1L;
    @NonNull
    private final AutoLinearLayout root;

    public SafeMessageItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // 6 slots: the root at 0, the three text views at 1–3 and the two images at 4–5.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds));
    }
    private SafeMessageItemBindingImpl(DataBindingComponent bindingComponent, View view, Object[] objects) {
        // Zero observed local fields, which matches onFieldChange always returning false. The
        // casts follow the parent's parameter order.
        super(bindingComponent, view, 0
                , (android.widget.ImageView) objects[5]
                , (android.widget.TextView) objects[3]
                , (android.widget.ImageView) objects[4]
                , (android.widget.TextView) objects[2]
                , (android.widget.TextView) objects[1]
        );
        // Clears the tags that mapBindings matched on the root and on the three bound text views.
        this.contentText.setTag(null);
        this.root = (AutoLinearLayout) objects[0];
        this.root.setTag(null);
        this.dateText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 10 is accepted, and its value is cast to ListBean. Other ids return false.
        if (10 == variableId) {
            setBean((SafeMessageBean.DataBean.ListBean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment drops a pending 0x1, which does no harm because the 0x3 mask in
            // executeBindings covers both bits.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setBean(@Nullable SafeMessageBean.DataBean.ListBean Bean) {
        this.bean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners on this binding learn that property 10 changed, and requestRebind then
        // schedules executeBindings.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Takes the snapshot and clears the flags under the lock, so a setBean that arrives
            // during the pass sets a bit for the next pass.
            mDirtyFlags = 0;
        }
        java.lang.String jtStringIntoTextViewBeanContent = null;
        java.lang.String jtStringIntoTextViewBeanBelongDate = null;
        java.lang.String jtStringIntoTextViewBeanTitle = null;
        cn.com.jt11.trafficnews.plugins.safety.bean.SafeMessageBean.DataBean.ListBean bean = this.bean;

        if ((dirtyFlags & 0x3L) != 0) {


                // With a null bean all three strings stay null, so the views are set to null text
                // rather than keeping the previous row's values.
                if (bean != null) {
                    // read bean.content
                    jtStringIntoTextViewBeanContent = bean.getContent();
                    // read bean.belongDate
                    jtStringIntoTextViewBeanBelongDate = bean.getBelongDate();
                    // read bean.title
                    jtStringIntoTextViewBeanTitle = bean.getTitle();
                }
        }
        // Uses the same 0x3 test as the reads: all three views are rewritten together, even when
        // only one value changed.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.contentText, jtStringIntoTextViewBeanContent);
            TextViewBindingAdapter.setText(this.dateText, jtStringIntoTextViewBeanBelongDate);
            TextViewBindingAdapter.setText(this.titleText, jtStringIntoTextViewBeanTitle);
        }
    }
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): null
    flag mapping end*/
}
