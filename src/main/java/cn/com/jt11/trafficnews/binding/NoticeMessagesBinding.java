/*
 * Binds a notice item that shows two message beans, a current one and an older one, each watched
 * for changes through its own observable slot. Setters and change callbacks only set bits in
 * mDirtyFlags and request a rebind. executeBindings later snapshots the bits and rewrites only the
 * text views whose inputs changed. For the old bean, 0x1 means replaced or all properties changed,
 * 0x4 means title and 0x8 means content. For the current bean the matching bits are 0x2, 0x10 and
 * 0x20, and 0x40 comes from invalidateAll. Content values get a trailing newline; titles are used
 * unchanged.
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
import com.zhy.autolayout.AutoRelativeLayout;

/**
 * Shows two message beans in one item. The current bean's content goes to titleText and its title
 * to dateText. The old bean's content goes to secondTitleText and its title to readText.
 */
public class NoticeMessagesBinding extends SafetyNoticeItemBinding {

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
        // Slots 5 to 10 are found by these ids. The root in slot 0 and the four text views in
        // slots 1 to 4 are absent here, and they are the views whose tags the constructor clears.
        sViewsWithIds.put(R.id.notice1, 5);
        sViewsWithIds.put(R.id.img1, 6);
        sViewsWithIds.put(R.id.arrow1, 7);
        sViewsWithIds.put(R.id.notice2, 8);
        sViewsWithIds.put(R.id.img2, 9);
        sViewsWithIds.put(R.id.arrow2, 10);
    }


    public NoticeMessagesBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots, 0 to 10, matching the indices read in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private NoticeMessagesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observable local fields: slot 0 holds the old bean and slot 1 the
        // current bean. The views must follow the superclass parameter order. Several share a
        // type, so a swap would still compile.
        super(bindingComponent, root, 2
                , (ImageView) bindings[7]
                , (ImageView) bindings[10]
                , (TextView) bindings[2]
                , (TextView) bindings[4]
                , (ImageView) bindings[6]
                , (ImageView) bindings[9]
                , (AutoRelativeLayout) bindings[5]
                , (AutoRelativeLayout) bindings[8]
                , (TextView) bindings[1]
                , (TextView) bindings[3]
        );
        this.titleText.setTag(null);
        this.secondTitleText.setTag(null);
        this.mRootLayout = (AutoLinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.dateText.setTag(null);
        this.readText.setTag(null);
        setRootTag(root);
        // Sets 0x40, which every mask in executeBindings includes, so the first pass writes all
        // four texts.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 12: oldMessageBean, 11: messageBean
        if (12 == variableId) {
            // Each id goes to its own setter. An unknown id returns false without touching either
            // bean.
            setOldMessageBean((SafetyMainBean.DataBean.MessageListBean) variable);
        } else if (11 == variableId) {
            setMessageBean((SafetyMainBean.DataBean.MessageListBean) variable);
        } else {
            return false;
        }
        return true;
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
            // Assigning 0x40 alone is enough, because each mask in executeBindings includes that
            // bit.
            mDirtyFlags = 64L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // The slot number, not the object, decides which bean changed. Slot 0 is the old
                // bean and slot 1 the current one, as the two setters register them.
                return onChangePreviousMessage((SafetyMainBean.DataBean.MessageListBean) object, fieldId);
            case 1:
                return onChangeCurrentMessage((SafetyMainBean.DataBean.MessageListBean) object, fieldId);
        }
        return false;
    }

    // field ids: 0 = all properties, 93 = title, 6 = content
    private boolean onChangePreviousMessage(SafetyMainBean.DataBean.MessageListBean oldMessageBean, int fieldId) {
        // Old bean bits: 0x1 for a full change, 0x4 for title and 0x8 for content. Unknown ids
        // return false with nothing marked.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 93) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 6) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCurrentMessage(SafetyMainBean.DataBean.MessageListBean messageBean, int fieldId) {
        // Same scheme for the current bean, shifted to 0x2, 0x10 and 0x20, so the two beans never
        // share a bit.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 93) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == 6) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setMessageBean(@Nullable SafetyMainBean.DataBean.MessageListBean messageBean) {
        // Registers the new bean in slot 1 so its property changes arrive as localFieldId 1. It
        // then marks bit 0x2, notifies variable 11 and schedules a rebind.
        updateRegistration(1, messageBean);
        this.messageBean = messageBean;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public void setOldMessageBean(@Nullable SafetyMainBean.DataBean.MessageListBean oldMessageBean) {
        // Uses slot 0, bit 0x1 and variable id 12, mirroring setMessageBean for the old bean.
        updateRegistration(0, oldMessageBean);
        this.oldMessageBean = oldMessageBean;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshots and clears under the lock, so changes made during the pass set fresh bits for
        // a later pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        SafetyMainBean.DataBean.MessageListBean oldMessageBean = this.oldMessageBean;
        SafetyMainBean.DataBean.MessageListBean messageBean = this.messageBean;
        String oldMessageBeanContentBr = null;
        String oldMessageBeanTitle = null;
        String messageBeanContentBr = null;
        String messageBeanTitle = null;
        // Mask 0x4d is 0x40|0x8|0x4|0x1, covering any event that can change the old bean's texts.
        // 0x49 drops the title bit and 0x45 drops the content bit.
        if ((dirtyFlags & 0x4dL) != 0) {
            if ((dirtyFlags & 0x49L) != 0) {
                // Java string concatenation turns a null bean or null content into the text null
                // followed by a newline, so this value is never null once computed.
                oldMessageBeanContentBr = (oldMessageBean != null ? oldMessageBean.getContent() : null) + "\n";
            }
            if ((dirtyFlags & 0x45L) != 0) {
                if (oldMessageBean != null) {
                    oldMessageBeanTitle = oldMessageBean.getTitle();
                }
            }
        }
        // Mask 0x72 is 0x40|0x20|0x10|0x2 for the current bean. 0x62 selects its content and 0x52
        // selects its title.
        if ((dirtyFlags & 0x72L) != 0) {
            if ((dirtyFlags & 0x62L) != 0) {
                messageBeanContentBr = (messageBean != null ? messageBean.getContent() : null) + "\n";
            }
            if ((dirtyFlags & 0x52L) != 0) {
                if (messageBean != null) {
                    messageBeanTitle = messageBean.getTitle();
                }
            }
        }
        // Example: the current bean's title changes and sets 0x10. 0x10 & 0x62 = 0, so titleText
        // is left alone, while 0x10 & 0x52 = 0x10, so dateText is rewritten.
        if ((dirtyFlags & 0x62L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, messageBeanContentBr);
        }
        // Each view is written under the same mask its value was computed under. A view whose read
        // was skipped is therefore never given a value left at null.
        if ((dirtyFlags & 0x49L) != 0) {
            TextViewBindingAdapter.setText(this.secondTitleText, oldMessageBeanContentBr);
        }
        if ((dirtyFlags & 0x52L) != 0) {
            TextViewBindingAdapter.setText(this.dateText, messageBeanTitle);
        }
        if ((dirtyFlags & 0x45L) != 0) {
            TextViewBindingAdapter.setText(this.readText, oldMessageBeanTitle);
        }
    }

}
