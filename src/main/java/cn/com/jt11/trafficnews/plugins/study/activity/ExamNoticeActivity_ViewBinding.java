/*
 * Looks up the views of the exam notice screen under a root view and writes them into the
 * activity's fields, from exam details and layout rows to loading and state views. Three views are
 * clickable: the back button, the start button and the note image. Their debouncing listeners all
 * forward to the activity's one onClick method. The constructor needs the layout already inflated.
 * unbind clears the fields, detaches the three listeners and may be called only once.
 */
package cn.com.jt11.trafficnews.plugins.study.activity;

import android.view.View;
import android.widget.Button;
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

public class ExamNoticeActivity_ViewBinding implements Unbinder {
  /**
   * Bound activity. It is set to null on unbind, which makes any later unbind throw.
   */
  private ExamNoticeActivity activity;

  /**
   * The three clickable views, remembered only so unbind can remove their listeners.
   */
  private View backView;
  private View startView;
  private View tipView;

  @UiThread
  public ExamNoticeActivity_ViewBinding(ExamNoticeActivity activity) {
    // Searches from the decor view, so this overload only works after the activity has set its
    // content view.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public ExamNoticeActivity_ViewBinding(final ExamNoticeActivity activity, View view) {
    this.activity = activity;

    // Throws when exam_notice_back is missing. The quoted description shows up in that exception
    // to point at the affected field and handler.
    View backButton = Utils.findRequiredView(view, R.id.exam_notice_back, "field 'examNoticeBack' and method 'onClick'");
    activity.examNoticeBack = Utils.castView(backButton, R.id.exam_notice_back, "field 'examNoticeBack'", ImageButton.class);
    backView = backButton;
    // DebouncingOnClickListener drops a repeat click that arrives before its posted re-enable
    // runs, so a fast double tap calls onClick once.
    backButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClick(v);
      }
    });
    // Each of these lookups throws if the id is missing or the view is not of the stated class, so
    // the layout and these field types must change together.
    activity.examNoticeExamType = Utils.findRequiredViewAsType(view, R.id.exam_notice_exam_type, "field 'examNoticeExamType'", TextView.class);
    activity.examNoticeExamName = Utils.findRequiredViewAsType(view, R.id.exam_notice_exam_name, "field 'examNoticeExamName'", TextView.class);
    activity.examNoticeExamineeType = Utils.findRequiredViewAsType(view, R.id.exam_notice_examinee_type, "field 'examNoticeExamineeType'", TextView.class);
    activity.examNoticeExamDate = Utils.findRequiredViewAsType(view, R.id.exam_notice_exam_date, "field 'examNoticeExamDate'", TextView.class);
    activity.examNoticeExamTime = Utils.findRequiredViewAsType(view, R.id.exam_notice_exam_time, "field 'examNoticeExamTime'", TextView.class);
    activity.examNoticeExamStandard = Utils.findRequiredViewAsType(view, R.id.exam_notice_exam_standard, "field 'examNoticeExamStandard'", TextView.class);
    activity.examNoticeRegularStandard = Utils.findRequiredViewAsType(view, R.id.exam_notice_regular_standard, "field 'examNoticeRegularStandard'", TextView.class);
    // The start button shares the onClick handler with back and note, so the activity
    // distinguishes them by view id.
    View startButton = Utils.findRequiredView(view, R.id.exam_notice_start, "field 'examNoticeStart' and method 'onClick'");
    activity.examNoticeStart = Utils.castView(startButton, R.id.exam_notice_start, "field 'examNoticeStart'", Button.class);
    startView = startButton;
    startButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClick(v);
      }
    });
    activity.mLoading = Utils.findRequiredViewAsType(view, R.id.exam_notice_loading, "field 'mLoading'", ImageView.class);
    activity.mMulti = Utils.findRequiredViewAsType(view, R.id.exam_notice_multi, "field 'mMulti'", MultiStateView.class);
    activity.examNoticePoint = Utils.findRequiredViewAsType(view, R.id.exam_notice_point, "field 'examNoticePoint'", TextView.class);
    activity.examNoticeRegularTtt = Utils.findRequiredViewAsType(view, R.id.exam_notice_regular_ttt, "field 'examNoticeRegularTtt'", TextView.class);
    activity.standard_layout = Utils.findRequiredViewAsType(view, R.id.exam_notice_exam_standard_layout, "field 'standard_layout'", AutoLinearLayout.class);
    activity.mExamDateLayout = Utils.findRequiredViewAsType(view, R.id.exam_notice_exam_date_layout, "field 'mExamDateLayout'", AutoLinearLayout.class);
    activity.mExamTimeLayout = Utils.findRequiredViewAsType(view, R.id.exam_notice_exam_time_layout, "field 'mExamTimeLayout'", AutoLinearLayout.class);
    activity.mExamTerm = Utils.findRequiredViewAsType(view, R.id.exam_notice_exam_term, "field 'mExamTerm'", TextView.class);
    activity.mExamTermLayout = Utils.findRequiredViewAsType(view, R.id.exam_notice_exam_term_layout, "field 'mExamTermLayout'", AutoLinearLayout.class);
    // An ImageView is made clickable here. Its listener is held in tipView for later removal, like
    // the other two.
    View noteImage = Utils.findRequiredView(view, R.id.exam_notice_note, "field 'mTip' and method 'onClick'");
    activity.mTip = Utils.castView(noteImage, R.id.exam_notice_note, "field 'mTip'", ImageView.class);
    tipView = noteImage;
    noteImage.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ExamNoticeActivity target = activity;
    // A second unbind finds the target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields below, so the binding drops its own reference even if a later step
    // fails.
    activity = null;

    // Every bound field is reset to null so the activity does not keep views alive after
    // unbinding.
    target.examNoticeBack = null;
    target.examNoticeExamType = null;
    target.examNoticeExamName = null;
    target.examNoticeExamineeType = null;
    target.examNoticeExamDate = null;
    target.examNoticeExamTime = null;
    target.examNoticeExamStandard = null;
    target.examNoticeRegularStandard = null;
    target.examNoticeStart = null;
    target.mLoading = null;
    target.mMulti = null;
    target.examNoticePoint = null;
    target.examNoticeRegularTtt = null;
    target.standard_layout = null;
    target.mExamDateLayout = null;
    target.mExamTimeLayout = null;
    target.mExamTerm = null;
    target.mExamTermLayout = null;
    target.mTip = null;

    // Each listener closes over the activity, so detaching all three breaks the link from the
    // views back to the activity.
    backView.setOnClickListener(null);
    backView = null;
    startView.setOnClickListener(null);
    startView = null;
    tipView.setOnClickListener(null);
    tipView = null;
  }
}
