/*
 * Fills StudyFragment's view fields from the inflated layout, connects six of the views to the
 * fragment's onViewClicked, and reverses both in unbind. Each lookup goes through Utils, which
 * throws with the quoted field description if the id is missing or the view is not of the
 * requested class. A layout change that drops or retypes any of these ids therefore breaks the
 * fragment as soon as it binds. Views that are only read are fetched and cast in one step.
 * Clickable views are looked up, cast, saved in a private field here and given a listener.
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
import cn.com.jt11.trafficnews.plugins.study.view.horizontal.HorizontalScrollView;
import cn.com.jt11.trafficnews.plugins.study.view.horizontal.VerticalTextView;
import cn.com.jt11.trafficnews.plugins.user.utils.MultiStateView;

import com.liaoinstan.springview.widget.SpringView;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public class StudyFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the single allowed call to unbind.
   */
  private StudyFragment target;

  /**
   * This field and the five View fields below keep the clickable views, so unbind can still reach
   * them after the fragment's own fields are nulled.
   */
  private View studyFreeView;

  private View studyFormalView;

  private View studyView;

  private View publicClassMoreView;

  private View helpView;

  private View customerView;

  @UiThread
  public StudyFragment_ViewBinding(final StudyFragment target, View source) {
    this.target = target;

    // Reused for each clickable view; the listeners use the final target, not view, so reassigning
    // it does not change where earlier clicks go.
    View view;
    target.mBoutiqueScrollView = Utils.findRequiredViewAsType(source, R.id.study_fragment_horizontal, "field 'mBoutiqueScrollView'", HorizontalScrollView.class);
    target.mBoutiqueRecycler = Utils.findRequiredViewAsType(source, R.id.study_fragment_boutique_recycler, "field 'mBoutiqueRecycler'", RecyclerView.class);
    target.mMore = Utils.findRequiredViewAsType(source, R.id.study_fragment_more, "field 'mMore'", VerticalTextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.study_fragment_toolbar, "field 'mToolbar'", AutoRelativeLayout.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.study_fragment_banner, "field 'mBanner'", NewsBanner.class);
    // The quoted description is only used in the exception message when the id is missing or the
    // view has another type.
    view = Utils.findRequiredView(source, R.id.primeval_study_free, "field 'mStudyFree' and method 'onViewClicked'");
    target.mStudyFree = Utils.castView(view, R.id.primeval_study_free, "field 'mStudyFree'", AutoRelativeLayout.class);
    studyFreeView = view;
    // All six listeners call the same onViewClicked, so the fragment tells them apart by the view
    // it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.primeval_study_formal, "field 'mStudyFormal' and method 'onViewClicked'");
    target.mStudyFormal = Utils.castView(view, R.id.primeval_study_formal, "field 'mStudyFormal'", AutoRelativeLayout.class);
    studyFormalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mBoutique = Utils.findRequiredViewAsType(source, R.id.study_fragment_boutique, "field 'mBoutique'", AutoLinearLayout.class);
    view = Utils.findRequiredView(source, R.id.study_fragment_study, "field 'mStudy' and method 'onViewClicked'");
    target.mStudy = Utils.castView(view, R.id.study_fragment_study, "field 'mStudy'", TextView.class);
    studyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mOnlineEducationRecycler = Utils.findRequiredViewAsType(source, R.id.study_fragment_online_education_recycler, "field 'mOnlineEducationRecycler'", RecyclerView.class);
    target.mOnlineEducation = Utils.findRequiredViewAsType(source, R.id.study_fragment_online_education, "field 'mOnlineEducation'", AutoLinearLayout.class);
    view = Utils.findRequiredView(source, R.id.study_fragment_public_class_more, "field 'mPublicClassMore' and method 'onViewClicked'");
    target.mPublicClassMore = Utils.castView(view, R.id.study_fragment_public_class_more, "field 'mPublicClassMore'", TextView.class);
    publicClassMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mPublicClassRecycler = Utils.findRequiredViewAsType(source, R.id.study_fragment_public_class_recycler, "field 'mPublicClassRecycler'", RecyclerView.class);
    target.mPublicClass = Utils.findRequiredViewAsType(source, R.id.study_fragment_public_class, "field 'mPublicClass'", AutoLinearLayout.class);
    target.mLoading = Utils.findRequiredViewAsType(source, R.id.study_fragment_loading, "field 'mLoading'", ImageView.class);
    target.mMulti = Utils.findRequiredViewAsType(source, R.id.study_fragment_multi, "field 'mMulti'", MultiStateView.class);
    target.mSpringview = Utils.findRequiredViewAsType(source, R.id.study_fragment_springview, "field 'mSpringview'", SpringView.class);
    view = Utils.findRequiredView(source, R.id.study_fragment_toolbar_help, "field 'mHelp' and method 'onViewClicked'");
    target.mHelp = Utils.castView(view, R.id.study_fragment_toolbar_help, "field 'mHelp'", AutoLinearLayout.class);
    helpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.study_fragment_toolbar_customer, "field 'mCustomer' and method 'onViewClicked'");
    target.mCustomer = Utils.castView(view, R.id.study_fragment_toolbar_customer, "field 'mCustomer'", AutoLinearLayout.class);
    customerView = view;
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
    StudyFragment target = this.target;
    // Guards against a second unbind, which would otherwise fail on the null target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's references to the old view tree are dropped first, so the fragment no longer
    // points at views that are being torn down.
    target.mBoutiqueScrollView = null;
    target.mBoutiqueRecycler = null;
    target.mMore = null;
    target.mToolbar = null;
    target.mBanner = null;
    target.mStudyFree = null;
    target.mStudyFormal = null;
    target.mBoutique = null;
    target.mStudy = null;
    target.mOnlineEducationRecycler = null;
    target.mOnlineEducation = null;
    target.mPublicClassMore = null;
    target.mPublicClassRecycler = null;
    target.mPublicClass = null;
    target.mLoading = null;
    target.mMulti = null;
    target.mSpringview = null;
    target.mHelp = null;
    target.mCustomer = null;

    // Clearing each listener removes the anonymous listener, and with it the view's path back to
    // the fragment.
    studyFreeView.setOnClickListener(null);
    studyFreeView = null;
    studyFormalView.setOnClickListener(null);
    studyFormalView = null;
    studyView.setOnClickListener(null);
    studyView = null;
    publicClassMoreView.setOnClickListener(null);
    publicClassMoreView = null;
    helpView.setOnClickListener(null);
    helpView = null;
    customerView.setOnClickListener(null);
    customerView = null;
  }
}
