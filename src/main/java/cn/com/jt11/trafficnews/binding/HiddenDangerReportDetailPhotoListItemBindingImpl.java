/*
 * Creates the concrete binding for the photo list item by finding its views in one pass and giving
 * them to the parent constructor. mapBindings fills a 4-slot array from sViewsWithIds: slot 0 is
 * the root AutoRelativeLayout, and slots 1 to 3 hold photo, floating and more. The layout has no
 * variables, so one dirty bit tracks whether a rebind is pending, and executeBindings just clears
 * it.
 */
package cn.com.jt11.trafficnews.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.com.jt11.trafficnews.R;

import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

/**
 * 隐患上报详情图片列表item
 */
public class HiddenDangerReportDetailPhotoListItemBindingImpl extends HiddenDangerReportDetailPhotoListItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.photo, 1);
    sViewsWithIds.put(R.id.floating, 2);
    // The view with id more is stored in slot 3, which the constructor passes on as the moreText
    // field.
    sViewsWithIds.put(R.id.more, 3);
  }

  // views
  @NonNull
  private final AutoRelativeLayout rootLayout;

  public HiddenDangerReportDetailPhotoListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 4 counts the root plus the three mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private HiddenDangerReportDetailPhotoListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[2]
        , (AutoLinearLayout) bindings[3]
        , (ImageView) bindings[1]
        );
    this.rootLayout = (AutoRelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Marks the single flag dirty and schedules a rebind. hasPendingBindings reports true
        // until executeBindings resets the flag.
        mDirtyFlags = 0x1L;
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
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
