/*
 * Binds the four views of one step row in the tip list onto a NewsHolder's fields, and clears them
 * again on unbind. The constructor must run first, and unbind may run only once per binding.
 */
package cn.com.jt11.trafficnews.plugins.carlog.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.jt11.trafficnews.R;

public class CarLogWriteTipRecyclerviewAdapter$NewsHolder_ViewBinding implements Unbinder{
    /**
     * Held only until unbind; null afterwards marks the binding as cleared.
     */
    private CarLogWriteTipRecyclerviewAdapter.NewsHolder target;

    @UiThread
    public CarLogWriteTipRecyclerviewAdapter$NewsHolder_ViewBinding(CarLogWriteTipRecyclerviewAdapter.NewsHolder target, View source) {
        this.target = target;
        // Each lookup throws if the id is missing from the row layout, and the quoted field name
        // goes into the message.
        target.mTopLine = Utils.findRequiredViewAsType(source, R.id.car_log_write_tip_recycle_item_top_line, "field 'mTopLine'", TextView.class);
        target.mBottomLine = Utils.findRequiredViewAsType(source, R.id.car_log_write_tip_recycle_item_bottom_line, "field 'mBottomLine'", TextView.class);
        target.mText = Utils.findRequiredViewAsType(source, R.id.car_log_write_tip_recycle_item_text, "field 'mText'", TextView.class);
        target.mBottom = Utils.findRequiredView(source, R.id.bottom, "field 'mBottom'");
    }

    @Override
    @CallSuper
    public void unbind() {
        CarLogWriteTipRecyclerviewAdapter.NewsHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields, so a second unbind call fails at the null check.
        this.target = null;

        target.mTopLine = null;
        target.mBottomLine = null;
        target.mText = null;
        target.mBottom = null;
    }
}
