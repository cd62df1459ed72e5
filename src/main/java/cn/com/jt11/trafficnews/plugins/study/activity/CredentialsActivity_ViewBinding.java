/*
 * Binds CredentialsActivity's annotated fields to the views in its layout and sends clicks on the
 * back, modify, filter and save views to the activity's onClick. The constructor looks up each
 * required view by ID and stores it in the matching field. For the four clickable views it also
 * keeps the view so unbind can detach its listener. unbind clears every field and listener, and it
 * may be called only once.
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
import cn.com.jt11.trafficnews.plugins.user.utils.MultiStateView;

import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public class CredentialsActivity_ViewBinding implements Unbinder {

    /**
     * Set to null by unbind, which is how a second unbind call is detected.
     */
    private CredentialsActivity activity;
    private View backView;
    private View modifyView;
    private View filterView;
    private View saveButtonView;

    /**
     * Binds against the window's decor view, so the activity's content view must already be set
     * when this runs.
     */
    @UiThread
    public CredentialsActivity_ViewBinding(CredentialsActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public CredentialsActivity_ViewBinding(final CredentialsActivity activity, View source) {
        this.activity = activity;


        View view;
        // A required lookup fails at once if the layout lacks the ID; the description string names
        // the field in that error.
        view = Utils.findRequiredView(source, R.id.credentials_back, "field 'mBack' and method 'onClick'");
        activity.mBack = Utils.castView(view, R.id.credentials_back, "field 'mBack'", ImageButton.class);
        backView = view;
        // The debouncing listener drops a click that arrives too soon after the previous one, so a
        // double tap runs onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onClick(p0);
            }
        });

        // Views with no click handler are looked up and cast in a single step.
        activity.mTitle = Utils.findRequiredViewAsType(source, R.id.credentials_title, "field 'mTitle'", TextView.class);
        activity.mPhoto = Utils.findRequiredViewAsType(source, R.id.credentials_photo, "field 'mPhoto'", ImageView.class);
        activity.mName = Utils.findRequiredViewAsType(source, R.id.credentials_name, "field 'mName'", TextView.class);
        activity.mType = Utils.findRequiredViewAsType(source, R.id.credentials_type, "field 'mType'", TextView.class);
        activity.mIdentityNumber = Utils.findRequiredViewAsType(source, R.id.credentials_identity_number, "field 'mIdentityNumber'", TextView.class);
        activity.mCertificateNo = Utils.findRequiredViewAsType(source, R.id.credentials_certificate_no, "field 'mCertificateNo'", TextView.class);
        activity.mStartDate = Utils.findRequiredViewAsType(source, R.id.credentials_start_date, "field 'mStartDate'", TextView.class);
        activity.mEndDeta = Utils.findRequiredViewAsType(source, R.id.credentials_end_deta, "field 'mEndDeta'", TextView.class);
        activity.mAddress = Utils.findRequiredViewAsType(source, R.id.credentials_address, "field 'mAddress'", TextView.class);
        activity.mLoading = Utils.findRequiredViewAsType(source, R.id.credentials_loading, "field 'mLoading'", ImageView.class);
        activity.mMulti = Utils.findRequiredViewAsType(source, R.id.credentials_multi, "field 'mMulti'", MultiStateView.class);
        view = Utils.findRequiredView(source, R.id.credentials_modify, "field 'mModify' and method 'onClick'");
        activity.mModify = Utils.castView(view, R.id.credentials_modify, "field 'mModify'", AutoLinearLayout.class);
        modifyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onClick(p0);
            }
        });

        activity.mNotObtained = Utils.findRequiredViewAsType(source, R.id.credentials_not_obtained, "field 'mNotObtained'", TextView.class);
        view = Utils.findRequiredView(source, R.id.select_study_filter, "field 'mFilter' and method 'onClick'");
        activity.mFilter = Utils.castView(view, R.id.select_study_filter, "field 'mFilter'", AutoLinearLayout.class);
        filterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onClick(p0);
            }
        });

        // mMask is declared as a plain View, so no cast is needed.
        activity.mMask = Utils.findRequiredView(source, R.id.select_study_mask, "field 'mMask'");
        activity.mToolbar = Utils.findRequiredViewAsType(source, R.id.credentials_toolbar, "field 'mToolbar'", AutoRelativeLayout.class);
        activity.mDateLayout = Utils.findRequiredViewAsType(source, R.id.credentials_end_deta_layout, "field 'mDateLayout'", AutoLinearLayout.class);
        activity.credentialsImg = Utils.findRequiredViewAsType(source, R.id.credentials_save, "field 'credentialsImg'", AutoLinearLayout.class);
        view = Utils.findRequiredView(source, R.id.credentials_save_button, "field 'mSaveButton' and method 'onClick'");
        activity.mSaveButton = Utils.castView(view, R.id.credentials_save_button, "field 'mSaveButton'", TextView.class);
        saveButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied to a local variable so the field can be cleared before the views
        // are released.
        CredentialsActivity target = activity;
        // A second call finds activity already null and throws instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        activity = null;

        // Every bound field is set to null so the activity no longer holds its views.
        target.mBack = null;
        target.mTitle = null;
        target.mPhoto = null;
        target.mName = null;
        target.mType = null;
        target.mIdentityNumber = null;
        target.mCertificateNo = null;
        target.mStartDate = null;
        target.mEndDeta = null;
        target.mAddress = null;
        target.mLoading = null;
        target.mMulti = null;
        target.mModify = null;
        target.mNotObtained = null;
        target.mFilter = null;
        target.mMask = null;
        target.mToolbar = null;
        target.mDateLayout = null;
        target.credentialsImg = null;
        target.mSaveButton = null;

        // Removing the listeners drops the views' references back to the activity before the
        // stored views are cleared.
        backView.setOnClickListener(null);
        backView = null;
        modifyView.setOnClickListener(null);
        modifyView = null;
        filterView.setOnClickListener(null);
        filterView = null;
        saveButtonView.setOnClickListener(null);
        saveButtonView = null;
    }

}
