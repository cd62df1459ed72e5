/*
 * Fills a meeting detail screen from a MeetingDetailBean.DataBean. The constructor maps the
 * inflated layout into a 32-slot array, passes the id-only views to the parent class and keeps the
 * views it writes to as private fields. setData, or setVariable with id 10, registers the bean as
 * observable slot 0 and marks it dirty; property changes on that bean then come back through
 * onFieldChange, and each one sets its own bit of mDirtyFlags. executeBindings takes and clears
 * that mask and rewrites only the views whose bits are set, so a single changed property touches
 * only its own views. The dirty mask is changed under a lock on the binding itself.
 */
package cn.com.jt11.trafficnews.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.plugins.safety.bean.MeetingDetailBean;
import cn.com.jt11.trafficnews.plugins.safety.view.MeetingExpandableTextView;
import cn.com.jt11.trafficnews.plugins.user.utils.MultiStateView;
import cn.com.jt11.trafficnews.view.ShadowLayout;

import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public class MeetingDetailBinding extends ActivityMeetingDetailBinding {

    /**
     * 绑定变量控件id集合
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 15 to 31 of the bindings array. These views are found by id and
     * handed to the parent constructor, while slots 0 to 14 hold the views this class writes to.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 15);
        sViewsWithIds.put(R.id.back, 16);
        sViewsWithIds.put(R.id.scrollview, 17);
        sViewsWithIds.put(R.id.status, 18);
        sViewsWithIds.put(R.id.expand_text_view, 19);
        sViewsWithIds.put(R.id.expandable_text, 20);
        sViewsWithIds.put(R.id.text_layout, 21);
        sViewsWithIds.put(R.id.expand_expansion, 22);
        sViewsWithIds.put(R.id.expand_collapse, 23);
        sViewsWithIds.put(R.id.annex_layout, 24);
        sViewsWithIds.put(R.id.annex_recyclerview, 25);
        sViewsWithIds.put(R.id.photo_layout, 26);
        sViewsWithIds.put(R.id.photo_recyclerview, 27);
        sViewsWithIds.put(R.id.bottom_toolbar, 28);
        sViewsWithIds.put(R.id.sign, 29);
        sViewsWithIds.put(R.id.loading, 30);
        sViewsWithIds.put(R.id.multi, 31);
    }

    /**
     * Slots 0 to 14 of the bindings array: the root layout and the fourteen views that
     * executeBindings writes text or visibility into.
     */
    @NonNull
    private final AutoRelativeLayout rootLayout;
    @NonNull
    private final TextView categoryNameText;
    @NonNull
    private final TextView recorderText;
    @NonNull
    private final AutoLinearLayout firstInfoLayout;
    @NonNull
    private final TextView presenterText;
    @NonNull
    private final AutoLinearLayout secondInfoLayout;
    @NonNull
    private final TextView recorderLabel;
    @NonNull
    private final TextView subjectText;
    @NonNull
    private final TextView onlineStatusText;
    @NonNull
    private final AutoLinearLayout thirdInfoLayout;
    @NonNull
    private final TextView mettingTimeText;
    @NonNull
    private final ShadowLayout statusShadow;
    @NonNull
    private final TextView placeText;
    @NonNull
    private final TextView mettingTimeLabel;
    @NonNull
    private final TextView presenterLabel;
    /**
     * One bit per source of change: 0x1 a new bean or a whole-bean change, 0x2 categoryName, 0x4
     * subject, 0x8 mode, 0x10 mettingTime, 0x20 place, 0x40 presenter, 0x80 recorder, and 0x100 a
     * full invalidation. The -1 start value is replaced by 0x100 when the constructor calls
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;

    /**
     * The array size of 32 gives one slot for each index from 0 to 31 that the private
     * constructor's casts read.
     */
    public MeetingDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {

        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }

    private MeetingDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {

        // The local field count of 1 reserves the single observable slot 0 that setData uses for
        // the bean. Each cast must match the view type found at that slot, or construction throws
        // ClassCastException.
        super(bindingComponent, root, 1,
                (AutoLinearLayout) bindings[24], (RecyclerView) bindings[25], (ImageButton) bindings[16], (AutoRelativeLayout) bindings[28], (ImageButton) bindings[23], (TextView) bindings[22], (MeetingExpandableTextView) bindings[19], (TextView) bindings[20], (ImageView) bindings[30], (MultiStateView) bindings[31], (ShadowLayout) bindings[26], (RecyclerView) bindings[27], (NestedScrollView) bindings[17], (TextView) bindings[29], (ImageView) bindings[18], (AutoLinearLayout) bindings[21], (AutoRelativeLayout) bindings[15]);

        rootLayout = (AutoRelativeLayout) bindings[0];
        rootLayout.setTag(null);
        categoryNameText = (TextView) bindings[1];
        categoryNameText.setTag(null);
        recorderText = (TextView) bindings[10];
        recorderText.setTag(null);
        firstInfoLayout = (AutoLinearLayout) bindings[11];
        firstInfoLayout.setTag(null);
        presenterText = (TextView) bindings[12];
        presenterText.setTag(null);
        secondInfoLayout = (AutoLinearLayout) bindings[13];
        secondInfoLayout.setTag(null);
        recorderLabel = (TextView) bindings[14];
        recorderLabel.setTag(null);
        subjectText = (TextView) bindings[2];
        subjectText.setTag(null);
        onlineStatusText = (TextView) bindings[3];
        onlineStatusText.setTag(null);
        thirdInfoLayout = (AutoLinearLayout) bindings[4];
        thirdInfoLayout.setTag(null);
        mettingTimeText = (TextView) bindings[5];
        mettingTimeText.setTag(null);
        statusShadow = (ShadowLayout) bindings[6];
        statusShadow.setTag(null);
        placeText = (TextView) bindings[7];
        placeText.setTag(null);
        mettingTimeLabel = (TextView) bindings[8];
        mettingTimeLabel.setTag(null);
        presenterLabel = (TextView) bindings[9];
        presenterLabel.setTag(null);
        // setRootTag records this binding on the root view. invalidateAll comes last so that the
        // first pass of executeBindings finds every field already assigned.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * 将所有绑定标记为需要更新并请求重新绑定
     */
    @Override
    public void invalidateAll() {

        synchronized (this) {
            // This assigns rather than ORs, so 0x100 replaces any earlier bits. 0x100 is inside
            // every mask that executeBindings tests, so the next pass rewrites all fourteen bound
            // views.
            mDirtyFlags = 0x100L;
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
            // Any set bit counts as pending work, including the initial -1.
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
        // Only variable id 10 is accepted, and its value is cast to MeetingDetailBean.DataBean, so
        // an object of another type throws ClassCastException. Any other id returns false and
        // leaves the binding unchanged.
        if (10 == variableId) {
            setData((MeetingDetailBean.DataBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        // Only slot 0 is ever registered, so any other local field id is reported as no change.
        switch (localFieldId) {
            case 0:
                return onDataBeanChanged((MeetingDetailBean.DataBean) object, fieldId);
        }
        return false;
    }

    private boolean onDataBeanChanged(MeetingDetailBean.DataBean DataBean, int fieldId) {

        // Field id 0 means the whole bean changed, and it sets the same bit as a new bean. Each
        // named property sets its own bit. An unknown field id returns false and leaves the mask
        // as it was.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 4) {
            // categoryName
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 91) {
            // subject
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 51) {
            // mode
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 49) {
            // mettingTime
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == 60) {
            // place
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        } else if (fieldId == 63) {
            // presenter
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        } else if (fieldId == 69) {
            // recorder
            synchronized (this) {
                mDirtyFlags |= 0x80L;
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

        // The mask is copied and cleared in one locked step. A change that arrives while the views
        // are being updated therefore sets fresh bits rather than being wiped by this pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Every value starts as null or 0. With a null bean the text views are therefore cleared,
        // and mode behaves as 0.
        String DataBeanCategoryName = null;
        String DataBeanRecorder = null;
        int DataBeanModeViewVISIBLEViewGONE = 0;
        String DataBeanSubject = null;
        String DataBeanModeTxt = null;
        String DataBeanMettingTime = null;
        MeetingDetailBean.DataBean DataBean = data;
        String DataBeanPresenter = null;
        String DataBeanPlace = null;
        int DataBeanModeViewVISIBLEViewGONE1 = 0;

        // 0x1ff covers all nine bits, and each nested test reads a property only when its own bit,
        // 0x1 or 0x100 is set. For example, a change to place alone gives 0x20, which passes 0x121
        // but none of the other masks, so only getPlace runs and only placeText is written below.
        if ((dirtyFlags & 0x1ffL) != 0) {


            if ((dirtyFlags & 0x121L) != 0) {

                if (DataBean != null) {
                    // read data.place
                    DataBeanPlace = DataBean.getPlace();
                }
            }
            if ((dirtyFlags & 0x141L) != 0) {

                if (DataBean != null) {
                    // read data.presenter
                    DataBeanPresenter = DataBean.getPresenter();
                }
            }
            if ((dirtyFlags & 0x109L) != 0) {

                // This variable first holds the raw mode and is later reused for the inverse
                // visibility.
                if (DataBean != null) {
                    // read data.mode
                    DataBeanModeViewVISIBLEViewGONE1 = DataBean.getMode();
                }


                // read data.mode == 1? "线上" : "线下"
                DataBeanModeTxt = ((DataBeanModeViewVISIBLEViewGONE1) != (1)) ? "线下" : "线上";
                // read data.mode == 1? View.VISIBLE : View.GONE
                DataBeanModeViewVISIBLEViewGONE = ((DataBeanModeViewVISIBLEViewGONE1) != (1)) ? View.GONE : View.VISIBLE;
                // read data.mode == 1? View.GONE : View.VISIBLE
                DataBeanModeViewVISIBLEViewGONE1 = ((DataBeanModeViewVISIBLEViewGONE1) != (1)) ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x181L) != 0) {

                if (DataBean != null) {
                    // read data.recorder
                    DataBeanRecorder = DataBean.getRecorder();
                }
            }
            if ((dirtyFlags & 0x111L) != 0) {

                if (DataBean != null) {
                    // read data.mettingTime
                    DataBeanMettingTime = DataBean.getMettingTime();
                }
            }
            if ((dirtyFlags & 0x103L) != 0) {

                if (DataBean != null) {
                    // read data.categoryName
                    DataBeanCategoryName = DataBean.getCategoryName();
                }
            }
            if ((dirtyFlags & 0x105L) != 0) {

                if (DataBean != null) {
                    // read data.subject
                    DataBeanSubject = DataBean.getSubject();
                }
            }
        }
        // Writes run after all reads and test the same masks, so a view is set only when a value
        // it depends on was re-read above.
        if ((dirtyFlags & 0x103L) != 0) {

            TextViewBindingAdapter.setText(this.categoryNameText, DataBeanCategoryName);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            TextViewBindingAdapter.setText(this.recorderText, DataBeanRecorder);
            // recorderLabel receives the same recorder text as recorderText. In the same way,
            // presenterLabel and mettingTimeLabel below mirror presenterText and mettingTimeText.
            TextViewBindingAdapter.setText(this.recorderLabel, DataBeanRecorder);
        }
        if ((dirtyFlags & 0x109L) != 0) {

            // The three info layouts, presenterText, recorderLabel and mettingTimeText share one
            // visibility, and statusShadow takes the opposite one. For any mode, one group is
            // VISIBLE and the other GONE.
            this.firstInfoLayout.setVisibility(DataBeanModeViewVISIBLEViewGONE);
            this.presenterText.setVisibility(DataBeanModeViewVISIBLEViewGONE);
            this.secondInfoLayout.setVisibility(DataBeanModeViewVISIBLEViewGONE);
            this.recorderLabel.setVisibility(DataBeanModeViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.onlineStatusText, DataBeanModeTxt);
            this.thirdInfoLayout.setVisibility(DataBeanModeViewVISIBLEViewGONE);
            this.mettingTimeText.setVisibility(DataBeanModeViewVISIBLEViewGONE);
            this.statusShadow.setVisibility(DataBeanModeViewVISIBLEViewGONE1);
        }
        if ((dirtyFlags & 0x141L) != 0) {

            TextViewBindingAdapter.setText(this.presenterText, DataBeanPresenter);
            TextViewBindingAdapter.setText(this.presenterLabel, DataBeanPresenter);
        }
        if ((dirtyFlags & 0x105L) != 0) {

            TextViewBindingAdapter.setText(this.subjectText, DataBeanSubject);
        }
        if ((dirtyFlags & 0x111L) != 0) {

            TextViewBindingAdapter.setText(this.mettingTimeText, DataBeanMettingTime);
            TextViewBindingAdapter.setText(this.mettingTimeLabel, DataBeanMettingTime);
        }
        if ((dirtyFlags & 0x121L) != 0) {

            TextViewBindingAdapter.setText(this.placeText, DataBeanPlace);
        }
    }

    @Override
    public void setData(@Nullable MeetingDetailBean.DataBean _data) {
        // The bean is registered in slot 0 before it is stored, so that its later property changes
        // reach onFieldChange through onDataBeanChanged.
        updateRegistration(0, _data);
        this.data = _data;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Only bit 0x1 is set, but every property mask includes it, so the next pass re-reads all
        // seven properties of the new bean. notifyPropertyChanged(10) then reports variable 10 as
        // changed.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

}
