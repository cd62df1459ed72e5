/*
 * Binds the text view and placeholder view of a heading row onto a TopHolder, and clears them on
 * unbind. Unbind works once; after that the target is null.
 */
package cn.com.jt11.trafficnews.plugins.carlog.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.jt11.trafficnews.R;

public class CarLogWriteTipRecyclerviewAdapter$TopHolder_ViewBinding implements Unbinder{
    private CarLogWriteTipRecyclerviewAdapter.TopHolder target;

    @UiThread
    public CarLogWriteTipRecyclerviewAdapter$TopHolder_ViewBinding(CarLogWriteTipRecyclerviewAdapter.TopHolder target, View source) {
        this.target = target;
        // Fails fast, naming the quoted field, if the heading layout lacks either id.
        target.mText = Utils.findRequiredViewAsType(source, R.id.car_log_write_tip_recycle_top_item_text, "field 'mText'", TextView.class);
        target.mTop = Utils.findRequiredView(source, R.id.car_log_write_tip_recycle_top_item_top, "field 'mTop'");
    }

    @Override
    @CallSuper
    public void unbind() {
        CarLogWriteTipRecyclerviewAdapter.TopHolder target = this.target;
        // A repeated unbind lands here because the first call set the target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mText = null;
        target.mTop = null;
    }
}
