/*
 * Finds each view the exam activity needs inside a root view, checks its type and stores it in the
 * activity's fields. Seven of those views also get click listeners that all forward to the
 * activity's single onClick method. The binding keeps its own references to those seven views so
 * that unbind can remove their listeners later. The binding must be constructed after the layout
 * is set, and unbind may run only once per binding, because a second call throws
 * IllegalStateException.
 */
package cn.com.jt11.trafficnews.plugins.study.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.plugins.study.view.MaxHeightRecyclerView;
import cn.com.jt11.trafficnews.plugins.user.utils.MultiStateView;

import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public class ExamMentalActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. It is set to null by unbind, and that null is how a
   * repeated unbind is detected.
   */
  private ExamMentalActivity target;

  /**
   * Each of these seven fields holds one clickable view, so unbind can clear its listener after
   * the activity's own fields have already been nulled.
   */
  private View answerSheetCloseView;

  private View answerSheetButtonView;

  private View examBottomSubmitView;

  private View answerSheetAllView;

  private View backView;

  private View loadingView;

  private View multiView;

  @UiThread
  public ExamMentalActivity_ViewBinding(ExamMentalActivity target) {
    // Uses the window's decor view as the search root, so every id below must already be in the
    // content view when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExamMentalActivity_ViewBinding(final ExamMentalActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has a different type. The
    // quoted field name is used only in that error message.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.exam_recycler, "field 'recycler'", RecyclerView.class);
    target.answerSheetLayoutRecycler = Utils.findRequiredViewAsType(source, R.id.answer_sheet_layout_recycler, "field 'answerSheetLayoutRecycler'", MaxHeightRecyclerView.class);
    target.answerSheet = Utils.findRequiredViewAsType(source, R.id.answer_sheet_layout, "field 'answerSheet'", AutoLinearLayout.class);
    // A clickable view is first found as a plain View, so the same reference can be kept in a
    // field and given a listener. castView then checks its type.
    view = Utils.findRequiredView(source, R.id.answer_sheet_layout_close, "field 'answerSheetClose' and method 'onClick'");
    target.answerSheetClose = Utils.castView(view, R.id.answer_sheet_layout_close, "field 'answerSheetClose'", ImageButton.class);
    answerSheetCloseView = view;
    // The debouncing listener ignores a click that follows another too quickly, so a double tap
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view calls the same onClick with itself as the argument, so onClick must
        // tell them apart by the view's id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.exam_bottom_answer_sheet, "field 'AnswerSheetButton' and method 'onClick'");
    target.AnswerSheetButton = Utils.castView(view, R.id.exam_bottom_answer_sheet, "field 'AnswerSheetButton'", AutoLinearLayout.class);
    answerSheetButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.exam_bottom_submit, "field 'examBottomSubmit' and method 'onClick'");
    target.examBottomSubmit = Utils.castView(view, R.id.exam_bottom_submit, "field 'examBottomSubmit'", AutoLinearLayout.class);
    examBottomSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.answer_sheet_all, "field 'answerSheetAll' and method 'onClick'");
    target.answerSheetAll = Utils.castView(view, R.id.answer_sheet_all, "field 'answerSheetAll'", AutoRelativeLayout.class);
    answerSheetAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.exam_back, "field 'mBack' and method 'onClick'");
    target.mBack = Utils.castView(view, R.id.exam_back, "field 'mBack'", ImageButton.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These four views have no click handler, so no extra reference to them is kept.
    target.current_question_number = Utils.findRequiredViewAsType(source, R.id.answer_sheet_layout_current, "field 'current_question_number'", TextView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.exam_toolbar_title, "field 'mTitle'", TextView.class);
    target.examTimeText = Utils.findRequiredViewAsType(source, R.id.exam_time_text, "field 'examTimeText'", TextView.class);
    target.examTimeImg = Utils.findRequiredViewAsType(source, R.id.exam_time_img, "field 'examTimeImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.exam_loading, "field 'mLoading' and method 'onClick'");
    target.mLoading = Utils.castView(view, R.id.exam_loading, "field 'mLoading'", ImageView.class);
    loadingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.exam_multi, "field 'mMulti' and method 'onClick'");
    target.mMulti = Utils.castView(view, R.id.exam_multi, "field 'mMulti'", MultiStateView.class);
    multiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the activity into a local variable because this.target is nulled before the
    // activity's fields are cleared.
    ExamMentalActivity target = this.target;
    // A binding that has already been unbound stops here, before any field is touched again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields lets the activity stop holding views after unbinding.
    target.recycler = null;
    target.answerSheetLayoutRecycler = null;
    target.answerSheet = null;
    target.answerSheetClose = null;
    target.AnswerSheetButton = null;
    target.examBottomSubmit = null;
    target.answerSheetAll = null;
    target.mBack = null;
    target.current_question_number = null;
    target.mTitle = null;
    target.examTimeText = null;
    target.examTimeImg = null;
    target.mLoading = null;
    target.mMulti = null;

    // Each anonymous listener captures target, so clearing the listener removes the view's last
    // link back to the activity.
    answerSheetCloseView.setOnClickListener(null);
    answerSheetCloseView = null;
    answerSheetButtonView.setOnClickListener(null);
    answerSheetButtonView = null;
    examBottomSubmitView.setOnClickListener(null);
    examBottomSubmitView = null;
    answerSheetAllView.setOnClickListener(null);
    answerSheetAllView = null;
    backView.setOnClickListener(null);
    backView = null;
    loadingView.setOnClickListener(null);
    loadingView = null;
    multiView.setOnClickListener(null);
    multiView = null;
  }
}
