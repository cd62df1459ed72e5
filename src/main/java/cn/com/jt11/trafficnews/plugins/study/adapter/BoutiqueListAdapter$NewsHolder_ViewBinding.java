/*
 * Fills the four view fields of one boutique-list row holder by looking up their ids in the row
 * view, and resets them to null in unbind. The constructor throws if an id is missing or its view
 * has the wrong class, and unbind throws when called a second time.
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

/**
 * The holder is kept only so that unbind can reach its fields.
 */
public class BoutiqueListAdapter$NewsHolder_ViewBinding implements Unbinder {
    private BoutiqueListAdapter.NewsHolder target;

    @UiThread
    public BoutiqueListAdapter$NewsHolder_ViewBinding(BoutiqueListAdapter.NewsHolder target, View source) {
        this.target = target;

        // Each lookup both finds the view and checks its class against the field's type.
        target.mImg = Utils.findRequiredViewAsType(source, R.id.boutique_list_recycle_item_img, "field 'mImg'", ImageView.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.boutique_list_recycle_item_title, "field 'mTitle'", TextView.class);
        target.mHead = Utils.findRequiredViewAsType(source, R.id.boutique_list_recycle_item_head, "field 'mHead'", ImageView.class);
        target.mName = Utils.findRequiredViewAsType(source, R.id.boutique_list_recycle_item_name, "field 'mName'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BoutiqueListAdapter.NewsHolder target = this.target;
        // A null target means unbind already ran.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mImg = null;
        target.mTitle = null;
        target.mHead = null;
        target.mName = null;
    }
}
