/*
 * Binds one meeting list row. A ListBean item supplies place, meeting time, category name and
 * subject strings, which are written into three private TextViews and the parent's countTextView.
 * setItem registers the item in observed slot 0 and marks bit 0x1. Property changes on that item
 * come back through onFieldChange and onBeanFieldChange, each setting one bit. executeBindings
 * then takes a snapshot of the bits, clears them and refreshes only the views whose mask overlaps
 * the snapshot. invalidateAll uses bit 0x20, which every mask includes, to force a full refresh.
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

public class MeetingItemBindingImpl extends MeetingRecycleListItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Ten ids map to slots 5–14. Slots 1–4 are not in this table, so mapBindings fills them
        // from the binding tags on the four text views that carry expressions.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.time, 5);
        sViewsWithIds.put(R.id.type, 6);
        sViewsWithIds.put(R.id.location, 7);
        sViewsWithIds.put(R.id.join, 8);
        sViewsWithIds.put(R.id.layout, 9);
        sViewsWithIds.put(R.id.detail, 10);
        sViewsWithIds.put(R.id.layout2, 11);
        sViewsWithIds.put(R.id.photo, 12);
        sViewsWithIds.put(R.id.sign, 13);
        sViewsWithIds.put(R.id.status, 14);
    }

    private long mDirtyFlags = -1L;
    @NonNull
    private final AutoRelativeLayout root;
    @NonNull
    private final TextView timeText;
    @NonNull
    private final TextView typeText;
    @NonNull
    private final TextView locationText;

    public MeetingItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // 15 slots: the root at 0, the tagged text views at 1–4 and the id views at 5–14.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 15, sIncludes, sViewsWithIds));
    }
    private MeetingItemBindingImpl(DataBindingComponent bindingComponent, View view, Object[] objects) {
        // The 1 tells the parent that one local field is observed, namely slot 0, which setItem
        // registers. The casts follow the parent constructor's parameter order, not slot order.
        super(bindingComponent, view, 1
                , (android.widget.TextView) objects[10]
                , (android.widget.TextView) objects[8]
                , (com.zhy.autolayout.AutoLinearLayout) objects[9]
                , (com.zhy.autolayout.AutoLinearLayout) objects[11]
                , (com.zhy.autolayout.AutoLinearLayout) objects[7]
                , (android.widget.TextView) objects[12]
                , (android.widget.TextView) objects[13]
                , (android.widget.ImageView) objects[14]
                , (com.zhy.autolayout.AutoLinearLayout) objects[5]
                , (android.widget.TextView) objects[1]
                , (com.zhy.autolayout.AutoLinearLayout) objects[6]
        );
        this.root = (AutoRelativeLayout) objects[0];
        this.root.setTag(null);
        // Each setTag(null) clears the binding tag that mapBindings used to find this view.
        this.timeText = (TextView) objects[2];
        this.timeText.setTag(null);
        this.typeText = (TextView) objects[3];
        this.typeText.setTag(null);
        this.locationText = (TextView) objects[4];
        this.locationText.setTag(null);
        // countTextView belongs to the parent and receives the item's subject in executeBindings.
        // Its tag is cleared the same way as the others.
        this.countTextView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 10 is accepted, and the value is cast to ListBean, so another type
        // under that id throws ClassCastException. Any other id returns false.
        if (10 == variableId) {
            setItem((cn.com.jt11.trafficnews.plugins.safety.bean.MeetingBean.DataBean.ListBean) variable);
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
            // Bit 0x20 is in all four text masks, so plain assignment loses nothing: the next pass
            // rewrites every view.
            mDirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is ever registered, so any other localFieldId reports no change.
        switch (localFieldId) {
            case 0 :
                return onBeanFieldChange((cn.com.jt11.trafficnews.plugins.safety.bean.MeetingBean.DataBean.ListBean) object, fieldId);
        }
        return false;
    }
    private boolean onBeanFieldChange(cn.com.jt11.trafficnews.plugins.safety.bean.MeetingBean.DataBean.ListBean Bean, int fieldId) {
        // Each recognised fieldId sets one bit and returns true to request a rebind; an unknown id
        // returns false and schedules nothing. fieldId 0 sets 0x1, the same bit that setItem uses,
        // so every view refreshes. fieldId 49, by contrast, sets 0x4, which appears only in mask
        // 0x25, so only timeText is rewritten.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 91) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 49) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 4) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 60) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setItem(@Nullable cn.com.jt11.trafficnews.plugins.safety.bean.MeetingBean.DataBean.ListBean Item) {
        // updateRegistration moves the observation in slot 0 from the previous item to this one,
        // so later changes on the old item no longer reach onFieldChange. A null item just drops
        // the registration.
        updateRegistration(0, Item);
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners on this binding that variable 10 changed, before the rebind is
        // requested.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means that bits set while views are being
            // updated survive for the following pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String jtStringIntoTextViewItemPlace = null;
        java.lang.String jtStringIntoTextViewItemMettingTime = null;
        java.lang.String jtStringIntoTextViewItemCategoryName = null;
        java.lang.String jtStringIntoTextViewItemSubject = null;
        cn.com.jt11.trafficnews.plugins.safety.bean.MeetingBean.DataBean.ListBean item = this.item;

        // 0x3f is the union of all six bits. When none of them is set, every read is skipped.
        if ((dirtyFlags & 0x3fL) != 0) {


            // Mask 0x31 is 0x20 | 0x10 | 0x1, so a full invalidation, fieldId 60 or a new item
            // makes the place be read again. A null item leaves the string null.
            if ((dirtyFlags & 0x31L) != 0) {
                if (item != null) {
                    // read item.place
                    jtStringIntoTextViewItemPlace = item.getPlace();
                }
            }
            if ((dirtyFlags & 0x25L) != 0) {
                if (item != null) {
                    // read item.mettingTime
                    jtStringIntoTextViewItemMettingTime = item.getMettingTime();
                }
            }
            if ((dirtyFlags & 0x29L) != 0) {
                if (item != null) {
                    // read item.categoryName
                    jtStringIntoTextViewItemCategoryName = item.getCategoryName();
                }
            }
            if ((dirtyFlags & 0x23L) != 0) {
                if (item != null) {
                    // read item.subject
                    jtStringIntoTextViewItemSubject = item.getSubject();
                }
            }
        }
        // Each write uses the same mask as its read, so a view is written only when its string was
        // just computed. With a null item the views receive null text.
        if ((dirtyFlags & 0x25L) != 0) {

            TextViewBindingAdapter.setText(this.timeText, jtStringIntoTextViewItemMettingTime);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            TextViewBindingAdapter.setText(this.typeText, jtStringIntoTextViewItemCategoryName);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            TextViewBindingAdapter.setText(this.locationText, jtStringIntoTextViewItemPlace);
        }
        if ((dirtyFlags & 0x23L) != 0) {

            // countTextView shows the subject under mask 0x23, which includes bit 0x2, the bit
            // that fieldId 91 sets.
            TextViewBindingAdapter.setText(this.countTextView, jtStringIntoTextViewItemSubject);
        }
    }
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): item.place
        flag 2 (0x4L): item.mettingTime
        flag 3 (0x8L): item.categoryName
        flag 4 (0x10L): item.subject
        flag 5 (0x20L): null
    flag mapping end*/
}
