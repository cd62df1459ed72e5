/*
 * Maps the item's views into a nine-slot bindings array, keeps the root and the content text view,
 * and passes the other seven views to the abstract superclass. Only the content text is bound. It
 * follows the bean given to setContent and, through observable slot 0, the changes that bean
 * reports. Dirty bits collect under the instance lock, and executeBindings turns any pending bit
 * into one getContent read and one setText.
 */
package cn.com.jt11.trafficnews.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.plugins.safety.bean.SupervisedCheckDetailBean;
import cn.com.jt11.trafficnews.plugins.safety.view.FilletImageView;

import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

/**
 * 安全管理首页，监督检查记录，确认检查结果item
 *
 * @Packate cn.com.jt11.trafficnews.binding
 */
public class SupervisedCheckAddContentItemBindingImpl extends SupervisedCheckAddContentItemBinding {

    @androidx.annotation.Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes;
    @androidx.annotation.Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        includes = null;
        viewsWithIds = new SparseIntArray();
        // Ids map to slots 2 to 8. Slot 0 is the root, and slot 1 (the content text view) has no
        // entry here, so mapBindings finds it by its layout tag.
        viewsWithIds.put(R.id.qualified, 2);
        viewsWithIds.put(R.id.qualified_img, 3);
        viewsWithIds.put(R.id.unqualified, 4);
        viewsWithIds.put(R.id.unqualified_img, 5);
        viewsWithIds.put(R.id.img, 6);
        viewsWithIds.put(R.id.photo, 7);
        viewsWithIds.put(R.id.photo_delete, 8);
    }

    // views
    @androidx.annotation.NonNull
    private final AutoLinearLayout rootLayout;
    @androidx.annotation.NonNull
    private final TextView contentText;

    /**
     * Starts with all bits set, and the constructor's invalidateAll sets it to 0x4. setContent and
     * field id 0 set 0x1, and field id 6 sets 0x2.
     */
    private long dirtyFlags = -1L;

    public SupervisedCheckAddContentItemBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, includes, viewsWithIds));
    }

    private SupervisedCheckAddContentItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reserves one observable slot and passes the views in the superclass's parameter order:
        // img, photo and photo_delete, then the qualified and unqualified pairs.
        super(bindingComponent, root, 1
                , (AutoRelativeLayout) bindings[6]
                , (FilletImageView) bindings[7]
                , (ImageView) bindings[8]
                , (AutoLinearLayout) bindings[2]
                , (ImageView) bindings[3]
                , (AutoLinearLayout) bindings[4]
                , (ImageView) bindings[5]
        );
        this.rootLayout = (AutoLinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentText = (TextView) bindings[1];
        this.contentText.setTag(null);
        setRootTag(root);
        // Schedules the first pass, so the text is written even if setContent is never called; in
        // that case it is empty.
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
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // Any variable id other than this one returns false and is ignored.
        if (10 == variableId) {
            setContent((cn.com.jt11.trafficnews.plugins.safety.bean.SupervisedCheckDetailBean.DataBean.HsupervisionCheckContentVOListBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setContent(@androidx.annotation.Nullable cn.com.jt11.trafficnews.plugins.safety.bean.SupervisedCheckDetailBean.DataBean.HsupervisionCheckContentVOListBean Content) {
        // Moves observation in slot 0 to the new bean before storing the field, so that later
        // changes on the new bean mark the view dirty.
        updateRegistration(0, Content);
        this.content = Content;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Notifies this binding's listeners that the variable changed, then schedules a pass
        // instead of writing the view now.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeContent((SupervisedCheckDetailBean.DataBean.HsupervisionCheckContentVOListBean) object, fieldId);
        }
        return false;
    }

    // marks the views bound to the changed property of the content as dirty
    private boolean onChangeContent(SupervisedCheckDetailBean.DataBean.HsupervisionCheckContentVOListBean Content, int fieldId) {
        // Example: field id 6 ORs in 0x2, and at the next pass 0x2 & 0x7 is non-zero, so
        // getContent is read again. Other ids return false and leave the view as it is.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 6) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags in one locked block, so bits set during the pass survive
        // for the next one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        cn.com.jt11.trafficnews.plugins.safety.bean.SupervisedCheckDetailBean.DataBean.HsupervisionCheckContentVOListBean content = this.content;
        java.lang.String contentContent = null;
        if ((dirtyFlags & 0x7L) != 0) {


            // A null bean leaves contentContent null, which empties the text view.
            if (content != null) {
                // read content.content
                contentContent = content.getContent();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentText, contentContent);
        }
    }
}
