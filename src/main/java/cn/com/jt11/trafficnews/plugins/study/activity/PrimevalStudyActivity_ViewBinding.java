/*
 * Binds a PrimevalStudyActivity to its layout and clears that binding later. The constructor finds
 * each view by resource id and stores it in the activity's fields. For eleven clickable views it
 * also attaches a debouncing listener that forwards to the activity's single onClick(View), and
 * keeps the view in this object's own fields. unbind() may run only once after construction: it
 * nulls every activity field set here, detaches the eleven listeners and drops the target, and a
 * second call throws.
 */
package cn.com.jt11.trafficnews.plugins.study.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.common.view.filletImageView;
import cn.com.jt11.trafficnews.plugins.user.utils.MultiStateView;

import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public class PrimevalStudyActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind(), which uses null here to detect a repeated call.
     */
    private PrimevalStudyActivity target;
    /**
     * These eleven clickable views are held here as well as in the activity, so unbind() can still
     * reach them to remove listeners after the activity's fields are nulled. Each one is also the
     * View handed to target.onClick when tapped.
     */
    private View mExamView;
    private View mUserInformationView;
    private View mLoadingView;
    private View mNoticeView;
    private View mDisableView;
    private View mDisable2View;
    private View mCourseView;
    private View mSwitchingSystemView;
    private View mQuitView;
    private View mStudyPayButtonView;
    private View mBillingView;

    @UiThread
    public PrimevalStudyActivity_ViewBinding(PrimevalStudyActivity target) {
        // Uses the window's decor view as the search root, so every id below must exist somewhere
        // in the activity's window. The content view must already be set, or the required lookups
        // fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PrimevalStudyActivity_ViewBinding(final PrimevalStudyActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent from source or the view is not of the
        // given class; the quoted text names the field in that error message.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.primeval_study_toolbar, "field 'toolbar'", AutoRelativeLayout.class);
        View view;
        // For clickable views the lookup and cast are split, so one raw View can be cast into the
        // field, kept for unbind() and given a listener. The description names both the field and
        // onClick, so an error for a missing view mentions both uses.
        view = Utils.findRequiredView(source, R.id.primeval_study_exam, "field 'mExam' and method 'onClick'");
        target.mExam = Utils.castView(view, R.id.primeval_study_exam, "field 'mExam'", CardView.class);
        mExamView = view;
        // DebouncingOnClickListener suppresses rapid repeated clicks, so a quick double tap
        // reaches onClick once. All eleven listeners feed the same target.onClick, which must tell
        // the views apart by the View it receives.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.primeval_study_user_information, "field 'mUserInformation' and method 'onClick'");
        target.mUserInformation = Utils.castView(view, R.id.primeval_study_user_information, "field 'mUserInformation'", AutoLinearLayout.class);
        mUserInformationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Views bound by type only get no listener and no slot in this class, because unbind()
        // only has to null their activity fields.
        target.userRecycler = Utils.findRequiredViewAsType(source, R.id.primeval_study_user_recycler, "field 'userRecycler'", RecyclerView.class);
        target.practice = Utils.findRequiredViewAsType(source, R.id.primeval_study_practice, "field 'practice'", CardView.class);
        target.practiceRecycler = Utils.findRequiredViewAsType(source, R.id.primeval_study_practice_recycler, "field 'practiceRecycler'", RecyclerView.class);
        target.mExamTitle = Utils.findRequiredViewAsType(source, R.id.primeval_study_exam_title, "field 'mExamTitle'", TextView.class);
        target.mExamTime = Utils.findRequiredViewAsType(source, R.id.primeval_study_exam_time, "field 'mExamTime'", TextView.class);
        target.mExamDay = Utils.findRequiredViewAsType(source, R.id.primeval_study_exam_day, "field 'mExamDay'", TextView.class);
        view = Utils.findRequiredView(source, R.id.primeval_study_loading, "field 'mLoading' and method 'onClick'");
        target.mLoading = Utils.castView(view, R.id.primeval_study_loading, "field 'mLoading'", ImageView.class);
        mLoadingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mMulti = Utils.findRequiredViewAsType(source, R.id.primeval_study_multi, "field 'mMulti'", MultiStateView.class);
        view = Utils.findRequiredView(source, R.id.primeval_study_notice, "field 'primevalStudyNotice' and method 'onClick'");
        target.primevalStudyNotice = Utils.castView(view, R.id.primeval_study_notice, "field 'primevalStudyNotice'", CardView.class);
        mNoticeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.primevalStudyTitle = Utils.findRequiredViewAsType(source, R.id.primeval_study_title, "field 'primevalStudyTitle'", TextView.class);
        target.primevalStudyNoticeTitle = Utils.findRequiredViewAsType(source, R.id.primeval_study_notice_title, "field 'primevalStudyNoticeTitle'", TextView.class);
        target.primevalStudyNoticeTime = Utils.findRequiredViewAsType(source, R.id.primeval_study_notice_time, "field 'primevalStudyNoticeTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.primeval_study_disable, "field 'disable' and method 'onClick'");
        target.disable = Utils.castView(view, R.id.primeval_study_disable, "field 'disable'", TextView.class);
        mDisableView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.primeval_study_disable2, "field 'disable2' and method 'onClick'");
        target.disable2 = Utils.castView(view, R.id.primeval_study_disable2, "field 'disable2'", TextView.class);
        mDisable2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.primeval_study_course, "field 'primevalStudyCourse' and method 'onClick'");
        target.primevalStudyCourse = Utils.castView(view, R.id.primeval_study_course, "field 'primevalStudyCourse'", CardView.class);
        mCourseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mCourseLearning = Utils.findRequiredViewAsType(source, R.id.primeval_study_course_learning, "field 'mCourseLearning'", TextView.class);
        target.mCoursePendingStudy = Utils.findRequiredViewAsType(source, R.id.primeval_study_course_pending_study, "field 'mCoursePendingStudy'", TextView.class);
        target.mCourseCompleted = Utils.findRequiredViewAsType(source, R.id.primeval_study_course_completed, "field 'mCourseCompleted'", TextView.class);
        target.mCourseDuration = Utils.findRequiredViewAsType(source, R.id.primeval_study_course_duration, "field 'mCourseDuration'", TextView.class);
        view = Utils.findRequiredView(source, R.id.primeval_study_switching_system, "field 'mSwitchingSystem' and method 'onClick'");
        target.mSwitchingSystem = Utils.castView(view, R.id.primeval_study_switching_system, "field 'mSwitchingSystem'", AutoLinearLayout.class);
        mSwitchingSystemView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.primeval_study_quit, "field 'mQuit' and method 'onClick'");
        target.mQuit = Utils.castView(view, R.id.primeval_study_quit, "field 'mQuit'", AutoLinearLayout.class);
        mQuitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Bound with findRequiredView and no cast, so any View subclass with this id satisfies the
        // lookup.
        target.mMask = Utils.findRequiredView(source, R.id.primeval_study_mask, "field 'mMask'");
        view = Utils.findRequiredView(source, R.id.primeval_study_pay_button, "field 'mStudyPayButton' and method 'onClick'");
        target.mStudyPayButton = Utils.castView(view, R.id.primeval_study_pay_button, "field 'mStudyPayButton'", TextView.class);
        mStudyPayButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mStudyPay = Utils.findRequiredViewAsType(source, R.id.primeval_study_pay, "field 'mStudyPay'", AutoRelativeLayout.class);
        // The billing layout is bound for display only; just the image id
        // primeval_study_billing_img gets a click listener.
        target.mBillingLayout = Utils.findRequiredViewAsType(source, R.id.primeval_study_billing, "field 'mBillingLayout'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.primeval_study_billing_img, "field 'mBilling' and method 'onClick'");
        target.mBilling = Utils.castView(view, R.id.primeval_study_billing_img, "field 'mBilling'", filletImageView.class);
        mBillingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copying to a local before clearing this.target keeps the activity reachable for nulling
        // its fields, while the cleared field makes any later call hit the exception.
        PrimevalStudyActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulls every view field the constructor set, so the activity holds no views after unbind.
        target.toolbar = null;
        target.mExam = null;
        target.mUserInformation = null;
        target.userRecycler = null;
        target.practice = null;
        target.practiceRecycler = null;
        target.mExamTitle = null;
        target.mExamTime = null;
        target.mExamDay = null;
        target.mLoading = null;
        target.mMulti = null;
        target.primevalStudyNotice = null;
        target.primevalStudyTitle = null;
        target.primevalStudyNoticeTitle = null;
        target.primevalStudyNoticeTime = null;
        target.disable = null;
        target.disable2 = null;
        target.primevalStudyCourse = null;
        target.mCourseLearning = null;
        target.mCoursePendingStudy = null;
        target.mCourseCompleted = null;
        target.mCourseDuration = null;
        target.mSwitchingSystem = null;
        target.mQuit = null;
        target.mMask = null;
        target.mStudyPayButton = null;
        target.mStudyPay = null;
        target.mBillingLayout = null;
        target.mBilling = null;

        // Listeners are removed through this object's own view fields, because the activity's
        // fields are already null. Each anonymous listener captures the activity, so a listener
        // left attached would keep the activity reachable from its view.
        mExamView.setOnClickListener(null);
        mExamView = null;
        mUserInformationView.setOnClickListener(null);
        mUserInformationView = null;
        mLoadingView.setOnClickListener(null);
        mLoadingView = null;
        mNoticeView.setOnClickListener(null);
        mNoticeView = null;
        mDisableView.setOnClickListener(null);
        mDisableView = null;
        mDisable2View.setOnClickListener(null);
        mDisable2View = null;
        mCourseView.setOnClickListener(null);
        mCourseView = null;
        mSwitchingSystemView.setOnClickListener(null);
        mSwitchingSystemView = null;
        mQuitView.setOnClickListener(null);
        mQuitView = null;
        mStudyPayButtonView.setOnClickListener(null);
        mStudyPayButtonView = null;
        mBillingView.setOnClickListener(null);
        mBillingView = null;
    }
}
