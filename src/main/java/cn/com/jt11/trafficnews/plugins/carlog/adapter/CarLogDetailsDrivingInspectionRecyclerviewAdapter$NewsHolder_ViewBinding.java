package cn.com.jt11.trafficnews.plugins.carlog.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.jt11.trafficnews.R;

import com.zhy.autolayout.AutoLinearLayout;

/**
 * Links the four view fields of a CarLogDetailsDrivingInspectionRecyclerviewAdapter.NewsHolder to
 * their views by resource id, and clears them again in unbind(). Each lookup throws if the id is
 * absent from the row or the view has a different class. The holder reference is nulled first, so
 * a second unbind throws rather than repeating the work.
 */
public class CarLogDetailsDrivingInspectionRecyclerviewAdapter$NewsHolder_ViewBinding implements Unbinder {
    private CarLogDetailsDrivingInspectionRecyclerviewAdapter.NewsHolder target;

    @UiThread
    public CarLogDetailsDrivingInspectionRecyclerviewAdapter$NewsHolder_ViewBinding(CarLogDetailsDrivingInspectionRecyclerviewAdapter.NewsHolder target, View source) {
        this.target = target;
        
        // The quoted field name only appears in the exception message when the lookup fails.
        target.mTop = Utils.findRequiredViewAsType(source, R.id.car_log_details_driving_inspection_recycle_item_top, "field 'mTop'", AutoLinearLayout.class);
        target.mName = Utils.findRequiredViewAsType(source, R.id.car_log_details_driving_inspection_recycle_item_name, "field 'mName'", TextView.class);
        target.mResult = Utils.findRequiredViewAsType(source, R.id.car_log_details_driving_inspection_recycle_item_result, "field 'mResult'", ImageView.class);
        target.mContent = Utils.findRequiredViewAsType(source, R.id.car_log_details_driving_inspection_recycle_item_content, "field 'mContent'", AutoLinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CarLogDetailsDrivingInspectionRecyclerviewAdapter.NewsHolder target = this.target;
        // Guards against a double unbind. After the first call the reference is null and this
        // throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        
        target.mTop = null;
        target.mName = null;
        target.mResult = null;
        target.mContent = null;
    }
}
