/*
 * Connects StudyUserInformationActivity to its layout. The constructor looks up each view by
 * resource id under a root view and stores it in the matching activity field. Fourteen of those
 * views also get a click listener, and every one of those listeners calls the activity's single
 * onClick handler. The fourteen clickable views are kept here so unbind can detach their listeners
 * later. The required order is to construct once after the layout exists, then call unbind exactly
 * once; a second unbind throws.
 */
package cn.com.jt11.trafficnews.plugins.study.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.common.view.RoundImageView;
import cn.com.jt11.trafficnews.plugins.user.utils.MultiStateView;

import com.zhy.autolayout.AutoRelativeLayout;

public class StudyUserInformationActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled in. unbind sets this to null, which is how a repeated
     * unbind is detected.
     */
    private StudyUserInformationActivity target;

    /**
     * Clickable views are kept only so unbind can clear their listeners. Views bound without a
     * listener, such as the head image and the plain text fields, have no entry here.
     */
    private View viewBack;
    private View viewHead;
    private View viewStudyArea;
    private View viewCompany;
    private View viewBranch;
    private View viewPhoneNum;
    private View viewNumberPlate;
    private View viewAddress;
    private View viewTechnicalTitles;
    private View viewEducation;
    private View viewCertificateno;
    private View viewCertificateStatus;
    private View viewMulti;
    private View viewLoading;

    /**
     * Uses the window's decor view as the search root, so every id must exist in the activity's
     * content. Call it only after setContentView, or the required lookups fail.
     */
    @UiThread
    public StudyUserInformationActivity_ViewBinding(StudyUserInformationActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Binds against any given root view. findRequiredView throws IllegalStateException with the
     * quoted field description when an id is absent, and castView throws when the view is of
     * another class. A layout change that drops or retypes a view therefore fails here, at bind
     * time, rather than later as a null dereference.
     */
    @UiThread
    public StudyUserInformationActivity_ViewBinding(final StudyUserInformationActivity target, View source) {
        this.target = target;

        // Reused for every clickable view: it holds the found view just long enough to cast it,
        // save it in a view* field and attach the listener.
        View view;
        view = Utils.findRequiredView(source, R.id.study_user_information_back, "field 'mBack' and method 'onClick'");
        target.mBack = Utils.castView(view, R.id.study_user_information_back, "field 'mBack'", ImageButton.class);
        viewBack = view;
        // DebouncingOnClickListener ignores a click that arrives before an earlier one has
        // finished being handled, so a fast double tap does not run onClick twice. All fourteen
        // listeners call the same onClick, so the view passed in is the only way to tell which row
        // was tapped.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The head image gets no listener of its own; only the head row bound next has one.
        target.mHeadImg = Utils.findRequiredViewAsType(source, R.id.study_user_information_head_img, "field 'mHeadImg'", RoundImageView.class);
        view = Utils.findRequiredView(source, R.id.study_user_information_head, "field 'mHead' and method 'onClick'");
        target.mHead = Utils.castView(view, R.id.study_user_information_head, "field 'mHead'", AutoRelativeLayout.class);
        viewHead = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The name is bound as a plain TextView, and no row around it gets a listener.
        target.mNameText = Utils.findRequiredViewAsType(source, R.id.study_user_information_name_text, "field 'mNameText'", TextView.class);
        // From here the pattern is the text view first, then its enclosing AutoRelativeLayout row.
        // The row, not the text, receives the click.
        target.mStudyAreaText = Utils.findRequiredViewAsType(source, R.id.study_user_information_study_area_text, "field 'mStudyAreaText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.study_user_information_study_area, "field 'mStudyArea' and method 'onClick'");
        target.mStudyArea = Utils.castView(view, R.id.study_user_information_study_area, "field 'mStudyArea'", AutoRelativeLayout.class);
        viewStudyArea = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mCompanyText = Utils.findRequiredViewAsType(source, R.id.study_user_information_company_text, "field 'mCompanyText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.study_user_information_company, "field 'mCompany' and method 'onClick'");
        target.mCompany = Utils.castView(view, R.id.study_user_information_company, "field 'mCompany'", AutoRelativeLayout.class);
        viewCompany = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mBranchText = Utils.findRequiredViewAsType(source, R.id.study_user_information_branch_text, "field 'mBranchText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.study_user_information_branch, "field 'mBranch' and method 'onClick'");
        target.mBranch = Utils.castView(view, R.id.study_user_information_branch, "field 'mBranch'", AutoRelativeLayout.class);
        viewBranch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The two document text views have no clickable row, unlike their neighbours, so taps on
        // them reach no handler through these bindings.
        target.mDocumentText = Utils.findRequiredViewAsType(source, R.id.study_user_information_document_text, "field 'mDocumentText'", TextView.class);
        target.mDocumentNumText = Utils.findRequiredViewAsType(source, R.id.study_user_information_document_num_text, "field 'mDocumentNumText'", TextView.class);
        target.mPhoneNumText = Utils.findRequiredViewAsType(source, R.id.study_user_information_phone_num_text, "field 'mPhoneNumText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.study_user_information_phone_num, "field 'mPhoneNum' and method 'onClick'");
        target.mPhoneNum = Utils.castView(view, R.id.study_user_information_phone_num, "field 'mPhoneNum'", AutoRelativeLayout.class);
        viewPhoneNum = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mNumberPlateText = Utils.findRequiredViewAsType(source, R.id.study_user_information_number_plate_text, "field 'mNumberPlateText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.study_user_information_number_plate, "field 'mNumberPlate' and method 'onClick'");
        target.mNumberPlate = Utils.castView(view, R.id.study_user_information_number_plate, "field 'mNumberPlate'", AutoRelativeLayout.class);
        viewNumberPlate = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mAddressText = Utils.findRequiredViewAsType(source, R.id.study_user_information_address_text, "field 'mAddressText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.study_user_information_address, "field 'mAddress' and method 'onClick'");
        target.mAddress = Utils.castView(view, R.id.study_user_information_address, "field 'mAddress'", AutoRelativeLayout.class);
        viewAddress = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mTechnicalTitlesText = Utils.findRequiredViewAsType(source, R.id.study_user_information_technical_titles_text, "field 'mTechnicalTitlesText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.study_user_information_technical_titles, "field 'mTechnicalTitles' and method 'onClick'");
        target.mTechnicalTitles = Utils.castView(view, R.id.study_user_information_technical_titles, "field 'mTechnicalTitles'", AutoRelativeLayout.class);
        viewTechnicalTitles = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mEducationText = Utils.findRequiredViewAsType(source, R.id.study_user_information_education_text, "field 'mEducationText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.study_user_information_education, "field 'mEducation' and method 'onClick'");
        target.mEducation = Utils.castView(view, R.id.study_user_information_education, "field 'mEducation'", AutoRelativeLayout.class);
        viewEducation = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mCertificatenoText = Utils.findRequiredViewAsType(source, R.id.study_user_information_certificateno_text, "field 'mCertificatenoText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.study_user_information_certificateno, "field 'mCertificateno' and method 'onClick'");
        target.mCertificateno = Utils.castView(view, R.id.study_user_information_certificateno, "field 'mCertificateno'", AutoRelativeLayout.class);
        viewCertificateno = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mCertificateStatusText = Utils.findRequiredViewAsType(source, R.id.study_user_information_certificate_status_text, "field 'mCertificateStatusText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.study_user_information_certificate_status, "field 'mCertificateStatus' and method 'onClick'");
        target.mCertificateStatus = Utils.castView(view, R.id.study_user_information_certificate_status, "field 'mCertificateStatus'", AutoRelativeLayout.class);
        viewCertificateStatus = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The multi-state view and the loading image also forward clicks, so onClick is called
        // with their ids as well. castView here checks that the multi view really is a
        // MultiStateView.
        view = Utils.findRequiredView(source, R.id.study_user_information_multi, "field 'mMulti' and method 'onClick'");
        target.mMulti = Utils.castView(view, R.id.study_user_information_multi, "field 'mMulti'", MultiStateView.class);
        viewMulti = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.study_user_information_loading, "field 'mLoading' and method 'onClick'");
        target.mLoading = Utils.castView(view, R.id.study_user_information_loading, "field 'mLoading'", ImageView.class);
        viewLoading = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // This last lookup has no listener, so it needs no view* field, and unbind only nulls the
        // activity field.
        target.mCompanyNext = Utils.findRequiredViewAsType(source, R.id.study_user_information_company_next, "field 'mCompanyNext'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StudyUserInformationActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before any other step, so any later call sees null and throws
        // "Bindings already cleared."
        this.target = null;

        // Drops the activity's references to its views so nothing on it points at the old layout.
        // Code that reads these fields after unbind gets null.
        target.mBack = null;
        target.mHeadImg = null;
        target.mHead = null;
        target.mNameText = null;
        target.mStudyAreaText = null;
        target.mStudyArea = null;
        target.mCompanyText = null;
        target.mCompany = null;
        target.mBranchText = null;
        target.mBranch = null;
        target.mDocumentText = null;
        target.mDocumentNumText = null;
        target.mPhoneNumText = null;
        target.mPhoneNum = null;
        target.mNumberPlateText = null;
        target.mNumberPlate = null;
        target.mAddressText = null;
        target.mAddress = null;
        target.mTechnicalTitlesText = null;
        target.mTechnicalTitles = null;
        target.mEducationText = null;
        target.mEducation = null;
        target.mCertificatenoText = null;
        target.mCertificateno = null;
        target.mCertificateStatusText = null;
        target.mCertificateStatus = null;
        target.mMulti = null;
        target.mLoading = null;
        target.mCompanyNext = null;

        // Each listener is an inner class that captures target, so the views would otherwise keep
        // the activity reachable. The view* fields are then nulled so this binder holds no views
        // either.
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewHead.setOnClickListener(null);
        viewHead = null;
        viewStudyArea.setOnClickListener(null);
        viewStudyArea = null;
        viewCompany.setOnClickListener(null);
        viewCompany = null;
        viewBranch.setOnClickListener(null);
        viewBranch = null;
        viewPhoneNum.setOnClickListener(null);
        viewPhoneNum = null;
        viewNumberPlate.setOnClickListener(null);
        viewNumberPlate = null;
        viewAddress.setOnClickListener(null);
        viewAddress = null;
        viewTechnicalTitles.setOnClickListener(null);
        viewTechnicalTitles = null;
        viewEducation.setOnClickListener(null);
        viewEducation = null;
        viewCertificateno.setOnClickListener(null);
        viewCertificateno = null;
        viewCertificateStatus.setOnClickListener(null);
        viewCertificateStatus = null;
        viewMulti.setOnClickListener(null);
        viewMulti = null;
        viewLoading.setOnClickListener(null);
        viewLoading = null;
    }
}
