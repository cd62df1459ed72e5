/*
 * Looks up the views of the mental exam result screen by resource id under a root view, stores
 * them in the activity's fields, and clears them again. The back button and the define text both
 * get a click listener that forwards to the activity's single onViewClicked method. The
 * constructor must run after the layout is in place, and unbind may run only once per binding. The
 * activity's own fields and this object's two view references are the shared state that unbind
 * undoes.
 */
package cn.com.jt11.trafficnews.plugins.study.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.plugins.study.view.RadarMapView;
import cn.com.jt11.trafficnews.plugins.user.utils.MultiStateView;

import com.google.android.material.tabs.TabLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public class ExamMentalResultActivity_ViewBinding implements Unbinder {
  /**
   * Target whose fields are filled. unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private ExamMentalResultActivity activity;

  /**
   * References to the two views that got click listeners, kept only so unbind can detach those
   * listeners later.
   */
  private View backView;
  private View defineView;

  @UiThread
  public ExamMentalResultActivity_ViewBinding(ExamMentalResultActivity activity) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    // Otherwise each required lookup below fails.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public ExamMentalResultActivity_ViewBinding(final ExamMentalResultActivity activity, View view) {
    this.activity = activity;

    // findRequiredView throws if the id is absent under the root. The description string is only
    // used in that error message, to name the field and method involved.
    View backButton = Utils.findRequiredView(view, R.id.exam_mental_result_back, "field 'mBack' and method 'onViewClicked'");
    activity.mBack = Utils.castView(backButton, R.id.exam_mental_result_back, "field 'mBack'", ImageButton.class);
    backView = backButton;
    // Both clickable views forward to the same onViewClicked, so the activity has to tell them
    // apart by the view it receives.
    backButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
    // findRequiredViewAsType does the lookup and the cast together. A layout whose view has a
    // different type therefore fails here, at bind time, rather than later when the field is used.
    activity.mTablayout = Utils.findRequiredViewAsType(view, R.id.exam_mental_result_tablayout, "field 'mTablayout'", TabLayout.class);
    activity.mRadarview = Utils.findRequiredViewAsType(view, R.id.exam_mental_result_radarview, "field 'mRadarview'", RadarMapView.class);
    activity.mTotalNum = Utils.findRequiredViewAsType(view, R.id.exam_mental_result_total_num, "field 'mTotalNum'", TextView.class);
    activity.mTotalText = Utils.findRequiredViewAsType(view, R.id.exam_mental_result_total_text, "field 'mTotalText'", TextView.class);
    activity.mTotalLayout = Utils.findRequiredViewAsType(view, R.id.exam_mental_result_total_layout, "field 'mTotalLayout'", CardView.class);
    activity.mDimensionRecyclerview = Utils.findRequiredViewAsType(view, R.id.exam_mental_result_dimension_recyclerview, "field 'mDimensionRecyclerview'", RecyclerView.class);
    activity.mDimensionLayout = Utils.findRequiredViewAsType(view, R.id.exam_mental_result_dimension_layout, "field 'mDimensionLayout'", CardView.class);
    activity.mComplexText = Utils.findRequiredViewAsType(view, R.id.exam_mental_result_complex_text, "field 'mComplexText'", TextView.class);
    activity.mComplexLayout = Utils.findRequiredViewAsType(view, R.id.exam_mental_result_complex_layout, "field 'mComplexLayout'", CardView.class);
    activity.mResultScrollview = Utils.findRequiredViewAsType(view, R.id.exam_mental_result_scrollview, "field 'mResultScrollview'", NestedScrollView.class);
    activity.mLoading = Utils.findRequiredViewAsType(view, R.id.exam_mental_result_loading, "field 'mLoading'", ImageView.class);
    activity.mMulti = Utils.findRequiredViewAsType(view, R.id.exam_mental_result_multi, "field 'mMulti'", MultiStateView.class);
    activity.mSeparate = Utils.findRequiredViewAsType(view, R.id.exam_mental_result_separate, "field 'mSeparate'", AutoRelativeLayout.class);
    // Looked up as a plain View first so the same reference can be kept in defineView for unbind,
    // as well as cast into the activity's field.
    View defineText = Utils.findRequiredView(view, R.id.exam_mental_result_define, "field 'mDefine' and method 'onViewClicked'");
    activity.mDefine = Utils.castView(defineText, R.id.exam_mental_result_define, "field 'mDefine'", TextView.class);
    defineView = defineText;
    defineText.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ExamMentalResultActivity target = activity;
    // Guards against a double unbind. After the first call the binding holds no target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    activity = null;

    // Nulling each field keeps the activity from holding views of a torn-down layout.
    target.mBack = null;
    target.mTablayout = null;
    target.mRadarview = null;
    target.mTotalNum = null;
    target.mTotalText = null;
    target.mTotalLayout = null;
    target.mDimensionRecyclerview = null;
    target.mDimensionLayout = null;
    target.mComplexText = null;
    target.mComplexLayout = null;
    target.mResultScrollview = null;
    target.mLoading = null;
    target.mMulti = null;
    target.mSeparate = null;
    target.mDefine = null;

    // The anonymous listeners capture the activity, so they are removed to stop the views from
    // keeping the activity reachable.
    backView.setOnClickListener(null);
    backView = null;
    defineView.setOnClickListener(null);
    defineView = null;
  }
}
