/*
 * Binds a LibraryFragment's views by resource id and sends clicks on its classification and search
 * toolbar entries to the fragment's onViewClicked. The constructor finds each required view in the
 * given root, casts it to the field's type and stores it on the fragment. unbind later nulls those
 * fields and detaches the two click listeners, so it must run once, after the constructor, when
 * the views go away.
 */
package cn.com.jt11.trafficnews.plugins.library;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.plugins.user.utils.MultiStateView;

import com.liaoinstan.springview.widget.SpringView;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public class LibraryFragment_ViewBinding implements Unbinder {
    private LibraryFragment target;

    /**
     * Kept only so unbind can remove the click listener from the classification toolbar entry; the
     * target's field holds the same view.
     */
    private View toolbarClassificationView;

    private View toolbarSearchView;

    /**
     * Each lookup fails with an error naming the described field when its id is absent from
     * source, so the layout must contain all nine ids.
     */
    @UiThread
    public LibraryFragment_ViewBinding(final LibraryFragment target, View source) {
        this.target = target;

        View view;
        target.mToolbarClassificationArrow = Utils.findRequiredViewAsType(source, R.id.statistics_toolbar_classification_arrow, "field 'mToolbarClassificationArrow'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.statistics_toolbar_classification, "field 'mToolbarClassification' and method 'onViewClicked'");
        target.mToolbarClassification = Utils.castView(view, R.id.statistics_toolbar_classification, "field 'mToolbarClassification'", AutoLinearLayout.class);
        toolbarClassificationView = view;
        // Both toolbar entries share one handler, so onViewClicked must tell them apart by the
        // clicked view. The debouncing listener drops repeated clicks that arrive before the main
        // thread has run again.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.statistics_toolbar_search, "field 'mToolbarSearch' and method 'onViewClicked'");
        target.mToolbarSearch = Utils.castView(view, R.id.statistics_toolbar_search, "field 'mToolbarSearch'", AutoLinearLayout.class);
        toolbarSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.statistics_toolbar, "field 'mToolbar'", AutoRelativeLayout.class);
        target.mClassificationRecyclerview = Utils.findRequiredViewAsType(source, R.id.statistics_classification_recyclerview, "field 'mClassificationRecyclerview'", RecyclerView.class);
        target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.statistics_recyclerview, "field 'mRecyclerview'", RecyclerView.class);
        target.mSpringView = Utils.findRequiredViewAsType(source, R.id.statistics_springview, "field 'mSpringView'", SpringView.class);
        target.mLoading = Utils.findRequiredViewAsType(source, R.id.statistics_loading, "field 'mLoading'", ImageView.class);
        target.mMuliti = Utils.findRequiredViewAsType(source, R.id.statistics_multi, "field 'mMuliti'", MultiStateView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LibraryFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target first makes a second unbind hit the exception above instead of
        // touching the fragment again.
        this.target = null;

        target.mToolbarClassificationArrow = null;
        target.mToolbarClassification = null;
        target.mToolbarSearch = null;
        target.mToolbar = null;
        target.mClassificationRecyclerview = null;
        target.mRecyclerview = null;
        target.mSpringView = null;
        target.mLoading = null;
        target.mMuliti = null;

        // Removing the listeners detaches the anonymous callbacks, which hold the fragment, from
        // the views.
        toolbarClassificationView.setOnClickListener(null);
        toolbarClassificationView = null;
        toolbarSearchView.setOnClickListener(null);
        toolbarSearchView = null;
    }
}
