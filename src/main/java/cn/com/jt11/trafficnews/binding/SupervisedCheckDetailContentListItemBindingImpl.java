/*
 * Binds one check-content row by showing the bean's content text in a TextView held only by this
 * class, and tracks changes to the bean. setBean registers the bean in local field slot 0, stores
 * it, sets flag 0x1 and requests a rebind. When the bean reports a property change, onFieldChange
 * routes it to onChangeBean, which sets 0x1 for a whole-bean change or 0x2 for the content
 * property. executeBindings takes and clears the flags under the lock, then writes
 * bean.getContent() into the content view when any of the three bits is set.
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

import cn.com.jt11.trafficnews.BR;
import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.plugins.safety.bean.SupervisedCheckDetailBean;
import cn.com.jt11.trafficnews.plugins.safety.view.FilletImageView;

import com.zhy.autolayout.AutoLinearLayout;

/**
 * 检看列表详情界面列表item
 */
public class SupervisedCheckDetailContentListItemBindingImpl extends SupervisedCheckDetailContentListItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Slot 1 is not keyed by an id here; the constructor reads the content TextView from that
    // slot.
    sViewsWithIds.put(R.id.top, 2);
    sViewsWithIds.put(R.id.result, 3);
    sViewsWithIds.put(R.id.photo, 4);
  }

  // views
  @NonNull
  private final AutoLinearLayout rootLayout;
  @NonNull
  private final TextView content;

  public SupervisedCheckDetailContentListItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 5 slots: the root, the content view and the three mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private SupervisedCheckDetailContentListItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A local field count of 1 gives the bean registration slot 0, which setBean and onFieldChange
    // both use.
    super(bindingComponent, root, 1
        , (FilletImageView) bindings[4]
        , (ImageView) bindings[3]
        , (AutoLinearLayout) bindings[2]
        );
    this.rootLayout = (AutoLinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.content = (TextView) bindings[1];
    // The content view's tag is cleared once its slot is read, as the root's was.
    this.content.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 is the full-refresh flag. executeBindings tests the mask 0x7, so this bit alone
        // causes the text to be set.
        mDirtyFlags = 0x4L;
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns false for any id other than the bean's, leaving the binding unchanged.
    boolean variableSet = true;
    // 10: id of the bean variable
    if (10 == variableId) {
      setBean((SupervisedCheckDetailBean.DataBean.HsupervisionCheckContentVOListBean) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only slot 0 is registered (by setBean), so any other local field id is ignored.
    switch (localFieldId) {
      case 0 :
        return onChangeBean((SupervisedCheckDetailBean.DataBean.HsupervisionCheckContentVOListBean) object, fieldId);
    }
    return false;
  }
  private boolean onChangeBean(SupervisedCheckDetailBean.DataBean.HsupervisionCheckContentVOListBean Bean, int fieldId) {
    // BR._all means every property may have changed, so the whole bean is marked dirty with 0x1.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    // 6: id of the bean's content property
    else if (fieldId == 6) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    // Changes to other bean properties return false, because nothing else in this layout reads
    // them.
    return false;
  }

  @Override
  protected void executeBindings() {
    // The flags are copied and cleared inside the lock. A change that arrives during the update
    // then sets fresh bits and triggers another pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String beanContent = null;
    // mBean is read once into a local so both checks use the same instance. A null bean yields
    // null content rather than an exception.
    cn.com.jt11.trafficnews.plugins.safety.bean.SupervisedCheckDetailBean.DataBean.HsupervisionCheckContentVOListBean bean = mBean;

    // 0x7 covers the bean, bean.content and the full refresh. For example, after setBean the flags
    // are 0x1, and 0x1 & 0x7 = 0x1, so the text is read and set.
    if ((dirtyFlags & 0x7L) != 0) {
        // read bean.content
        beanContent = ((bean) != null) ? bean.getContent() : null;
    }
    if ((dirtyFlags & 0x7L) != 0) {
      TextViewBindingAdapter.setText(this.content, beanContent);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): bean
      flag 1 (0x2L): bean.content
      flag 2 (0x4L): null
    flag mapping end*/

  @Override
  public void setBean(
      @Nullable SupervisedCheckDetailBean.DataBean.HsupervisionCheckContentVOListBean Bean) {
    // Registers the bean in local field slot 0 in place of any earlier bean, so its property
    // changes are routed to onFieldChange.
    updateRegistration(0, Bean);
    this.mBean = Bean;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // 10 is the bean variable's id, the same id setVariable checks.
    notifyPropertyChanged(10);
    // Schedules executeBindings instead of running it now; executePendingBindings forces it to run
    // immediately.
    super.requestRebind();
  }
}
