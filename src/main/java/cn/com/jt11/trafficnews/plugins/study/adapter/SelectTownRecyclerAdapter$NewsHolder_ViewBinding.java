/*
 * Binds and releases the single name text of a SelectTownRecyclerAdapter.NewsHolder. The
 * constructor stores the view in the holder, and unbind nulls it and the target, so a second
 * unbind throws IllegalStateException.
 */
package cn.com.jt11.trafficnews.plugins.study.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.jt11.trafficnews.R;

public class SelectTownRecyclerAdapter$NewsHolder_ViewBinding implements Unbinder {
    private SelectTownRecyclerAdapter.NewsHolder target;

    @UiThread
    public SelectTownRecyclerAdapter$NewsHolder_ViewBinding(SelectTownRecyclerAdapter.NewsHolder target, View source) {
        this.target = target;

        // The row layout must contain this id as a TextView, or binding fails when the holder is
        // created.
        target.mName = Utils.findRequiredViewAsType(source, R.id.select_company_list_recycle_item_recycler_name, "field 'mName'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectTownRecyclerAdapter.NewsHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mName = null;
    }
}
