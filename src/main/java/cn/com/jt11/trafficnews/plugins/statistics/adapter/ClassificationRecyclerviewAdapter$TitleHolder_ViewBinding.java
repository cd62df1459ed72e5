/*
 * Connects the header row's child views to a TitleHolder and later releases them, under
 * ButterKnife's Unbinder contract. The constructor finds ten views by ID: the region label, three
 * clickable sort areas, and an up and a down arrow image for each of the three columns. unbind
 * sets the same ten fields back to null and may be called only once per binding.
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

import com.zhy.autolayout.AutoRelativeLayout;

public class ClassificationRecyclerviewAdapter$TitleHolder_ViewBinding implements Unbinder {
    /**
     * The header holder being filled. It is null after unbind, which marks the binding as already
     * cleared.
     */
    private ClassificationRecyclerviewAdapter.TitleHolder target;

    /**
     * Must run on the UI thread, with source being the inflated header view.
     */
    @UiThread
    public ClassificationRecyclerviewAdapter$TitleHolder_ViewBinding(ClassificationRecyclerviewAdapter.TitleHolder target, View source) {
        this.target = target;

        // Each lookup throws if the ID is missing or the view has another class, so the header
        // layout must define all ten IDs. The quoted text names the field in that error.
        target.mTitleProvince = Utils.findRequiredViewAsType(source, R.id.classification_recycle_item_province, "field 'mTitleProvince'", TextView.class);
        target.mTitleAccumulativeUp = Utils.findRequiredViewAsType(source, R.id.classification_recycle_item_title_accumulative_up, "field 'mTitleAccumulativeUp'", AutoRelativeLayout.class);
        target.mTitleAccumulativeUpImg = Utils.findRequiredViewAsType(source, R.id.classification_recycle_item_title_accumulative_up_img, "field 'mTitleAccumulativeUpImg'", ImageView.class);
        target.mTitleAccumulativeDownImg = Utils.findRequiredViewAsType(source, R.id.classification_recycle_item_title_accumulative_down_img, "field 'mTitleAccumulativeDownImg'", ImageView.class);
        // The sort areas are bound as AutoRelativeLayout because the adapter attaches its click
        // listeners to them, not to the arrow images.
        target.mTitleDieUp = Utils.findRequiredViewAsType(source, R.id.classification_recycle_item_title_die_up, "field 'mTitleDieUp'", AutoRelativeLayout.class);
        target.mTitleDieUpImg = Utils.findRequiredViewAsType(source, R.id.classification_recycle_item_title_die_up_img, "field 'mTitleDieUpImg'", ImageView.class);
        target.mTitleDieDownImg = Utils.findRequiredViewAsType(source, R.id.classification_recycle_item_title_die_down_img, "field 'mTitleDieDownImg'", ImageView.class);
        target.mTitleHurtUp = Utils.findRequiredViewAsType(source, R.id.classification_recycle_item_title_hurt_up, "field 'mTitleHurtUp'", AutoRelativeLayout.class);
        target.mTitleHurtUpImg = Utils.findRequiredViewAsType(source, R.id.classification_recycle_item_title_hurt_up_img, "field 'mTitleHurtUpImg'", ImageView.class);
        target.mTitleHurtDownImg = Utils.findRequiredViewAsType(source, R.id.classification_recycle_item_title_hurt_down_img, "field 'mTitleHurtDownImg'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copies the target locally, then clears the field first, so any repeated call hits the
        // check below.
        ClassificationRecyclerviewAdapter.TitleHolder target = this.target;
        // Throws on a second unbind rather than nulling fields of a holder that was already
        // released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field lets the header's views be collected even if the holder object
        // lingers.
        target.mTitleProvince = null;
        target.mTitleAccumulativeUp = null;
        target.mTitleAccumulativeUpImg = null;
        target.mTitleAccumulativeDownImg = null;
        target.mTitleDieUp = null;
        target.mTitleDieUpImg = null;
        target.mTitleDieDownImg = null;
        target.mTitleHurtUp = null;
        target.mTitleHurtUpImg = null;
        target.mTitleHurtDownImg = null;
    }
}
