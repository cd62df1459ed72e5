/*
 * Fills the text and image fields of one category-popup row holder by looking up their ids in the
 * row view, and resets both to null in unbind. A missing id or a wrong view class makes the
 * constructor throw, and calling unbind twice throws.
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

public class CategoryPopupRecyclerAdapter$NewsHolder_ViewBinding implements Unbinder {
    private CategoryPopupRecyclerAdapter.NewsHolder target;

    @UiThread
    public CategoryPopupRecyclerAdapter$NewsHolder_ViewBinding(CategoryPopupRecyclerAdapter.NewsHolder target, View source) {
        this.target = target;

        // The text view is bound first, then the marker image; each lookup checks its class.
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.category_popup_recycle_item_text, "field 'mTitle'", TextView.class);
        target.mImg = Utils.findRequiredViewAsType(source, R.id.category_popup_recycle_item_img, "field 'mImg'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CategoryPopupRecyclerAdapter.NewsHolder target = this.target;
        // A null target means the bindings were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitle = null;
        target.mImg = null;
    }
}
