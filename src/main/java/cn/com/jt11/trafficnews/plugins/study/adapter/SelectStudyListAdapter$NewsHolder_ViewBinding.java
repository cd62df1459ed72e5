/*
 * Binds and releases the heading text and nested RecyclerView of a
 * SelectStudyListAdapter.NewsHolder, the regular group row. The constructor stores both views in
 * the holder. unbind nulls them and the target reference, so a second unbind throws
 * IllegalStateException.
 */
package cn.com.jt11.trafficnews.plugins.study.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.jt11.trafficnews.R;

public class SelectStudyListAdapter$NewsHolder_ViewBinding implements Unbinder {
    private SelectStudyListAdapter.NewsHolder target;

    @UiThread
    public SelectStudyListAdapter$NewsHolder_ViewBinding(SelectStudyListAdapter.NewsHolder target, View source) {
        this.target = target;

        target.ItemName = Utils.findRequiredViewAsType(source, R.id.select_study_list_recycle_item_name, "field 'ItemName'", TextView.class);
        // The nested list must really be a RecyclerView, because the adapter sets a layout manager
        // and a child adapter on it at every bind.
        target.ItemRecycler = Utils.findRequiredViewAsType(source, R.id.select_study_list_recycle_item_recycler, "field 'ItemRecycler'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectStudyListAdapter.NewsHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ItemName = null;
        target.ItemRecycler = null;
    }
}
