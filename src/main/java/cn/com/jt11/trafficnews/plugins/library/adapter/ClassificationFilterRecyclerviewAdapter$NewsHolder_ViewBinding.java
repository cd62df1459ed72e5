/*
 * Binds and releases the two views of a ClassificationFilterRecyclerviewAdapter.NewsHolder. The
 * constructor looks them up in the row view and stores them in the holder's fields, and unbind
 * clears them again; unbind may run only once per binding.
 */
package cn.com.jt11.trafficnews.plugins.library.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.jt11.trafficnews.R;

public class ClassificationFilterRecyclerviewAdapter$NewsHolder_ViewBinding implements Unbinder {
    private ClassificationFilterRecyclerviewAdapter.NewsHolder target;

    @UiThread
    public ClassificationFilterRecyclerviewAdapter$NewsHolder_ViewBinding(ClassificationFilterRecyclerviewAdapter.NewsHolder target, View source) {
        this.target = target;

        // Throws if the row layout lacks this id or the view is not a TextView, and the quoted
        // field name goes into that error message.
        target.ItemName = Utils.findRequiredViewAsType(source, R.id.select_province_list_recycle_name, "field 'ItemName'", TextView.class);
        target.line = Utils.findRequiredView(source, R.id.select_province_list_recycle_line, "field 'line'");
    }

    @Override
    @CallSuper
    public void unbind() {
        ClassificationFilterRecyclerviewAdapter.NewsHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ItemName = null;
        target.line = null;
    }
}
