/*
 * Wires the views of StudyPerfectInformationActivity to its fields and click handling, then tears
 * that wiring down again. The constructor looks up each required view by resource id under a root
 * view and type-checks it into the activity's field. For clickable rows it also attaches a
 * debouncing listener that forwards the clicked View to target.onClick. Clickable views are also
 * held here, so unbind can null the activity's fields, detach every listener and drop its own
 * references. The binding is one-shot: construct it after the layout exists and unbind it once,
 * since a second unbind throws.
 */
package cn.com.jt11.trafficnews.plugins.study.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.jt11.trafficnews.R;

import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

/**
 * 完善信息页面
 */

public class StudyPerfectInformationActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields receive the views; unbind sets it to null, and that null is what
     * marks the binding as cleared.
     */
    private StudyPerfectInformationActivity target;

    /**
     * Each of these nineteen fields keeps a view that got a click listener. This lets unbind
     * remove the listener even after the activity's matching field has been nulled, and also for
     * the number plate row, which has no activity field at all.
     */
    private View viewInformationBack;
    private View viewInformationName;
    private View viewInformationCompanyQ;
    private View viewInformationCompanyG;
    private View viewInformationCompany;
    private View viewInformationBranch;
    private View viewInformationDocument;
    private View viewInformationDocumentNum;
    private View viewInformationPhoneNum;
    private View viewInformationArea;
    private View viewInformationAddress;
    private View viewInformationSkillName;
    private View viewInformationEducation;
    private View viewInformationCertificateNo;
    private View viewInformationCertificateStatus;
    private View viewInformationCancel;
    private View viewInformationDefine;
    private View viewInformationExpandButton;
    private View viewInformationNumberPlate;

    /**
     * Uses the window's decor view as the search root, so ids anywhere in the activity's content
     * are found. Call it only after the content view is set, or the first required lookup fails.
     */
    @UiThread
    public StudyPerfectInformationActivity_ViewBinding(StudyPerfectInformationActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public StudyPerfectInformationActivity_ViewBinding(final StudyPerfectInformationActivity target, View source) {
        // Stored so unbind can reach the activity; the listeners below instead capture the final
        // parameter directly.
        this.target = target;

        View view;
        // findRequiredView throws when the id is absent under source; the description string names
        // the field and method so the message shows which binding broke.
        view = Utils.findRequiredView(source, R.id.information_back, "field 'informationBack' and method 'onClick'");
        // castView checks that the found view is an ImageView and fails with the same kind of
        // message otherwise. Changing the layout element's type therefore requires changing the
        // field type in the activity as well.
        target.informationBack = Utils.castView(view, R.id.information_back, "field 'informationBack'", ImageView.class);
        viewInformationBack = view;
        // DebouncingOnClickListener drops further clicks until it re-enables itself on the main
        // thread, so a fast double tap on back delivers one onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every clickable row forwards to this same handler, so the View argument is the
                // only way onClick can tell the rows apart.
                target.onClick(v);
            }
        });
        // Text-only views like this are looked up and type-checked in one call and get no
        // listener, so unbind only nulls their field.
        target.informationNameText = Utils.findRequiredViewAsType(source, R.id.information_name_text, "field 'informationNameText'", TextView.class);
        // The row is fetched once as a plain View, then cast for the activity field and kept
        // uncast in viewInformationName; both refer to the same object.
        view = Utils.findRequiredView(source, R.id.information_name, "field 'informationName' and method 'onClick'");
        target.informationName = Utils.castView(view, R.id.information_name, "field 'informationName'", AutoLinearLayout.class);
        viewInformationName = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The Q and G rows each pair an image field with a clickable container; the images are
        // only stored, while the containers receive the clicks.
        target.informationCompanyQImg = Utils.findRequiredViewAsType(source, R.id.information_company_q_img, "field 'informationCompanyQImg'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.information_company_q, "field 'informationCompanyQ' and method 'onClick'");
        target.informationCompanyQ = Utils.castView(view, R.id.information_company_q, "field 'informationCompanyQ'", AutoLinearLayout.class);
        viewInformationCompanyQ = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.informationCompanyGImg = Utils.findRequiredViewAsType(source, R.id.information_company_g_img, "field 'informationCompanyGImg'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.information_company_g, "field 'informationCompanyG' and method 'onClick'");
        target.informationCompanyG = Utils.castView(view, R.id.information_company_g, "field 'informationCompanyG'", AutoLinearLayout.class);
        viewInformationCompanyG = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.informationCompanyText = Utils.findRequiredViewAsType(source, R.id.information_company_text, "field 'informationCompanyText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.information_company, "field 'informationCompany' and method 'onClick'");
        target.informationCompany = Utils.castView(view, R.id.information_company, "field 'informationCompany'", AutoLinearLayout.class);
        viewInformationCompany = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.informationBranchText = Utils.findRequiredViewAsType(source, R.id.information_branch_text, "field 'informationBranchText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.information_branch, "field 'informationBranch' and method 'onClick'");
        target.informationBranch = Utils.castView(view, R.id.information_branch, "field 'informationBranch'", AutoLinearLayout.class);
        viewInformationBranch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.informationDocumentText = Utils.findRequiredViewAsType(source, R.id.information_document_text, "field 'informationDocumentText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.information_document, "field 'informationDocument' and method 'onClick'");
        target.informationDocument = Utils.castView(view, R.id.information_document, "field 'informationDocument'", AutoLinearLayout.class);
        viewInformationDocument = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.informationDocumentNumText = Utils.findRequiredViewAsType(source, R.id.information_document_num_text, "field 'informationDocumentNumText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.information_document_num, "field 'informationDocumentNum' and method 'onClick'");
        target.informationDocumentNum = Utils.castView(view, R.id.information_document_num, "field 'informationDocumentNum'", AutoLinearLayout.class);
        viewInformationDocumentNum = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.informationPhoneNumText = Utils.findRequiredViewAsType(source, R.id.information_phone_num_text, "field 'informationPhoneNumText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.information_phone_num, "field 'informationPhoneNum' and method 'onClick'");
        target.informationPhoneNum = Utils.castView(view, R.id.information_phone_num, "field 'informationPhoneNum'", AutoLinearLayout.class);
        viewInformationPhoneNum = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The number plate text is bound here as a field, while its clickable row is bound only
        // for clicks at the end of the constructor.
        target.informationNumberPlateText = Utils.findRequiredViewAsType(source, R.id.information_number_plate_text, "field 'informationNumberPlateText'", TextView.class);
        target.informationAreaText = Utils.findRequiredViewAsType(source, R.id.information_area_text, "field 'informationAreaText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.information_area, "field 'informationArea' and method 'onClick'");
        target.informationArea = Utils.castView(view, R.id.information_area, "field 'informationArea'", AutoLinearLayout.class);
        viewInformationArea = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.informationAddressText = Utils.findRequiredViewAsType(source, R.id.information_address_text, "field 'informationAddressText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.information_address, "field 'informationAddress' and method 'onClick'");
        target.informationAddress = Utils.castView(view, R.id.information_address, "field 'informationAddress'", AutoLinearLayout.class);
        viewInformationAddress = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.informationSkillNameText = Utils.findRequiredViewAsType(source, R.id.information_skill_name_text, "field 'informationSkillNameText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.information_skill_name, "field 'informationSkillName' and method 'onClick'");
        target.informationSkillName = Utils.castView(view, R.id.information_skill_name, "field 'informationSkillName'", AutoLinearLayout.class);
        viewInformationSkillName = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.informationEducationText = Utils.findRequiredViewAsType(source, R.id.information_education_text, "field 'informationEducationText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.information_education, "field 'informationEducation' and method 'onClick'");
        target.informationEducation = Utils.castView(view, R.id.information_education, "field 'informationEducation'", AutoLinearLayout.class);
        viewInformationEducation = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.informationCertificateNoText = Utils.findRequiredViewAsType(source, R.id.information_certificateNo_text, "field 'informationCertificateNoText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.information_certificateNo, "field 'informationCertificateNo' and method 'onClick'");
        // Unlike the other rows, the certificate number row is cast to AutoRelativeLayout, so the
        // layout must declare that element with that type for the cast to pass.
        target.informationCertificateNo = Utils.castView(view, R.id.information_certificateNo, "field 'informationCertificateNo'", AutoRelativeLayout.class);
        viewInformationCertificateNo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.informationCertificateStatusText = Utils.findRequiredViewAsType(source, R.id.information_certificate_status_text, "field 'informationCertificateStatusText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.information_certificate_status, "field 'informationCertificateStatus' and method 'onClick'");
        target.informationCertificateStatus = Utils.castView(view, R.id.information_certificate_status, "field 'informationCertificateStatus'", AutoLinearLayout.class);
        viewInformationCertificateStatus = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The loading image gets a field but no listener, so unbind only nulls it.
        target.informationLoading = Utils.findRequiredViewAsType(source, R.id.information_loading, "field 'informationLoading'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.information_cancel, "field 'informationCancel' and method 'onClick'");
        target.informationCancel = Utils.castView(view, R.id.information_cancel, "field 'informationCancel'", TextView.class);
        viewInformationCancel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Cancel and define are bound as TextView and routed to the same onClick as the rows
        // above.
        view = Utils.findRequiredView(source, R.id.information_define, "field 'informationDefine' and method 'onClick'");
        target.informationDefine = Utils.castView(view, R.id.information_define, "field 'informationDefine'", TextView.class);
        viewInformationDefine = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The field is named title while the id is title1, so renaming either side must keep this
        // lookup in step.
        target.title = Utils.findRequiredViewAsType(source, R.id.title1, "field 'title'", TextView.class);
        view = Utils.findRequiredView(source, R.id.information_expand_button, "field 'mExpandButton' and method 'onClick'");
        target.mExpandButton = Utils.castView(view, R.id.information_expand_button, "field 'mExpandButton'", AutoLinearLayout.class);
        viewInformationExpandButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The expandable container is only stored; clicks go to mExpandButton above, and the
        // container itself has no listener.
        target.mExpand = Utils.findRequiredViewAsType(source, R.id.information_expand, "field 'mExpand'", AutoLinearLayout.class);
        // No activity field receives this view; the only reference kept is
        // viewInformationNumberPlate, which exists for unbinding.
        view = Utils.findRequiredView(source, R.id.information_number_plate, "method 'onClick'");
        viewInformationNumberPlate = view;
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
        // Copying to a local lets the field be cleared first, so a second call hits the null check
        // and throws instead of clearing twice.
        StudyPerfectInformationActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each bound field lets the activity drop its view references. Code in the
        // activity that reads these fields after unbind gets null.
        target.informationBack = null;
        target.informationNameText = null;
        target.informationName = null;
        target.informationCompanyQImg = null;
        target.informationCompanyQ = null;
        target.informationCompanyGImg = null;
        target.informationCompanyG = null;
        target.informationCompanyText = null;
        target.informationCompany = null;
        target.informationBranchText = null;
        target.informationBranch = null;
        target.informationDocumentText = null;
        target.informationDocument = null;
        target.informationDocumentNumText = null;
        target.informationDocumentNum = null;
        target.informationPhoneNumText = null;
        target.informationPhoneNum = null;
        target.informationNumberPlateText = null;
        target.informationAreaText = null;
        target.informationArea = null;
        target.informationAddressText = null;
        target.informationAddress = null;
        target.informationSkillNameText = null;
        target.informationSkillName = null;
        target.informationEducationText = null;
        target.informationEducation = null;
        target.informationCertificateNoText = null;
        target.informationCertificateNo = null;
        target.informationCertificateStatusText = null;
        target.informationCertificateStatus = null;
        target.informationLoading = null;
        target.informationCancel = null;
        target.informationDefine = null;
        target.title = null;
        target.mExpandButton = null;
        target.mExpand = null;

        // The listeners capture the activity through the final constructor parameter, so each one
        // must be detached here. Otherwise the views would keep the activity reachable and later
        // clicks would still call onClick.
        viewInformationBack.setOnClickListener(null);
        viewInformationBack = null;
        viewInformationName.setOnClickListener(null);
        viewInformationName = null;
        viewInformationCompanyQ.setOnClickListener(null);
        viewInformationCompanyQ = null;
        viewInformationCompanyG.setOnClickListener(null);
        viewInformationCompanyG = null;
        viewInformationCompany.setOnClickListener(null);
        viewInformationCompany = null;
        viewInformationBranch.setOnClickListener(null);
        viewInformationBranch = null;
        viewInformationDocument.setOnClickListener(null);
        viewInformationDocument = null;
        viewInformationDocumentNum.setOnClickListener(null);
        viewInformationDocumentNum = null;
        viewInformationPhoneNum.setOnClickListener(null);
        viewInformationPhoneNum = null;
        viewInformationArea.setOnClickListener(null);
        viewInformationArea = null;
        viewInformationAddress.setOnClickListener(null);
        viewInformationAddress = null;
        viewInformationSkillName.setOnClickListener(null);
        viewInformationSkillName = null;
        viewInformationEducation.setOnClickListener(null);
        viewInformationEducation = null;
        viewInformationCertificateNo.setOnClickListener(null);
        viewInformationCertificateNo = null;
        viewInformationCertificateStatus.setOnClickListener(null);
        viewInformationCertificateStatus = null;
        viewInformationCancel.setOnClickListener(null);
        viewInformationCancel = null;
        viewInformationDefine.setOnClickListener(null);
        viewInformationDefine = null;
        viewInformationExpandButton.setOnClickListener(null);
        viewInformationExpandButton = null;
        // The number plate row is detached last, through the only reference to it held in this
        // binding.
        viewInformationNumberPlate.setOnClickListener(null);
        viewInformationNumberPlate = null;
    }
}
