/*
 * Connects ExamRecordActivity's annotated fields and its onClick method to the views of the
 * inflated layout. The constructor looks up each view id in the source view, casts the view to the
 * field's type and stores it on the activity. Six of the views also get a debouncing listener that
 * forwards clicks to target.onClick. unbind reverses this: it nulls every field, detaches the six
 * listeners, and may run only once per binding.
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

public class ExamRecordActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind. A null value marks a binding that has already been cleared.
   */
  private ExamRecordActivity target;

  /**
   * Each clickable view is also kept in this class, so unbind can remove its listener after the
   * activity's fields have been nulled.
   */
  private View viewBack;

  private View viewNote;

  private View viewCollect;

  private View viewAnswerSheet;

  private View viewSheetLayoutClose;

  private View viewSheetAll;

  @UiThread
  public ExamRecordActivity_ViewBinding(ExamRecordActivity target) {
    // Using the window's decor view as the source lets lookups reach any view in the activity's
    // content. This requires setContentView to have run before binding, which onCreate does.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExamRecordActivity_ViewBinding(final ExamRecordActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException naming the field and method from the
    // description string when the id is missing. A layout that lacks any bound id therefore fails
    // at bind time rather than later with a null field.
    view = Utils.findRequiredView(source, R.id.exam_record_back, "field 'mBack' and method 'onClick'");
    target.mBack = Utils.castView(view, R.id.exam_record_back, "field 'mBack'", ImageButton.class);
    viewBack = view;
    // DebouncingOnClickListener ignores rapid repeated clicks, so, for example, a double tap on
    // the collect button does not send two collect requests.
    viewBack.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views with no click binding use findRequiredViewAsType, which finds and casts in one call
    // and carries the same missing-id failure.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.exam_record_toolbar_title, "field 'mTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.exam_record_note, "field 'mNote' and method 'onClick'");
    target.mNote = Utils.castView(view, R.id.exam_record_note, "field 'mNote'", ImageView.class);
    viewNote = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.exam_record_recyclerview, "field 'mRecyclerview'", RecyclerView.class);
    target.mCollectImg = Utils.findRequiredViewAsType(source, R.id.exam_record_collect_img, "field 'mCollectImg'", ImageView.class);
    target.mCollectText = Utils.findRequiredViewAsType(source, R.id.exam_record_collect_text, "field 'mCollectText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.exam_record_collect, "field 'mCollect' and method 'onClick'");
    target.mCollect = Utils.castView(view, R.id.exam_record_collect, "field 'mCollect'", AutoLinearLayout.class);
    viewCollect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.exam_record_answer_sheet, "field 'mAnswerSheet' and method 'onClick'");
    target.mAnswerSheet = Utils.castView(view, R.id.exam_record_answer_sheet, "field 'mAnswerSheet'", AutoLinearLayout.class);
    viewAnswerSheet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mSheetLayoutCurrent = Utils.findRequiredViewAsType(source, R.id.exam_record_sheet_layout_current, "field 'mSheetLayoutCurrent'", TextView.class);
    target.mWrongNum = Utils.findRequiredViewAsType(source, R.id.exam_record_sheet_layout_wrong_num, "field 'mWrongNum'", TextView.class);
    target.mPairNum = Utils.findRequiredViewAsType(source, R.id.exam_record_sheet_layout_pair_num, "field 'mPairNum'", TextView.class);
    target.mUnansweredNum = Utils.findRequiredViewAsType(source, R.id.exam_record_sheet_layout_unanswered_num, "field 'mUnansweredNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.exam_record_sheet_layout_close, "field 'mSheetLayoutClose' and method 'onClick'");
    target.mSheetLayoutClose = Utils.castView(view, R.id.exam_record_sheet_layout_close, "field 'mSheetLayoutClose'", ImageButton.class);
    viewSheetLayoutClose = view;
    viewSheetLayoutClose.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mSheetLayoutRecycler = Utils.findRequiredViewAsType(source, R.id.exam_record_sheet_layout_recycler, "field 'mSheetLayoutRecycler'", MaxHeightRecyclerView.class);
    target.mSheetLayout = Utils.findRequiredViewAsType(source, R.id.exam_record_sheet_layout, "field 'mSheetLayout'", AutoLinearLayout.class);
    view = Utils.findRequiredView(source, R.id.exam_record_sheet_all, "field 'mSheetAll' and method 'onClick'");
    target.mSheetAll = Utils.castView(view, R.id.exam_record_sheet_all, "field 'mSheetAll'", AutoRelativeLayout.class);
    viewSheetAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mLoading = Utils.findRequiredViewAsType(source, R.id.exam_record_loading, "field 'mLoading'", ImageView.class);
    target.mMulti = Utils.findRequiredViewAsType(source, R.id.exam_record_multi, "field 'mMulti'", MultiStateView.class);
    target.mLeanText = Utils.findRequiredViewAsType(source, R.id.exam_record_leantext, "field 'mLeanText'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local first so the field can be cleared before the views are
    // released.
    ExamRecordActivity target = this.target;
    // A second unbind fails fast instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields lets the views be collected once the activity stops using
    // them.
    target.mBack = null;
    target.mTitle = null;
    target.mNote = null;
    target.mRecyclerview = null;
    target.mCollectImg = null;
    target.mCollectText = null;
    target.mCollect = null;
    target.mAnswerSheet = null;
    target.mSheetLayoutCurrent = null;
    target.mWrongNum = null;
    target.mPairNum = null;
    target.mUnansweredNum = null;
    target.mSheetLayoutClose = null;
    target.mSheetLayoutRecycler = null;
    target.mSheetLayout = null;
    target.mSheetAll = null;
    target.mLoading = null;
    target.mMulti = null;
    target.mLeanText = null;

    // Removing the listeners drops the anonymous classes that hold target, so the views no longer
    // keep the activity reachable through them.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewNote.setOnClickListener(null);
    viewNote = null;
    viewCollect.setOnClickListener(null);
    viewCollect = null;
    viewAnswerSheet.setOnClickListener(null);
    viewAnswerSheet = null;
    viewSheetLayoutClose.setOnClickListener(null);
    viewSheetLayoutClose = null;
    viewSheetAll.setOnClickListener(null);
    viewSheetAll = null;
  }
}
