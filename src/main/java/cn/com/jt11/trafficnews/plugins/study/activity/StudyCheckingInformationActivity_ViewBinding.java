/*
 * Binds the views of the study checking-information screen to fields on its activity and sends
 * clicks on four of them to the activity's onClick, then undoes all of it in unbind. The
 * constructor finds each view by resource id under a root view, checks its type, and assigns it to
 * the activity. It also keeps the four clickable views in its own fields so that unbind can detach
 * their listeners. The constructor must run after the activity's layout is in place, since every
 * lookup is required, and unbind works once only.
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
import cn.com.jt11.trafficnews.plugins.user.utils.MultiStateView;

import com.zhy.autolayout.AutoLinearLayout;

public class StudyCheckingInformationActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind, where setting it to null marks the bindings as cleared.
   */
  private StudyCheckingInformationActivity target;

  /**
   * This and the next three fields keep the clickable views, because unbind has to remove their
   * listeners as well as clear the activity's fields.
   */
  private View checkingBackView;

  private View checkingCloseView;

  private View checkingModifyView;

  private View checkingDefineView;

  /**
   * Uses the window's decor view as the root, so ids are searched across the whole window tree.
   */
  @UiThread
  public StudyCheckingInformationActivity_ViewBinding(StudyCheckingInformationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against any root view, such as an inflated layout, rather than the window's decor view.
   */
  @UiThread
  public StudyCheckingInformationActivity_ViewBinding(final StudyCheckingInformationActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.checking_back, "field 'checkingBack' and method 'onClick'");
    // castView throws when the found view is not an ImageView, rather than assigning a wrong type.
    target.checkingBack = Utils.castView(view, R.id.checking_back, "field 'checkingBack'", ImageView.class);
    checkingBackView = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // so a quick double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // All four clickable views call this same onClick, so the activity must tell them apart by
        // the clicked view's id.
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.checking_close, "field 'checkingClose' and method 'onClick'");
    target.checkingClose = Utils.castView(view, R.id.checking_close, "field 'checkingClose'", ImageView.class);
    checkingCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // From here, views bound only as fields get no listener and no reference in this object;
    // unbind just nulls them on the activity.
    target.mMulti = Utils.findRequiredViewAsType(source, R.id.checking_null, "field 'mMulti'", MultiStateView.class);
    target.mLoading = Utils.findRequiredViewAsType(source, R.id.checking_loading, "field 'mLoading'", ImageView.class);
    target.checkingName = Utils.findRequiredViewAsType(source, R.id.checking_name, "field 'checkingName'", TextView.class);
    target.checkingCompany = Utils.findRequiredViewAsType(source, R.id.checking_company, "field 'checkingCompany'", TextView.class);
    target.checkingIdentity = Utils.findRequiredViewAsType(source, R.id.checking_identity, "field 'checkingIdentity'", TextView.class);
    target.checkingIdentityCard = Utils.findRequiredViewAsType(source, R.id.checking_identity_card, "field 'checkingIdentityCard'", TextView.class);
    target.checkingPhone = Utils.findRequiredViewAsType(source, R.id.checking_phone, "field 'checkingPhone'", TextView.class);
    target.checkingAddress = Utils.findRequiredViewAsType(source, R.id.checking_address, "field 'checkingAddress'", TextView.class);
    target.checkingTechnicalTitles = Utils.findRequiredViewAsType(source, R.id.checking_technical_titles, "field 'checkingTechnicalTitles'", TextView.class);
    target.checkingEducation = Utils.findRequiredViewAsType(source, R.id.checking_education, "field 'checkingEducation'", TextView.class);
    target.checkingCertificateNo = Utils.findRequiredViewAsType(source, R.id.checking_certificate_no, "field 'checkingCertificateNo'", TextView.class);
    target.checkingCertificateStatus = Utils.findRequiredViewAsType(source, R.id.checking_certificate_status, "field 'checkingCertificateStatus'", TextView.class);
    // The modify and define views are bound like the back and close views: field, stored reference
    // and debounced click.
    view = Utils.findRequiredView(source, R.id.checking_modify, "field 'checkingModify' and method 'onClick'");
    target.checkingModify = Utils.castView(view, R.id.checking_modify, "field 'checkingModify'", TextView.class);
    checkingModifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.checking_define, "field 'checkingDefine' and method 'onClick'");
    target.checkingDefine = Utils.castView(view, R.id.checking_define, "field 'checkingDefine'", TextView.class);
    checkingDefineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.checkingDepartment = Utils.findRequiredViewAsType(source, R.id.checking_department, "field 'checkingDepartment'", TextView.class);
    target.checkingAddresslayout = Utils.findRequiredViewAsType(source, R.id.checking_address_layout, "field 'checkingAddresslayout'", AutoLinearLayout.class);
    target.checkingDepartmentLayout = Utils.findRequiredViewAsType(source, R.id.checking_department_layout, "field 'checkingDepartmentLayout'", AutoLinearLayout.class);
    target.checkingTechnicalTitlesLayout = Utils.findRequiredViewAsType(source, R.id.checking_technical_titles_layout, "field 'checkingTechnicalTitlesLayout'", AutoLinearLayout.class);
    target.checkingEducationLayout = Utils.findRequiredViewAsType(source, R.id.checking_education_layout, "field 'checkingEducationLayout'", AutoLinearLayout.class);
    target.checkingCertificateNoLayout = Utils.findRequiredViewAsType(source, R.id.checking_certificate_no_layout, "field 'checkingCertificateNoLayout'", AutoLinearLayout.class);
    target.checkingCertificateStatusLayout = Utils.findRequiredViewAsType(source, R.id.checking_certificate_status_layout, "field 'checkingCertificateStatusLayout'", AutoLinearLayout.class);
    target.checkingNumberPlateLayout = Utils.findRequiredViewAsType(source, R.id.checking_number_plate_layout, "field 'checkingNumberPlateLayout'", AutoLinearLayout.class);
    target.checkingNumberPlate = Utils.findRequiredViewAsType(source, R.id.checking_number_plate, "field 'checkingNumberPlate'", TextView.class);
  }

  /**
   * Releases every view reference the constructor set, so the activity stops holding its views
   * after teardown.
   */
  @Override
  @CallSuper
  public void unbind() {
    StudyCheckingInformationActivity target = this.target;
    // A second call finds target already null and fails here instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any field is touched, so the activity is marked unbound even if a later step
    // throws.
    this.target = null;

    target.checkingBack = null;
    target.checkingClose = null;
    target.mMulti = null;
    target.mLoading = null;
    target.checkingName = null;
    target.checkingCompany = null;
    target.checkingIdentity = null;
    target.checkingIdentityCard = null;
    target.checkingPhone = null;
    target.checkingAddress = null;
    target.checkingTechnicalTitles = null;
    target.checkingEducation = null;
    target.checkingCertificateNo = null;
    target.checkingCertificateStatus = null;
    target.checkingModify = null;
    target.checkingDefine = null;
    target.checkingDepartment = null;
    target.checkingAddresslayout = null;
    target.checkingDepartmentLayout = null;
    target.checkingTechnicalTitlesLayout = null;
    target.checkingEducationLayout = null;
    target.checkingCertificateNoLayout = null;
    target.checkingCertificateStatusLayout = null;
    target.checkingNumberPlateLayout = null;
    target.checkingNumberPlate = null;

    // Removing each listener drops the anonymous listener and with it the activity it captured,
    // then the stored view is released.
    checkingBackView.setOnClickListener(null);
    checkingBackView = null;
    checkingCloseView.setOnClickListener(null);
    checkingCloseView = null;
    checkingModifyView.setOnClickListener(null);
    checkingModifyView = null;
    checkingDefineView.setOnClickListener(null);
    checkingDefineView = null;
  }
}
