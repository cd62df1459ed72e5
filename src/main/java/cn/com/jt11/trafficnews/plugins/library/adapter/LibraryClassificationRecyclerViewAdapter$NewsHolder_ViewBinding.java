/*
 * Binds the image and title views of a LibraryClassificationRecyclerViewAdapter.NewsHolder from
 * its row view and clears them in unbind; a second unbind throws IllegalStateException.
 */
package cn.com.jt11.trafficnews.plugins.library.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.jt11.trafficnews.R;

public class LibraryClassificationRecyclerViewAdapter$NewsHolder_ViewBinding implements Unbinder {
    private LibraryClassificationRecyclerViewAdapter.NewsHolder target;

    @UiThread
    public LibraryClassificationRecyclerViewAdapter$NewsHolder_ViewBinding(LibraryClassificationRecyclerViewAdapter.NewsHolder target, View source) {
        this.target = target;

        // Throws if the row lacks library_classification_recycle_item_img or that view is not an
        // ImageView, naming field 'mImg' in the message.
        target.mImg = Utils.findRequiredViewAsType(source, R.id.library_classification_recycle_item_img, "field 'mImg'", ImageView.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.library_classification_recycle_item_title, "field 'mTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LibraryClassificationRecyclerViewAdapter.NewsHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so any later unbind call fails at the check above.
        this.target = null;

        target.mImg = null;
        target.mTitle = null;
    }
}
