/*
 * Binds each view field of a LibraryRecyclerViewAdapter.NewsHolder by looking up its id in the row
 * view and casting the view to the field's type, including a MultiStateView, a TagFlowLayout and
 * an AutoLinearLayout. unbind drops all of these references and may run only once per binding.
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
import cn.com.jt11.trafficnews.plugins.user.utils.MultiStateView;

import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

public class LibraryRecyclerViewAdapter$NewsHolder_ViewBinding implements Unbinder {
    private LibraryRecyclerViewAdapter.NewsHolder target;

    @UiThread
    public LibraryRecyclerViewAdapter$NewsHolder_ViewBinding(LibraryRecyclerViewAdapter.NewsHolder target, View source) {
        this.target = target;

        // Each lookup throws if its id is missing from the row or the view has another type, so
        // the row layout must hold all eight ids.
        target.mImg = Utils.findRequiredViewAsType(source, R.id.library_recycle_item_img, "field 'mImg'", ImageView.class);
        target.mCollection = Utils.findRequiredViewAsType(source, R.id.library_recycle_item_collection, "field 'mCollection'", ImageView.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.library_recycle_item_title, "field 'mTitle'", TextView.class);
        target.mSystematics = Utils.findRequiredViewAsType(source, R.id.library_recycle_item_systematics, "field 'mSystematics'", TextView.class);
        target.mTag = Utils.findRequiredViewAsType(source, R.id.library_recycle_item_tag, "field 'mTag'", TagFlowLayout.class);
        target.mTip = Utils.findRequiredViewAsType(source, R.id.library_recycle_item_tip, "field 'mTip'", TextView.class);
        target.mMulti = Utils.findRequiredViewAsType(source, R.id.library_recycle_item_Multi, "field 'mMulti'", MultiStateView.class);
        target.mItem = Utils.findRequiredViewAsType(source, R.id.library_recycle_item, "field 'mItem'", AutoLinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LibraryRecyclerViewAdapter.NewsHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first makes a repeated unbind fail at the check above instead of clearing
        // the fields twice.
        this.target = null;

        // After this the holder's fields are null, so binding code must not touch them.
        target.mImg = null;
        target.mCollection = null;
        target.mTitle = null;
        target.mSystematics = null;
        target.mTag = null;
        target.mTip = null;
        target.mMulti = null;
        target.mItem = null;
    }
}
