/*
 * Binds and releases the name text and status image of a SelectStudyRecyclerAdapter.NewsHolder,
 * one row of the nested study list. The constructor stores both views in the holder. unbind nulls
 * them and the target reference, so a second unbind throws IllegalStateException.
 */
package cn.com.jt11.trafficnews.plugins.study.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.jt11.trafficnews.R;

public class SelectStudyRecyclerAdapter$NewsHolder_ViewBinding implements Unbinder {
    private SelectStudyRecyclerAdapter.NewsHolder target;

    @UiThread
    public SelectStudyRecyclerAdapter$NewsHolder_ViewBinding(SelectStudyRecyclerAdapter.NewsHolder target, View source) {
        this.target = target;

        target.mName = Utils.findRequiredViewAsType(source, R.id.select_study_list_recycle_item_recycler_name, "field 'mName'", TextView.class);
        // The image must be an ImageView, because the adapter toggles its visibility from the
        // entry's status.
        target.img = Utils.findRequiredViewAsType(source, R.id.select_study_list_recycle_item_recycler_img, "field 'img'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectStudyRecyclerAdapter.NewsHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mName = null;
        target.img = null;
    }
}
