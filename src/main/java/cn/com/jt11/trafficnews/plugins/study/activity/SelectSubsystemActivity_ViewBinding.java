/*
 * Connects SelectSubsystemActivity to its layout: the two-argument constructor looks up each
 * required view by id, stores it in the activity's fields, and gives six of them click listeners
 * that all call target.onViewClicked with the tapped view. Views that get a listener are also kept
 * in this object's own fields, so unbind can detach their listeners later. The constructor must
 * run before the activity reads any bound field. unbind nulls those fields, removes the listeners
 * and may be called only once.
 */
package cn.com.jt11.trafficnews.plugins.study.activity;

import android.view.View;
import android.widget.ImageButton;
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

import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public class SelectSubsystemActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled; it stays non-null until unbind, and null afterwards marks
     * the bindings as cleared.
     */
    private SelectSubsystemActivity target;
    /**
     * Kept only so that unbind can remove this view's click listener; the five fields below serve
     * the same purpose for their views.
     */
    private View viewBack;
    private View viewSearch;
    private View viewCity;
    private View viewEdu;
    private View viewDefine;
    private View viewInitBack;

    @UiThread
    public SelectSubsystemActivity_ViewBinding(SelectSubsystemActivity target) {
        // Uses the window's decor view as the search root, so every id is looked up anywhere in
        // the activity's view tree.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SelectSubsystemActivity_ViewBinding(final SelectSubsystemActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with an exception when the id is not in the tree; the quoted text
        // names the field and method in that error message.
        view = Utils.findRequiredView(source, R.id.select_subsystem_back, "field 'mBack' and method 'onViewClicked'");
        // castView checks that the found view is an ImageButton before it is assigned, so a layout
        // using another widget type fails here instead of at first use.
        target.mBack = Utils.castView(view, R.id.select_subsystem_back, "field 'mBack'", ImageButton.class);
        viewBack = view;
        // Every clickable view forwards to the same onViewClicked(View), so the activity has to
        // tell the views apart by the view it receives, for example by its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.select_subsystem_search, "field 'mSearch' and method 'onViewClicked'");
        target.mSearch = Utils.castView(view, R.id.select_subsystem_search, "field 'mSearch'", AutoLinearLayout.class);
        viewSearch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.select_subsystem_city, "field 'mCity' and method 'onViewClicked'");
        target.mCity = Utils.castView(view, R.id.select_subsystem_city, "field 'mCity'", AutoRelativeLayout.class);
        viewCity = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The city label is bound for display only and gets no listener, so it has no entry in
        // unbind's listener cleanup.
        target.mCityText = Utils.findRequiredViewAsType(source, R.id.select_subsystem_city_text, "field 'mCityText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.select_subsystem_edu, "field 'mEdu' and method 'onViewClicked'");
        target.mEdu = Utils.castView(view, R.id.select_subsystem_edu, "field 'mEdu'", AutoRelativeLayout.class);
        viewEdu = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.select_subsystem_recyclerview, "field 'mRecyclerview'", RecyclerView.class);
        target.mLetter = Utils.findRequiredViewAsType(source, R.id.select_subsystem_letter, "field 'mLetter'", AZSideBarView.class);
        view = Utils.findRequiredView(source, R.id.select_subsystem_define, "field 'mDefine' and method 'onViewClicked'");
        target.mDefine = Utils.castView(view, R.id.select_subsystem_define, "field 'mDefine'", TextView.class);
        viewDefine = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mCenterLetter = Utils.findRequiredViewAsType(source, R.id.select_subsystem_center_letter, "field 'mCenterLetter'", TextView.class);
        view = Utils.findRequiredView(source, R.id.select_subsystem_init_back, "field 'mInitBack' and method 'onViewClicked'");
        target.mInitBack = Utils.castView(view, R.id.select_subsystem_init_back, "field 'mInitBack'", ImageButton.class);
        viewInitBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mLoading = Utils.findRequiredViewAsType(source, R.id.select_subsystem_loading, "field 'mLoading'", ImageView.class);
        target.mMulti = Utils.findRequiredViewAsType(source, R.id.select_subsystem_multi, "field 'mMulti'", MultiStateView.class);
        target.mInit = Utils.findRequiredViewAsType(source, R.id.select_subsystem_init, "field 'mInit'", AutoLinearLayout.class);
        // The mask is bound as a plain View with no type check because the field needs no specific
        // widget type.
        target.mMask = Utils.findRequiredView(source, R.id.select_subsystem_mask, "field 'mMask'");
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.select_subsystem_toolbar, "field 'mToolbar'", AutoLinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copies the field to a local and nulls it first, so a second call hits the null check and
        // throws instead of running the cleanup twice.
        SelectSubsystemActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Releasing every view reference stops the activity from keeping views after the binding
        // is torn down; afterwards any use of these fields sees null.
        target.mBack = null;
        target.mSearch = null;
        target.mCity = null;
        target.mCityText = null;
        target.mEdu = null;
        target.mRecyclerview = null;
        target.mLetter = null;
        target.mDefine = null;
        target.mCenterLetter = null;
        target.mInitBack = null;
        target.mLoading = null;
        target.mMulti = null;
        target.mInit = null;
        target.mMask = null;
        target.mToolbar = null;

        // The anonymous listeners capture target, so removing them breaks the path from the views
        // back to the activity.
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewSearch.setOnClickListener(null);
        viewSearch = null;
        viewCity.setOnClickListener(null);
        viewCity = null;
        viewEdu.setOnClickListener(null);
        viewEdu = null;
        viewDefine.setOnClickListener(null);
        viewDefine = null;
        viewInitBack.setOnClickListener(null);
        viewInitBack = null;
    }
}
