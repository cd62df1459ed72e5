/*
 * Binds the single TextView of a TagFilterRecyclerviewAdapter.NewsHolder from its row view and
 * clears it in unbind, which throws IllegalStateException if called a second time.
 */
package cn.com.jt11.trafficnews.plugins.library.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.jt11.trafficnews.R;

public class TagFilterRecyclerviewAdapter$NewsHolder_ViewBinding implements Unbinder {
    private TagFilterRecyclerviewAdapter.NewsHolder target;

    @UiThread
    public TagFilterRecyclerviewAdapter$NewsHolder_ViewBinding(TagFilterRecyclerviewAdapter.NewsHolder target, View source) {
        this.target = target;

        // Fails at bind time if filter_city_list_recycle_item_text is missing from the row or is
        // not a TextView.
        target.mText = Utils.findRequiredViewAsType(source, R.id.filter_city_list_recycle_item_text, "field 'mText'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TagFilterRecyclerviewAdapter.NewsHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mText = null;
    }
}
