/*
 * Connects the activity's invoice-form view fields to views found by id in a layout, and sends
 * clicks from thirteen of those views to the activity's single onClick method. The two-argument
 * constructor looks up each id under the source view, checks or casts the view to the field's
 * declared type, and stores it on the activity. For each clickable view it also keeps its own
 * reference, so that unbind can remove the listener after the activity's fields have been set to
 * null. unbind may be called only once; a second call throws.
 */
package cn.com.jt11.trafficnews.plugins.study.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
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
 * Holds the activity until unbind, plus the thirteen clickable views whose listeners unbind must
 * later detach.
 */
public class WriteInvoiceActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and reset to null in unbind, so null means the bindings were already
     * cleared.
     */
    private WriteInvoiceActivity target;

    /**
     * These fields duplicate the activity's clickable view fields because unbind sets those to
     * null first and still needs the views afterwards to remove their listeners.
     */
    private View backView;
    private View personalView;
    private View companyView;
    private View defineView;
    private View phonenumDeleteView;
    private View companyNameDeleteView;
    private View codeDeleteView;
    private View postboxDeleteView;
    private View addressDeleteView;
    private View cardidDeleteView;
    private View bankDeleteView;
    private View bankAccountDeleteView;
    private View businessPhoneDeleteView;

    /**
     * Binds against the window's decor view, so the activity's content must already be set;
     * otherwise the required lookups below throw.
     */
    @UiThread
    public WriteInvoiceActivity_ViewBinding(WriteInvoiceActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Binds in a fixed order, one id at a time. A missing id makes findRequiredView throw, and a
     * view of the wrong class makes castView throw, so the constructor either binds every field or
     * fails partway through.
     */
    @UiThread
    public WriteInvoiceActivity_ViewBinding(final WriteInvoiceActivity target, View source) {
        this.target = target;

        View view;
        // The description string appears only in the exception message when the id is absent, so
        // it names both the field and the click method that depend on the id.
        view = Utils.findRequiredView(source, R.id.write_invoice_back, "field 'mBack' and method 'onClick'");
        target.mBack = Utils.castView(view, R.id.write_invoice_back, "field 'mBack'", ImageButton.class);
        backView = view;
        // DebouncingOnClickListener filters rapid repeated clicks before they reach doClick, so a
        // double tap on back or confirm is not handled twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every clickable view reports to the same onClick, which has to tell the views
                // apart by the id of v.
                target.onClick(v);
            }
        });
        // Views that only need a field, with no click handler, use a single call that looks the
        // view up and casts it together.
        target.mPersonalImg = Utils.findRequiredViewAsType(source, R.id.write_invoice_personal_img, "field 'mPersonalImg'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.write_invoice_personal, "field 'mPersonal' and method 'onClick'");
        target.mPersonal = Utils.castView(view, R.id.write_invoice_personal, "field 'mPersonal'", AutoLinearLayout.class);
        personalView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mCompanyImg = Utils.findRequiredViewAsType(source, R.id.write_invoice_company_img, "field 'mCompanyImg'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.write_invoice_company, "field 'mCompany' and method 'onClick'");
        target.mCompany = Utils.castView(view, R.id.write_invoice_company, "field 'mCompany'", AutoLinearLayout.class);
        companyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mCompanyNameEdit = Utils.findRequiredViewAsType(source, R.id.write_invoice_company_name_edit, "field 'mCompanyNameEdit'", EditText.class);
        target.mCodeEdit = Utils.findRequiredViewAsType(source, R.id.write_invoice_code_edit, "field 'mCodeEdit'", EditText.class);
        target.mPhonenumEdit = Utils.findRequiredViewAsType(source, R.id.write_invoice_phonenum_edit, "field 'mPhonenumEdit'", EditText.class);
        target.mPostboxEdit = Utils.findRequiredViewAsType(source, R.id.write_invoice_postbox_edit, "field 'mPostboxEdit'", EditText.class);
        view = Utils.findRequiredView(source, R.id.write_invoice_define, "field 'mDefine' and method 'onClick'");
        target.mDefine = Utils.castView(view, R.id.write_invoice_define, "field 'mDefine'", Button.class);
        defineView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.write_invoice_toolbar_title, "field 'mTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.write_invoice_phonenum_delete, "field 'mPhonenumDelete' and method 'onClick'");
        target.mPhonenumDelete = Utils.castView(view, R.id.write_invoice_phonenum_delete, "field 'mPhonenumDelete'", ImageView.class);
        phonenumDeleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mTotalAmount = Utils.findRequiredViewAsType(source, R.id.write_invoice_total_amount, "field 'mTotalAmount'", TextView.class);
        view = Utils.findRequiredView(source, R.id.write_invoice_company_name_delete, "field 'mCompanyNameDelete' and method 'onClick'");
        target.mCompanyNameDelete = Utils.castView(view, R.id.write_invoice_company_name_delete, "field 'mCompanyNameDelete'", ImageView.class);
        companyNameDeleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.write_invoice_code_delete, "field 'mCodeDelete' and method 'onClick'");
        target.mCodeDelete = Utils.castView(view, R.id.write_invoice_code_delete, "field 'mCodeDelete'", ImageView.class);
        codeDeleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.write_invoice_postbox_delete, "field 'mPostboxDelete' and method 'onClick'");
        target.mPostboxDelete = Utils.castView(view, R.id.write_invoice_postbox_delete, "field 'mPostboxDelete'", ImageView.class);
        postboxDeleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // No type is given here, so the only check is that the id exists; the field receives the
        // view as a plain View.
        target.mTop = Utils.findRequiredView(source, R.id.write_invoice_top, "field 'mTop'");
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.write_invoice_toolbar, "field 'mToolbar'", AutoRelativeLayout.class);
        target.mAddressEdit = Utils.findRequiredViewAsType(source, R.id.write_invoice_address_edit, "field 'mAddressEdit'", EditText.class);
        view = Utils.findRequiredView(source, R.id.write_invoice_address_delete, "field 'mAddressDelete' and method 'onClick'");
        target.mAddressDelete = Utils.castView(view, R.id.write_invoice_address_delete, "field 'mAddressDelete'", ImageView.class);
        addressDeleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mCardidEdit = Utils.findRequiredViewAsType(source, R.id.write_invoice_cardid_edit, "field 'mCardidEdit'", EditText.class);
        view = Utils.findRequiredView(source, R.id.write_invoice_cardid_delete, "field 'mCardidDelete' and method 'onClick'");
        target.mCardidDelete = Utils.castView(view, R.id.write_invoice_cardid_delete, "field 'mCardidDelete'", ImageView.class);
        cardidDeleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mCardidLayout = Utils.findRequiredViewAsType(source, R.id.write_invoice_cardid_layout, "field 'mCardidLayout'", AutoRelativeLayout.class);
        target.mDetailText = Utils.findRequiredViewAsType(source, R.id.write_invoice_detail_text, "field 'mDetailText'", TextView.class);
        target.mBankEdit = Utils.findRequiredViewAsType(source, R.id.write_invoice_bank_edit, "field 'mBankEdit'", EditText.class);
        view = Utils.findRequiredView(source, R.id.write_invoice_bank_delete, "field 'mBankDelete' and method 'onClick'");
        target.mBankDelete = Utils.castView(view, R.id.write_invoice_bank_delete, "field 'mBankDelete'", ImageView.class);
        bankDeleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mBankAccountEdit = Utils.findRequiredViewAsType(source, R.id.write_invoice_bank_account_edit, "field 'mBankAccountEdit'", EditText.class);
        view = Utils.findRequiredView(source, R.id.write_invoice_bank_account_delete, "field 'mBankAccountDelete' and method 'onClick'");
        target.mBankAccountDelete = Utils.castView(view, R.id.write_invoice_bank_account_delete, "field 'mBankAccountDelete'", ImageView.class);
        bankAccountDeleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mBusinessPhoneEdit = Utils.findRequiredViewAsType(source, R.id.write_invoice_business_phone_edit, "field 'mBusinessPhoneEdit'", EditText.class);
        view = Utils.findRequiredView(source, R.id.write_invoice_business_phone_delete, "field 'mBusinessPhoneDelete' and method 'onClick'");
        target.mBusinessPhoneDelete = Utils.castView(view, R.id.write_invoice_business_phone_delete, "field 'mBusinessPhoneDelete'", ImageView.class);
        businessPhoneDeleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // This is the last lookup; after it returns, every field listed in unbind is non-null.
        target.mCorporateInformation = Utils.findRequiredViewAsType(source, R.id.corporate_information, "field 'mCorporateInformation'", AutoLinearLayout.class);
    }

    /**
     * Releases everything the constructor set up, on the thread that owns the views.
     */
    @Override
    @CallSuper
    public void unbind() {
        WriteInvoiceActivity target = this.target;
        // Guards against a second call, which would otherwise hit the null target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before any other work, so that a later call fails the check above.
        this.target = null;

        // Resetting the activity's fields means the activity no longer holds these views once it
        // is finished with them.
        target.mBack = null;
        target.mPersonalImg = null;
        target.mPersonal = null;
        target.mCompanyImg = null;
        target.mCompany = null;
        target.mCompanyNameEdit = null;
        target.mCodeEdit = null;
        target.mPhonenumEdit = null;
        target.mPostboxEdit = null;
        target.mDefine = null;
        target.mTitle = null;
        target.mPhonenumDelete = null;
        target.mTotalAmount = null;
        target.mCompanyNameDelete = null;
        target.mCodeDelete = null;
        target.mPostboxDelete = null;
        target.mTop = null;
        target.mToolbar = null;
        target.mAddressEdit = null;
        target.mAddressDelete = null;
        target.mCardidEdit = null;
        target.mCardidDelete = null;
        target.mCardidLayout = null;
        target.mDetailText = null;
        target.mBankEdit = null;
        target.mBankDelete = null;
        target.mBankAccountEdit = null;
        target.mBankAccountDelete = null;
        target.mBusinessPhoneEdit = null;
        target.mBusinessPhoneDelete = null;
        target.mCorporateInformation = null;

        // Each anonymous listener captures the activity, so detaching it removes the path from the
        // view back to the activity; the saved view fields are then reset.
        backView.setOnClickListener(null);
        backView = null;
        personalView.setOnClickListener(null);
        personalView = null;
        companyView.setOnClickListener(null);
        companyView = null;
        defineView.setOnClickListener(null);
        defineView = null;
        phonenumDeleteView.setOnClickListener(null);
        phonenumDeleteView = null;
        companyNameDeleteView.setOnClickListener(null);
        companyNameDeleteView = null;
        codeDeleteView.setOnClickListener(null);
        codeDeleteView = null;
        postboxDeleteView.setOnClickListener(null);
        postboxDeleteView = null;
        addressDeleteView.setOnClickListener(null);
        addressDeleteView = null;
        cardidDeleteView.setOnClickListener(null);
        cardidDeleteView = null;
        bankDeleteView.setOnClickListener(null);
        bankDeleteView = null;
        bankAccountDeleteView.setOnClickListener(null);
        bankAccountDeleteView = null;
        businessPhoneDeleteView.setOnClickListener(null);
        businessPhoneDeleteView = null;
    }
}
