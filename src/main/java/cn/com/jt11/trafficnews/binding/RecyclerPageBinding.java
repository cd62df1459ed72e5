/*
 * Binds a screen built on SafeMessageActivityBinding that has no data variables. The constructor
 * maps seven view slots, passes slots 1 to 6 to the parent as id-only views and keeps slot 0 as
 * the root layout. Since nothing is observed or written, the dirty mask only records whether a
 * pass has run since invalidateAll.
 */
package cn.com.jt11.trafficnews.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.plugins.user.utils.MultiStateView;

import com.liaoinstan.springview.widget.SpringView;
import com.zhy.autolayout.AutoRelativeLayout;

public class RecyclerPageBinding extends SafeMessageActivityBinding {

    /**
     * 绑定变量控件id集合
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.back, 2);
        sViewsWithIds.put(R.id.springview, 3);
        sViewsWithIds.put(R.id.recyclerview, 4);
        sViewsWithIds.put(R.id.loading, 5);
        sViewsWithIds.put(R.id.multi, 6);
    }

    @NonNull
    private final AutoRelativeLayout rootLayout;
    /**
     * Bit 0x1, set by invalidateAll, is the only bit used. The -1 start value is replaced during
     * construction.
     */
    private long mDirtyFlags = -1L;

    public RecyclerPageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {

        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private RecyclerPageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {

        // A local field count of 0 means no observable is registered, and this is why
        // onFieldChange returns false.
        super(bindingComponent, root, 0,
                (ImageButton) bindings[2], (ImageView) bindings[5], (MultiStateView) bindings[6], (RecyclerView) bindings[4], (SpringView) bindings[3], (AutoRelativeLayout) bindings[1]);

        rootLayout = (AutoRelativeLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * 将所有绑定标记为需要更新并请求重新绑定
     */
    @Override
    public void invalidateAll() {

        synchronized (this) {
            mDirtyFlags = 0x1L;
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

        // Returns true for every id without storing the value, since this class has no variable
        // field to put it in.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        return false;
    }

    /**
     * 每当生成的绑定类获取绑定变量的新值时调用此方法。
     */
    @Override
    protected void executeBindings() {

        // With no bound views, a pass only clears the mask, after which hasPendingBindings reports
        // false.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

}
