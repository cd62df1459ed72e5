/*
 * Binds and releases the letter text and nested RecyclerView of a
 * SelectTownListAdapter.NewsHolder, one group row of the town list. The constructor stores both
 * views in the holder. unbind nulls them and the target reference, so a second unbind throws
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

public class SelectTownListAdapter$NewsHolder_ViewBinding implements Unbinder {
    private SelectTownListAdapter.NewsHolder target;

    @UiThread
    public SelectTownListAdapter$NewsHolder_ViewBinding(SelectTownListAdapter.NewsHolder target, View source) {
        this.target = target;

        target.ItemName = Utils.findRequiredViewAsType(source, R.id.select_city_list_recycle_item_name, "field 'ItemName'", TextView.class);
        // The nested list must be a RecyclerView, because the adapter sets a layout manager and a
        // town adapter on it at every bind.
        target.ItemRecycler = Utils.findRequiredViewAsType(source, R.id.select_city_list_recycle_item_recycler, "field 'ItemRecycler'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectTownListAdapter.NewsHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ItemName = null;
        target.ItemRecycler = null;
    }
}
