/*
 * Connects each of the nine view fields of a CarLogCheckDetailsRecyclerviewAdapter.NewsHolder to
 * its child view in an inflated row, and later releases them. The constructor looks up every field
 * by resource id through ButterKnife's Utils.findRequiredViewAsType, which throws if the view is
 * absent or of another class. unbind() reverses this by dropping its own holder reference, then
 * nulling each field so the holder no longer keeps the row's views.
 */
package cn.com.jt11.trafficnews.plugins.carlog.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.jt11.trafficnews.R;

import com.zhy.autolayout.AutoLinearLayout;

public class CarLogCheckDetailsRecyclerviewAdapter$NewsHolder_ViewBinding implements Unbinder {
    /**
     * Holder being filled in. It is non-null from construction until unbind, and null afterwards
     * marks the binding as cleared.
     */
    private CarLogCheckDetailsRecyclerviewAdapter.NewsHolder target;

    @UiThread
    public CarLogCheckDetailsRecyclerviewAdapter$NewsHolder_ViewBinding(CarLogCheckDetailsRecyclerviewAdapter.NewsHolder target, View source) {
        this.target = target;
        
        // The quoted field name only appears in the exception message when the lookup fails. The
        // id and view class must match the row layout, or construction throws.
        target.mName = Utils.findRequiredViewAsType(source, R.id.car_log_check_details_recycle_item_name, "field 'mName'", TextView.class);
        target.mQualifiedImg = Utils.findRequiredViewAsType(source, R.id.car_log_check_details_recycle_item_qualified_img, "field 'mQualifiedImg'", ImageView.class);
        target.mQualified = Utils.findRequiredViewAsType(source, R.id.car_log_check_details_recycle_item_qualified, "field 'mQualified'", AutoLinearLayout.class);
        target.mUnqualifiedImg = Utils.findRequiredViewAsType(source, R.id.car_log_check_details_recycle_item_unqualified_img, "field 'mUnqualifiedImg'", ImageView.class);
        target.mUnqualified = Utils.findRequiredViewAsType(source, R.id.car_log_check_details_recycle_item_unqualified, "field 'mUnqualified'", AutoLinearLayout.class);
        target.mContent = Utils.findRequiredViewAsType(source, R.id.car_log_check_details_recycle_item_content, "field 'mContent'", TextView.class);
        target.mDetailRecyclerview = Utils.findRequiredViewAsType(source, R.id.car_log_check_details_recycle_item_detail_recyclerview, "field 'mDetailRecyclerview'", RecyclerView.class);
        target.mPhotoRecyclerview = Utils.findRequiredViewAsType(source, R.id.car_log_check_details_recycle_item_photo_recyclerview, "field 'mPhotoRecyclerview'", RecyclerView.class);
        target.mDetailAll = Utils.findRequiredViewAsType(source, R.id.car_log_check_details_recycle_item_detail_all, "field 'mDetailAll'", AutoLinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CarLogCheckDetailsRecyclerviewAdapter.NewsHolder target = this.target;
        // Ensures unbind works once. A second call finds the reference already null and throws
        // instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so the binding drops its hold on the holder even though the
        // fields are nulled afterwards.
        this.target = null;
        
        target.mName = null;
        target.mQualifiedImg = null;
        target.mQualified = null;
        target.mUnqualifiedImg = null;
        target.mUnqualified = null;
        target.mContent = null;
        target.mDetailRecyclerview = null;
        target.mPhotoRecyclerview = null;
        target.mDetailAll = null;
    }
}
