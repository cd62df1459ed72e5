/*
 * Connects a statistics row's child views to a NewsHolder and later releases them, under
 * ButterKnife's Unbinder contract. The constructor finds nine views by ID inside the row's root
 * view and stores them in the holder's package-visible fields. unbind later sets those same nine
 * fields to null. Each binding must be unbound at most once.
 */
package cn.com.jt11.trafficnews.plugins.statistics.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.plugins.statistics.view.ChartView;

import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public class ClassificationRecyclerviewAdapter$NewsHolder_ViewBinding implements Unbinder {
    /**
     * The holder being filled. It becomes null once unbind has run, and that is how a second
     * unbind is detected.
     */
    private ClassificationRecyclerviewAdapter.NewsHolder target;

    /**
     * Must run on the UI thread, with source being the inflated row view that contains every ID
     * below.
     */
    @UiThread
    public ClassificationRecyclerviewAdapter$NewsHolder_ViewBinding(ClassificationRecyclerviewAdapter.NewsHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the ID is absent from source or the view is not of the
        // given class, and the quoted field text names the field in that error. Every one of these
        // IDs must therefore exist in the row layout.
        target.mProvinceText = Utils.findRequiredViewAsType(source, R.id.classification_recycle_item_province_text, "field 'mProvinceText'", TextView.class);
        target.mProvinceTextArrow = Utils.findRequiredViewAsType(source, R.id.classification_recycle_item_province_text_arrow, "field 'mProvinceTextArrow'", ImageView.class);
        target.mAccumulativeText = Utils.findRequiredViewAsType(source, R.id.classification_recycle_item_accumulative_text, "field 'mAccumulativeText'", TextView.class);
        target.mDieText = Utils.findRequiredViewAsType(source, R.id.classification_recycle_item_die_text, "field 'mDieText'", TextView.class);
        target.mHurtText = Utils.findRequiredViewAsType(source, R.id.classification_recycle_item_hurt_text, "field 'mHurtText'", TextView.class);
        target.mDetailImg = Utils.findRequiredViewAsType(source, R.id.classification_recycle_item_detail_img, "field 'mDetailImg'", ImageView.class);
        target.mDetail = Utils.findRequiredViewAsType(source, R.id.classification_recycle_item_detail, "field 'mDetail'", AutoRelativeLayout.class);
        target.mDetailChartview = Utils.findRequiredViewAsType(source, R.id.classification_recycle_item_detail_chartview, "field 'mDetailChartview'", ChartView.class);
        target.mDetailLayout = Utils.findRequiredViewAsType(source, R.id.classification_recycle_item_detail_layout, "field 'mDetailLayout'", AutoLinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reads the target into a local so the field can be cleared before the views are released.
        ClassificationRecyclerviewAdapter.NewsHolder target = this.target;
        // A second unbind fails fast here instead of silently touching a holder that was already
        // released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping these references frees the row's widgets while the holder object itself may
        // still be alive.
        target.mProvinceText = null;
        target.mProvinceTextArrow = null;
        target.mAccumulativeText = null;
        target.mDieText = null;
        target.mHurtText = null;
        target.mDetailImg = null;
        target.mDetail = null;
        target.mDetailChartview = null;
        target.mDetailLayout = null;
    }
}
