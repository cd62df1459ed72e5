/*
 * Connects NewPrimevalStudyColumnFragment to its layout. The constructor finds eleven views by id
 * inside the source view, stores them in the fragment's fields, and attaches click listeners to
 * the tip layout and the free view, both of which call the fragment's onViewClicked. unbind undoes
 * this: it clears the same fields and detaches both listeners. It may be called once per binding.
 */
package cn.com.jt11.trafficnews.plugins.study.fragment;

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
import cn.com.jt11.trafficnews.plugins.news.view.NewsBanner;
import cn.com.jt11.trafficnews.plugins.news.view.NewsViewPager;
import cn.com.jt11.trafficnews.plugins.user.utils.MultiStateView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.liaoinstan.springview.widget.SpringView;
import com.zhy.autolayout.AutoRelativeLayout;

public class NewPrimevalStudyColumnFragment_ViewBinding implements Unbinder {
    /**
     * The fragment whose fields this binding fills. unbind sets it to null, and that null is how a
     * repeated unbind is detected.
     */
    private NewPrimevalStudyColumnFragment target;

    /**
     * The clickable views are also kept here, because unbind clears the fragment's fields before
     * it removes the listeners. The free view has no field on the fragment, so mFreeView is its
     * only reference.
     */
    private View mTipLayoutView;
    private View mFreeView;

    @UiThread
    public NewPrimevalStudyColumnFragment_ViewBinding(final NewPrimevalStudyColumnFragment target, View source) {
        this.target = target;

        target.mBanner = Utils.findRequiredViewAsType(source, R.id.new_primeval_study_column_fragment_banner, "field 'mBanner'", NewsBanner.class);
        target.mLoading = Utils.findRequiredViewAsType(source, R.id.new_primeval_study_column_fragment_loading, "field 'mLoading'", ImageView.class);
        target.mMulti = Utils.findRequiredViewAsType(source, R.id.new_primeval_study_column_fragment_multi, "field 'mMulti'", MultiStateView.class);
        target.mEducationTypeRecycler = Utils.findRequiredViewAsType(source, R.id.new_primeval_study_column_fragment_education_type_recycler, "field 'mEducationTypeRecycler'", RecyclerView.class);
        target.mTip = Utils.findRequiredViewAsType(source, R.id.new_primeval_study_column_fragment_tip, "field 'mTip'", TextView.class);
        View view;
        // The tip layout is found as a plain View first, because the same object both fills
        // mTipLayout and receives the click listener.
        view = Utils.findRequiredView(source, R.id.new_primeval_study_column_fragment_tip_layout, "field 'mTipLayout' and method 'onViewClicked'");
        target.mTipLayout = Utils.castView(view, R.id.new_primeval_study_column_fragment_tip_layout, "field 'mTipLayout'", AutoRelativeLayout.class);
        mTipLayoutView = view;
        // The debouncing listener drops a repeat click that arrives before clicks are re-enabled
        // on the main thread, so a quick double tap reaches onViewClicked once. Both listeners
        // pass the clicked view, so onViewClicked has to tell the two apart by its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mEducationTypeLayout = Utils.findRequiredViewAsType(source, R.id.new_primeval_study_column_fragment_education_type_layout, "field 'mEducationTypeLayout'", AutoRelativeLayout.class);
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.new_primeval_study_column_fragment_tablayout, "field 'mTabLayout'", TabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.new_primeval_study_column_fragment_viewpager, "field 'mViewPager'", NewsViewPager.class);
        target.mSpringview = Utils.findRequiredViewAsType(source, R.id.new_primeval_study_column_fragment_springview, "field 'mSpringview'", SpringView.class);
        target.mAppbarlayout = Utils.findRequiredViewAsType(source, R.id.new_primeval_study_column_fragment_appbarlayout, "field 'mAppbarlayout'", AppBarLayout.class);
        // This view is bound only for its click; no fragment field receives it.
        view = Utils.findRequiredView(source, R.id.new_primeval_study_column_fragment_free, "method 'onViewClicked'");
        mFreeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        NewPrimevalStudyColumnFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBanner = null;
        target.mLoading = null;
        target.mMulti = null;
        target.mEducationTypeRecycler = null;
        target.mTip = null;
        target.mTipLayout = null;
        target.mEducationTypeLayout = null;
        target.mTabLayout = null;
        target.mViewPager = null;
        target.mSpringview = null;
        target.mAppbarlayout = null;

        // Removing the listeners stops these views from holding the anonymous listeners, which
        // capture the fragment.
        mTipLayoutView.setOnClickListener(null);
        mTipLayoutView = null;
        mFreeView.setOnClickListener(null);
        mFreeView = null;
    }
}
