/*
 * Builds the concrete binding for the supervised check add layout. mapBindings walks the view tree
 * once and fills a 21-slot array keyed by sViewsWithIds, and the private constructor casts each
 * slot to its view type and hands the views to the parent. Slot 0 is the root AutoRelativeLayout,
 * which is kept in this class rather than in the parent. The layout declares no variables, so the
 * binding state is one dirty bit that invalidateAll sets and executeBindings clears.
 */
package cn.com.jt11.trafficnews.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.plugins.safety.view.FilletImageView;

import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

/**
 * 监督检查添加界面
 */
public class SupervisedCheckAddFragmentBindingImpl extends SupervisedCheckAddFragmentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Slots are numbered in layout order, but the constructor reads them in field order. For
    // example, basic_situation sits in slot 8 yet is the first view argument.
    sViewsWithIds.put(R.id.branch, 1);
    sViewsWithIds.put(R.id.branch_text, 2);
    sViewsWithIds.put(R.id.principal, 3);
    sViewsWithIds.put(R.id.principal_text, 4);
    sViewsWithIds.put(R.id.personnel, 5);
    sViewsWithIds.put(R.id.personnel_text, 6);
    sViewsWithIds.put(R.id.check_recyclerview, 7);
    sViewsWithIds.put(R.id.basic_situation, 8);
    sViewsWithIds.put(R.id.problem, 9);
    sViewsWithIds.put(R.id.opinion, 10);
    sViewsWithIds.put(R.id.inspectors_signature, 11);
    sViewsWithIds.put(R.id.inspectors_signature_text, 12);
    sViewsWithIds.put(R.id.inspectors_signature_img, 13);
    sViewsWithIds.put(R.id.result, 14);
    sViewsWithIds.put(R.id.review_signature, 15);
    sViewsWithIds.put(R.id.review_signature_text, 16);
    sViewsWithIds.put(R.id.review_signature_img, 17);
    sViewsWithIds.put(R.id.review_time, 18);
    sViewsWithIds.put(R.id.review_time_text, 19);
    // 20 is the highest slot, so the array passed to mapBindings needs 21 entries.
    sViewsWithIds.put(R.id.submit, 20);
  }

  // views
  @NonNull
  private final AutoRelativeLayout rootLayout;

  public SupervisedCheckAddFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 21 covers the root in slot 0 plus the twenty mapped ids. A smaller size would leave the
    // later slots out of range.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
  }
  private SupervisedCheckAddFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each cast must match the view type that the layout declares for that slot's id; a mismatch
    // throws ClassCastException when the binding is built. The local field count is 0 because
    // nothing observable is tracked.
    super(bindingComponent, root, 0
        , (EditText) bindings[8]
        , (AutoLinearLayout) bindings[1]
        , (TextView) bindings[2]
        , (RecyclerView) bindings[7]
        , (AutoLinearLayout) bindings[11]
        , (FilletImageView) bindings[13]
        , (TextView) bindings[12]
        , (EditText) bindings[10]
        , (AutoLinearLayout) bindings[5]
        , (TextView) bindings[6]
        , (AutoLinearLayout) bindings[3]
        , (TextView) bindings[4]
        , (EditText) bindings[9]
        , (EditText) bindings[14]
        , (AutoLinearLayout) bindings[15]
        , (FilletImageView) bindings[17]
        , (TextView) bindings[16]
        , (AutoLinearLayout) bindings[18]
        , (TextView) bindings[19]
        , (TextView) bindings[20]
        );
    this.rootLayout = (AutoRelativeLayout) bindings[0];
    // The root's tag is cleared after its slot is read, and setRootTag then stores this binding on
    // the root view.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Called last, so every view field is assigned before a rebind is requested.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
      // With no expressions, running the bindings only clears the flag, which ends the pending
      // state.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
