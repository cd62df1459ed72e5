/*
 * Binds NewPrimevalStudyFragment to its layout. The constructor looks up twenty views by id in the
 * source view and assigns them to the fragment's fields. It also gives six views a click listener:
 * help, customer, news layout, message, tip layout and free. Every listener forwards the tapped
 * view to the one onViewClicked method on the fragment. unbind clears all twenty fields, then
 * detaches the six listeners through the views kept on this object. It throws if the binding was
 * already cleared.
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

public class NewPrimevalStudyFragment_ViewBinding implements Unbinder {
    /**
     * Holds the fragment until unbind runs. While it is non-null, the bindings are live.
     */
    private NewPrimevalStudyFragment target;

    /**
     * The binding keeps its own references to the six clickable views. After unbind has nulled the
     * fragment's fields, these are the only way left to detach the listeners. mFreeView has no
     * fragment field at all.
     */
    private View mHelpView;
    private View mCustomerView;
    private View mNewsLayoutView;
    private View mMessageView;
    private View mTipLayoutView;
    private View mFreeView;

    @UiThread
    public NewPrimevalStudyFragment_ViewBinding(final NewPrimevalStudyFragment target, View source) {
        this.target = target;

        target.mBanner = Utils.findRequiredViewAsType(source, R.id.study_fragment_banner, "field 'mBanner'", NewsBanner.class);
        target.mOnlineEducationRecycler = Utils.findRequiredViewAsType(source, R.id.study_fragment_online_education_recycler, "field 'mOnlineEducationRecycler'", RecyclerView.class);
        target.mPublicEducationRecycler = Utils.findRequiredViewAsType(source, R.id.study_fragment_public_education_recycler, "field 'mPublicEducationRecycler'", RecyclerView.class);
        target.mPublicLayout = Utils.findRequiredViewAsType(source, R.id.study_fragment_public_layout, "field 'mPublicLayout'", AutoLinearLayout.class);
        target.mOnlineEducation = Utils.findRequiredViewAsType(source, R.id.study_fragment_online_education, "field 'mOnlineEducation'", AutoLinearLayout.class);
        target.mLoading = Utils.findRequiredViewAsType(source, R.id.study_fragment_loading, "field 'mLoading'", ImageView.class);
        target.mMulti = Utils.findRequiredViewAsType(source, R.id.study_fragment_multi, "field 'mMulti'", MultiStateView.class);
        target.mSpringview = Utils.findRequiredViewAsType(source, R.id.study_fragment_springview, "field 'mSpringview'", SpringView.class);
        View view;
        // For views that are both fields and click targets, findRequiredView is followed by
        // castView. The raw View is kept for the listener, and the cast view goes into the
        // fragment field.
        view = Utils.findRequiredView(source, R.id.study_fragment_toolbar_help, "field 'mHelp' and method 'onViewClicked'");
        target.mHelp = Utils.castView(view, R.id.study_fragment_toolbar_help, "field 'mHelp'", AutoLinearLayout.class);
        mHelpView = view;
        // All six listeners call the same onViewClicked. The fragment tells the source apart by
        // the id of the view it receives. The debouncing base class drops a second tap that lands
        // before the first has been handled.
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
        target.mEducationTypeRecycler = Utils.findRequiredViewAsType(source, R.id.study_fragment_education_type_recycler, "field 'mEducationTypeRecycler'", RecyclerView.class);
        target.mNewsrecyclerview = Utils.findRequiredViewAsType(source, R.id.study_fragment_record_news_recyclerview, "field 'mNewsrecyclerview'", ViewsFlipper.class);
        view = Utils.findRequiredView(source, R.id.study_fragment_record_news_layout, "field 'mNewsLayout' and method 'onViewClicked'");
        target.mNewsLayout = Utils.castView(view, R.id.study_fragment_record_news_layout, "field 'mNewsLayout'", AutoRelativeLayout.class);
        mNewsLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mScrollview = Utils.findRequiredViewAsType(source, R.id.study_fragment_scrollview, "field 'mScrollview'", NestedScrollView.class);
        target.mEducationTypeLayout = Utils.findRequiredViewAsType(source, R.id.study_fragment_education_type_layout, "field 'mEducationTypeLayout'", AutoRelativeLayout.class);
        // MessagePoint and Message are bound to fields written with a capital letter; these are
        // the fragment's actual field names.
        target.MessagePoint = Utils.findRequiredViewAsType(source, R.id.study_fragment_toolbar_message_point, "field 'MessagePoint'", TextView.class);
        view = Utils.findRequiredView(source, R.id.study_fragment_toolbar_message, "field 'Message' and method 'onViewClicked'");
        target.Message = Utils.castView(view, R.id.study_fragment_toolbar_message, "field 'Message'", AutoRelativeLayout.class);
        mMessageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTip = Utils.findRequiredViewAsType(source, R.id.study_fragment_tip, "field 'mTip'", TextView.class);
        view = Utils.findRequiredView(source, R.id.study_fragment_tip_layout, "field 'mTipLayout' and method 'onViewClicked'");
        target.mTipLayout = Utils.castView(view, R.id.study_fragment_tip_layout, "field 'mTipLayout'", AutoRelativeLayout.class);
        mTipLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Unlike the other ids in this binding, the toolbar id has the new_primeval_ prefix.
        // Renaming it in the layout means changing this line as well.
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.new_primeval_study_fragment_toolbar, "field 'mToolbar'", AutoRelativeLayout.class);
        // The free view is bound only for its click, so no castView or fragment field is involved.
        view = Utils.findRequiredView(source, R.id.study_fragment_free, "method 'onViewClicked'");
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
        NewPrimevalStudyFragment target = this.target;
        // The local copy lets the fields be cleared after this.target has been set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBanner = null;
        target.mOnlineEducationRecycler = null;
        target.mPublicEducationRecycler = null;
        target.mPublicLayout = null;
        target.mOnlineEducation = null;
        target.mLoading = null;
        target.mMulti = null;
        target.mSpringview = null;
        target.mHelp = null;
        target.mCustomer = null;
        target.mEducationTypeRecycler = null;
        target.mNewsrecyclerview = null;
        target.mNewsLayout = null;
        target.mScrollview = null;
        target.mEducationTypeLayout = null;
        target.MessagePoint = null;
        target.Message = null;
        target.mTip = null;
        target.mTipLayout = null;
        target.mToolbar = null;

        // The listeners are detached after the fields are cleared, using the references this
        // binding kept. Each anonymous listener captures the fragment, so leaving one attached
        // would keep the fragment reachable from the view.
        mHelpView.setOnClickListener(null);
        mHelpView = null;
        mCustomerView.setOnClickListener(null);
        mCustomerView = null;
        mNewsLayoutView.setOnClickListener(null);
        mNewsLayoutView = null;
        mMessageView.setOnClickListener(null);
        mMessageView = null;
        mTipLayoutView.setOnClickListener(null);
        mTipLayoutView = null;
        mFreeView.setOnClickListener(null);
        mFreeView = null;
    }
}
