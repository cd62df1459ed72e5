/*
 * Connects ExamActivity's fields to views in its layout: the question list, the answer-sheet panel
 * with its recycler, the toolbar title, the timer views, and the loading and state views. Seven of
 * these views also get a debounced click listener that forwards to the activity's single onClick
 * method. unbind nulls every field, removes each of those listeners and may run only once per
 * binding.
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

public class ExamActivity_ViewBinding implements Unbinder {
  private ExamActivity target;

  /**
   * Each clickable view gets its own field so unbind can remove its listener later. Views without
   * a click handler need only the activity's field.
   */
  private View closeView;

  private View answerSheetButtonView;

  private View submitView;

  private View answerSheetAllView;

  private View backView;

  private View loadingView;

  private View multiView;

  @UiThread
  public ExamActivity_ViewBinding(ExamActivity target) {
    // Uses the window's decor view as the search root, so it must run after setContentView has
    // inflated the exam layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExamActivity_ViewBinding(final ExamActivity target, View source) {
    this.target = target;

    View view;
    // Views without a click handler are found and cast to the declared type in one required
    // lookup.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.exam_recycler, "field 'recycler'", RecyclerView.class);
    target.answerSheetLayoutRecycler = Utils.findRequiredViewAsType(source, R.id.answer_sheet_layout_recycler, "field 'answerSheetLayoutRecycler'", MaxHeightRecyclerView.class);
    target.answerSheet = Utils.findRequiredViewAsType(source, R.id.answer_sheet_layout, "field 'answerSheet'", AutoLinearLayout.class);
    // For a clickable view, the view is found first, cast into the activity field, remembered here
    // for unbind and then given its listener, all in that order.
    view = Utils.findRequiredView(source, R.id.answer_sheet_layout_close, "field 'answerSheetClose' and method 'onClick'");
    target.answerSheetClose = Utils.castView(view, R.id.answer_sheet_layout_close, "field 'answerSheetClose'", ImageButton.class);
    closeView = view;
    // Debounced so rapid repeated taps reach the activity's onClick once rather than several
    // times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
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
    submitView = view;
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
    target.current_question_number = Utils.findRequiredViewAsType(source, R.id.answer_sheet_layout_current, "field 'current_question_number'", TextView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.exam_toolbar_title, "field 'mTitle'", TextView.class);
    target.examTimeText = Utils.findRequiredViewAsType(source, R.id.exam_time_text, "field 'examTimeText'", TextView.class);
    target.examTimeImg = Utils.findRequiredViewAsType(source, R.id.exam_time_img, "field 'examTimeImg'", ImageView.class);
    // The loading image and the state view are clickable too, so taps on either also reach
    // onClick, which receives the tapped view.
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
    ExamActivity target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields leaves the activity holding no references to the layout's views after
    // unbinding.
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

    // Each stored clickable view has its listener removed and its field cleared, so no listener
    // keeps the activity reachable.
    closeView.setOnClickListener(null);
    closeView = null;
    answerSheetButtonView.setOnClickListener(null);
    answerSheetButtonView = null;
    submitView.setOnClickListener(null);
    submitView = null;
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
