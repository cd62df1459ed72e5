/*
 * Connects SelectTownActivity to its layout: the constructor finds each required view by id and
 * assigns it to the activity's fields, and the back button also gets a click listener that calls
 * onClick. unbind nulls those fields, removes the listener and throws if it is called a second
 * time.
 */
package cn.com.jt11.trafficnews.plugins.study.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.plugins.study.view.AZSideBarView;
import cn.com.jt11.trafficnews.plugins.user.utils.MultiStateView;

public class SelectTownActivity_ViewBinding implements Unbinder {
    private SelectTownActivity target;
    /**
     * Kept only so that unbind can remove the back button's listener.
     */
    private View viewBack;

    @UiThread
    public SelectTownActivity_ViewBinding(SelectTownActivity target) {
        // Uses the window's decor view, so the ids are looked up across the whole activity's view
        // tree.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SelectTownActivity_ViewBinding(final SelectTownActivity target, View source) {
        this.target = target;

        View view;
        // Throws if the back id is missing from the layout; the quoted text names the field and
        // method in that error.
        view = Utils.findRequiredView(source, R.id.select_town_back, "field 'mBack' and method 'onClick'");
        target.mBack = Utils.castView(view, R.id.select_town_back, "field 'mBack'", ImageView.class);
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // onClick takes no arguments, so the clicked view is not passed on.
                target.onClick();
            }
        });
        target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.select_town_recyclerview, "field 'mRecyclerview'", RecyclerView.class);
        target.mLetterRecyclerview = Utils.findRequiredViewAsType(source, R.id.select_town_letter, "field 'mLetterRecyclerview'", AZSideBarView.class);
        target.mCenterLetter = Utils.findRequiredViewAsType(source, R.id.select_town_center_letter, "field 'mCenterLetter'", TextView.class);
        target.mLoading = Utils.findRequiredViewAsType(source, R.id.select_town_loading, "field 'mLoading'", ImageView.class);
        // The state view is bound from the id select_city_multi, which differs from the
        // select_town prefix used by the other ids.
        target.mMulti = Utils.findRequiredViewAsType(source, R.id.select_city_multi, "field 'mMulti'", MultiStateView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectTownActivity target = this.target;
        // A null target means unbind already ran, so a repeated call fails here.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mBack = null;
        target.mRecyclerview = null;
        target.mLetterRecyclerview = null;
        target.mCenterLetter = null;
        target.mLoading = null;
        target.mMulti = null;

        // The listener captures target, so removing it stops the button from keeping a reference
        // to the activity.
        viewBack.setOnClickListener(null);
        viewBack = null;
    }
}
