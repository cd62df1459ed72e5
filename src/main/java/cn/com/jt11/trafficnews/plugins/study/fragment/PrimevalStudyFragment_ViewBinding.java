/*
 * Wires PrimevalStudyFragment to its inflated layout. The constructor resolves eighteen views by
 * id from the source view into the fragment's fields. Five of those views also get a debounced
 * click listener that calls the fragment's onViewClicked with the tapped view. unbind must be
 * called at most once: it nulls the eighteen fields and removes the five listeners. Unlike the
 * other bindings, every clickable view here also has a field on the fragment.
 */
package cn.com.jt11.trafficnews.plugins.study.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.plugins.news.view.NewsBanner;
import cn.com.jt11.trafficnews.plugins.study.view.ViewsFlipper;
import cn.com.jt11.trafficnews.plugins.user.utils.MultiStateView;

import com.liaoinstan.springview.widget.SpringView;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public class PrimevalStudyFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind. A null value marks a binding that has already
     * been released.
     */
    private PrimevalStudyFragment target;

    /**
     * Copies of the five clickable views, kept so their listeners can be removed after the
     * fragment's fields are cleared.
     */
    private View mStudyFormalView;
    private View mHelpView;
    private View mCustomerView;
    private View mStudySelectView;
    private View mNewsLayoutView;

    @UiThread
    public PrimevalStudyFragment_ViewBinding(final PrimevalStudyFragment target, View source) {
        this.target = target;

        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.study_fragment_toolbar, "field 'mToolbar'", AutoRelativeLayout.class);
        target.mBanner = Utils.findRequiredViewAsType(source, R.id.study_fragment_banner, "field 'mBanner'", NewsBanner.class);
        View view;
        // The formal-study text view is both stored and clickable. It is fetched once as a View
        // and then cast for the field.
        view = Utils.findRequiredView(source, R.id.primeval_study_formal, "field 'mStudyFormal' and method 'onViewClicked'");
        target.mStudyFormal = Utils.castView(view, R.id.primeval_study_formal, "field 'mStudyFormal'", TextView.class);
        mStudyFormalView = view;
        // The debouncing listener ignores a repeat tap made before clicks are re-enabled on the
        // main thread. All five listeners share onViewClicked, so the fragment branches on the
        // view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mOnlineEducationRecycler = Utils.findRequiredViewAsType(source, R.id.study_fragment_online_education_recycler, "field 'mOnlineEducationRecycler'", RecyclerView.class);
        target.mOnlineEducation = Utils.findRequiredViewAsType(source, R.id.study_fragment_online_education, "field 'mOnlineEducation'", AutoLinearLayout.class);
        target.mLoading = Utils.findRequiredViewAsType(source, R.id.study_fragment_loading, "field 'mLoading'", ImageView.class);
        target.mMulti = Utils.findRequiredViewAsType(source, R.id.study_fragment_multi, "field 'mMulti'", MultiStateView.class);
        target.mSpringview = Utils.findRequiredViewAsType(source, R.id.study_fragment_springview, "field 'mSpringview'", SpringView.class);
        view = Utils.findRequiredView(source, R.id.study_fragment_toolbar_help, "field 'mHelp' and method 'onViewClicked'");
        target.mHelp = Utils.castView(view, R.id.study_fragment_toolbar_help, "field 'mHelp'", AutoLinearLayout.class);
        mHelpView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.study_fragment_toolbar_customer, "field 'mCustomer' and method 'onViewClicked'");
        target.mCustomer = Utils.castView(view, R.id.study_fragment_toolbar_customer, "field 'mCustomer'", AutoLinearLayout.class);
        mCustomerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // mDefaultLayout is read from the study_fragment_try id. Field names and ids do not always
        // match here, so search by id when changing the layout.
        target.mDefaultRecycler = Utils.findRequiredViewAsType(source, R.id.study_default_recyclerview, "field 'mDefaultRecycler'", RecyclerView.class);
        target.mDefaultLayout = Utils.findRequiredViewAsType(source, R.id.study_fragment_try, "field 'mDefaultLayout'", AutoRelativeLayout.class);
        target.mRecordLayout = Utils.findRequiredViewAsType(source, R.id.study_fragment_record, "field 'mRecordLayout'", AutoLinearLayout.class);
        target.mRecordRecycler = Utils.findRequiredViewAsType(source, R.id.study_fragment_record_recyclerview, "field 'mRecordRecycler'", RecyclerView.class);
        // The record-select text view becomes the mStudySelect field and also receives a click
        // listener.
        view = Utils.findRequiredView(source, R.id.study_fragment_record_select, "field 'mStudySelect' and method 'onViewClicked'");
        target.mStudySelect = Utils.castView(view, R.id.study_fragment_record_select, "field 'mStudySelect'", TextView.class);
        mStudySelectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mNewsrecyclerview = Utils.findRequiredViewAsType(source, R.id.study_fragment_record_news_recyclerview, "field 'mNewsrecyclerview'", ViewsFlipper.class);
        // The news layout is clickable. The flipper bound just above it, mNewsrecyclerview, has no
        // listener.
        view = Utils.findRequiredView(source, R.id.study_fragment_record_news_layout, "field 'mNewsLayout' and method 'onViewClicked'");
        target.mNewsLayout = Utils.castView(view, R.id.study_fragment_record_news_layout, "field 'mNewsLayout'", AutoRelativeLayout.class);
        mNewsLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The scroll view is bound last. Since the lookups run in order, a missing id earlier in
        // the list leaves this field unset.
        target.mScrollview = Utils.findRequiredViewAsType(source, R.id.study_fragment_scrollview, "field 'mScrollview'", NestedScrollView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PrimevalStudyFragment target = this.target;
        // A second call to unbind reaches this check with target already null and throws "Bindings
        // already cleared.".
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbar = null;
        target.mBanner = null;
        target.mStudyFormal = null;
        target.mOnlineEducationRecycler = null;
        target.mOnlineEducation = null;
        target.mLoading = null;
        target.mMulti = null;
        target.mSpringview = null;
        target.mHelp = null;
        target.mCustomer = null;
        target.mDefaultRecycler = null;
        target.mDefaultLayout = null;
        target.mRecordLayout = null;
        target.mRecordRecycler = null;
        target.mStudySelect = null;
        target.mNewsrecyclerview = null;
        target.mNewsLayout = null;
        target.mScrollview = null;

        // These references were kept by this binding, so they are still valid here even though the
        // fragment's fields were cleared above. Removing the listeners breaks the link from each
        // view back to the fragment.
        mStudyFormalView.setOnClickListener(null);
        mStudyFormalView = null;
        mHelpView.setOnClickListener(null);
        mHelpView = null;
        mCustomerView.setOnClickListener(null);
        mCustomerView = null;
        mStudySelectView.setOnClickListener(null);
        mStudySelectView = null;
        mNewsLayoutView.setOnClickListener(null);
        mNewsLayoutView = null;
    }
}
