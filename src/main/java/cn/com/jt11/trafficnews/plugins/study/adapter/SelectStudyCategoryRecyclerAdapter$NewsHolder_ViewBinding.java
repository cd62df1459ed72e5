/*
 * Binds and releases the two views of a SelectStudyCategoryRecyclerAdapter.NewsHolder. The
 * constructor looks up the name text and status image in the row view and stores them straight
 * into the holder's fields. unbind clears those fields and the target reference, so it can succeed
 * once per binding.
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

public class SelectStudyCategoryRecyclerAdapter$NewsHolder_ViewBinding implements Unbinder {
    private SelectStudyCategoryRecyclerAdapter.NewsHolder target;

    @UiThread
    public SelectStudyCategoryRecyclerAdapter$NewsHolder_ViewBinding(SelectStudyCategoryRecyclerAdapter.NewsHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if the id is missing from source or the view has the wrong
        // type; the quoted field name is what appears in that error.
        target.mName = Utils.findRequiredViewAsType(source, R.id.select_study_category_item_text, "field 'mName'", TextView.class);
        target.mStatus = Utils.findRequiredViewAsType(source, R.id.select_study_category_item_img, "field 'mStatus'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectStudyCategoryRecyclerAdapter.NewsHolder target = this.target;
        // After the first unbind, target is null, so a second call ends here with
        // IllegalStateException instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mName = null;
        target.mStatus = null;
    }
}
