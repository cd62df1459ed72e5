/*
 * Binds and releases the heading text and nested RecyclerView of a
 * SelectStudyListAdapter.TopHolder, the top group row. The constructor stores both views from the
 * top-row layout into the holder. unbind nulls them and the target reference, so a second unbind
 * throws IllegalStateException.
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

public class SelectStudyListAdapter$TopHolder_ViewBinding implements Unbinder {
    private SelectStudyListAdapter.TopHolder target;

    @UiThread
    public SelectStudyListAdapter$TopHolder_ViewBinding(SelectStudyListAdapter.TopHolder target, View source) {
        this.target = target;

        target.ItemName = Utils.findRequiredViewAsType(source, R.id.select_study_list_recycle_item_current_name, "field 'ItemName'", TextView.class);
        // These ids belong to the top-row layout, not the regular row layout, so each holder type
        // must be bound with its own binding class.
        target.ItemRecycler = Utils.findRequiredViewAsType(source, R.id.select_study_list_recycle_item_current_recycler, "field 'ItemRecycler'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectStudyListAdapter.TopHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ItemName = null;
        target.ItemRecycler = null;
    }
}
