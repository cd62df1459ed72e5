/*
 * Builds the concrete binding for the hidden danger report add layout by locating its views once
 * and handing them to the abstract parent. mapBindings fills an 8-slot array using sViewsWithIds,
 * with slot 0 holding the root AutoRelativeLayout and slots 1 to 7 holding the views that have
 * ids. The private constructor casts each slot and passes it on. The layout has no variables, so
 * one dirty bit tracks whether a rebind is pending, and executeBindings only clears it.
 */
package cn.com.jt11.trafficnews.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.plugins.safety.view.FilletImageView;

import com.zhy.autolayout.AutoRelativeLayout;

/**
 * 隐患上报界面
 */
public class HiddenDangerReportAddFragmentBindingImpl extends HiddenDangerReportAddFragmentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Slot numbers must match the indices the private constructor reads. For example, description
    // sits in slot 2 yet becomes the first view argument.
    sViewsWithIds.put(R.id.name, 1);
    sViewsWithIds.put(R.id.description, 2);
    sViewsWithIds.put(R.id.grade, 3);
    sViewsWithIds.put(R.id.remark, 4);
    sViewsWithIds.put(R.id.photo, 5);
    sViewsWithIds.put(R.id.photo_delete, 6);
    sViewsWithIds.put(R.id.submit, 7);
  }

  // views
  @NonNull
  private final AutoRelativeLayout rootLayout;

  public HiddenDangerReportAddFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 8 is the array size: the root in slot 0 plus the seven mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private HiddenDangerReportAddFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (EditText) bindings[2]
        , (TextView) bindings[3]
        , (EditText) bindings[1]
        , (FilletImageView) bindings[5]
        , (ImageView) bindings[6]
        , (EditText) bindings[4]
        , (TextView) bindings[7]
        );
    this.rootLayout = (AutoRelativeLayout) bindings[0];
    // The root's tag is cleared once its slot is read, and setRootTag then stores this binding on
    // the root view.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 is the only flag. Setting it makes hasPendingBindings true until the requested
        // rebind runs executeBindings.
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
      // There are no expressions to evaluate, so executing only resets the flags to 0, which makes
      // hasPendingBindings return false afterwards.
      mDirtyFlags = 0;
    }
  }

  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
