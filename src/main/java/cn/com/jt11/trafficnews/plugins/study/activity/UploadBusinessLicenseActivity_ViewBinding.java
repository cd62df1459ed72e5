/*
 * Binds the license upload screen's views to UploadBusinessLicenseActivity's @BindView fields and
 * routes taps on three of them to its onViewClicked. The constructor finds each id under a root
 * view and assigns the result to the activity's field. The back, image and confirm views are also
 * kept here, each with its own listener. unbind nulls the activity's fields, detaches the three
 * listeners, and may run only once.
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

public class UploadBusinessLicenseActivity_ViewBinding implements Unbinder {
    /**
     * Nulled by unbind; a null value marks the binding as already cleared.
     */
    private UploadBusinessLicenseActivity target;
    private View backView;
    private View imgView;
    private View defineView;

    @UiThread
    public UploadBusinessLicenseActivity_ViewBinding(UploadBusinessLicenseActivity target) {
        // Roots the lookup at the window's decor view, so the activity's layout must already be
        // set, as onCreate does before binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UploadBusinessLicenseActivity_ViewBinding(final UploadBusinessLicenseActivity target, View source) {
        this.target = target;
        // Throws if the id is missing; the message names both the field and the handler method.
        backView = Utils.findRequiredView(source, R.id.upload_business_license_back, "field 'mBack' and method 'onViewClicked'");
        target.mBack = Utils.castView(backView, R.id.upload_business_license_back, "field 'mBack'", ImageView.class);
        // Each listener passes the clicked view to onViewClicked, which switches on its id.
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.mCode = Utils.findRequiredViewAsType(source, R.id.upload_business_license_code, "field 'mCode'", TextView.class);
        target.mCompany = Utils.findRequiredViewAsType(source, R.id.upload_business_license_company, "field 'mCompany'", TextView.class);
        target.mLegalPerson = Utils.findRequiredViewAsType(source, R.id.upload_business_license_legal_person, "field 'mLegalPerson'", TextView.class);
        target.mAddress = Utils.findRequiredViewAsType(source, R.id.upload_business_license_legal_address, "field 'mAddress'", TextView.class);
        imgView = Utils.findRequiredView(source, R.id.upload_business_license_img, "field 'mImg' and method 'onViewClicked'");
        target.mImg = Utils.castView(imgView, R.id.upload_business_license_img, "field 'mImg'", ImageView.class);
        imgView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        defineView = Utils.findRequiredView(source, R.id.upload_business_license_define, "field 'mDefine' and method 'onViewClicked'");
        target.mDefine = Utils.castView(defineView, R.id.upload_business_license_define, "field 'mDefine'", TextView.class);
        defineView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.mPrompt = Utils.findRequiredViewAsType(source, R.id.upload_business_license_prompt, "field 'mPrompt'", AutoLinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UploadBusinessLicenseActivity target = this.target;
        // A second unbind throws here, because the first call nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mBack = null;
        target.mCode = null;
        target.mCompany = null;
        target.mLegalPerson = null;
        target.mAddress = null;
        target.mImg = null;
        target.mDefine = null;
        target.mPrompt = null;

        // Detaching each listener removes the view's reference to the anonymous listener, which
        // captures the activity.
        backView.setOnClickListener(null);
        backView = null;
        imgView.setOnClickListener(null);
        imgView = null;
        defineView.setOnClickListener(null);
        defineView = null;
    }
}
