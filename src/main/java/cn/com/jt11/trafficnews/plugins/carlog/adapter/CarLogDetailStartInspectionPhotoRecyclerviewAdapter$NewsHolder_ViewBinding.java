/*
 * Links the single photo field of a CarLogDetailStartInspectionPhotoRecyclerviewAdapter.NewsHolder
 * to its view by resource id. Lookup fails with an exception if the view is missing or not a
 * filletImageView. unbind() clears both the binding's holder reference and the field, and may be
 * called only once.
 */
package cn.com.jt11.trafficnews.plugins.carlog.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.common.view.filletImageView;

public class CarLogDetailStartInspectionPhotoRecyclerviewAdapter$NewsHolder_ViewBinding implements Unbinder {
    private CarLogDetailStartInspectionPhotoRecyclerviewAdapter.NewsHolder target;

    @UiThread
    public CarLogDetailStartInspectionPhotoRecyclerviewAdapter$NewsHolder_ViewBinding(CarLogDetailStartInspectionPhotoRecyclerviewAdapter.NewsHolder target, View source) {
        this.target = target;
        
        // The quoted field name is used only in the failure message.
        target.mPhoto = Utils.findRequiredViewAsType(source, R.id.car_log_details_start_inspection_photo_recycle_item_photo, "field 'mPhoto'", filletImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CarLogDetailStartInspectionPhotoRecyclerviewAdapter.NewsHolder target = this.target;
        // A null reference means unbind already ran, so a repeat call throws
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        
        target.mPhoto = null;
    }
}
