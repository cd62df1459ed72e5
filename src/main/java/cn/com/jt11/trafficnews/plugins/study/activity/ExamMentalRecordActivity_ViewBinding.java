/*
 * Binds an ExamMentalRecordActivity to its layout. It looks up each required view by resource id,
 * casts it to the expected type and stores it in the activity's fields. Six of those views get
 * debouncing click listeners that all forward to the activity's single onClick method. Those six
 * views are also kept in private fields so that unbind can detach their listeners later. Construct
 * the binding only after the activity's content is in place, because every lookup is required;
 * unbind undoes the work once and throws if it is called again.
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

public class ExamMentalRecordActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private ExamMentalRecordActivity target;

  /**
   * This field and the five below it hold the clickable views on their own, so unbind can clear
   * their listeners after the activity's fields have been nulled.
   */
  private View backView;

  private View noteView;

  private View collectView;

  private View answerSheetView;

  private View sheetLayoutCloseView;

  private View sheetAllView;

  @UiThread
  public ExamMentalRecordActivity_ViewBinding(ExamMentalRecordActivity target) {
    // Searches from the window's decor view, so any view in the activity's hierarchy can be found,
    // provided the layout has already been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExamMentalRecordActivity_ViewBinding(final ExamMentalRecordActivity target, View source) {
    this.target = target;

    View view;
    // The description string appears only in the exception thrown when the id is absent;
    // findRequiredView never returns null.
    view = Utils.findRequiredView(source, R.id.exam_record_back, "field 'mBack' and method 'onClick'");
    target.mBack = Utils.castView(view, R.id.exam_record_back, "field 'mBack'", ImageButton.class);
    backView = view;
    // The debouncing listener suppresses rapid repeat clicks, so a quick double tap reaches
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All six listeners call the same onClick, which must tell the views apart by the view it
        // receives, for example by its id.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.exam_record_note, "field 'mNote' and method 'onClick'");
    target.mNote = Utils.castView(view, R.id.exam_record_note, "field 'mNote'", ImageView.class);
    noteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views without a click handler are found and cast in one call and are not remembered by the
    // binding.
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.exam_record_recyclerview, "field 'mRecyclerview'", RecyclerView.class);
    target.mCollectImg = Utils.findRequiredViewAsType(source, R.id.exam_record_collect_img, "field 'mCollectImg'", ImageView.class);
    target.mCollectText = Utils.findRequiredViewAsType(source, R.id.exam_record_collect_text, "field 'mCollectText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.exam_record_collect, "field 'mCollect' and method 'onClick'");
    target.mCollect = Utils.castView(view, R.id.exam_record_collect, "field 'mCollect'", AutoLinearLayout.class);
    collectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.exam_record_answer_sheet, "field 'mAnswerSheet' and method 'onClick'");
    target.mAnswerSheet = Utils.castView(view, R.id.exam_record_answer_sheet, "field 'mAnswerSheet'", AutoLinearLayout.class);
    answerSheetView = view;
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
    sheetLayoutCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The cast throws if the layout holds a plain RecyclerView here rather than the max-height
    // subclass.
    target.mSheetLayoutRecycler = Utils.findRequiredViewAsType(source, R.id.exam_record_sheet_layout_recycler, "field 'mSheetLayoutRecycler'", MaxHeightRecyclerView.class);
    target.mSheetLayout = Utils.findRequiredViewAsType(source, R.id.exam_record_sheet_layout, "field 'mSheetLayout'", AutoLinearLayout.class);
    target.mSheetLayout2 = Utils.findRequiredViewAsType(source, R.id.exam_record_sheet_layout2, "field 'mSheetLayout2'", AutoLinearLayout.class);
    view = Utils.findRequiredView(source, R.id.exam_record_sheet_all, "field 'mSheetAll' and method 'onClick'");
    target.mSheetAll = Utils.castView(view, R.id.exam_record_sheet_all, "field 'mSheetAll'", AutoRelativeLayout.class);
    sheetAllView = view;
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
    ExamMentalRecordActivity target = this.target;
    // A second unbind fails loudly here instead of dereferencing the already-nulled view fields
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view references lets the views be collected even if the activity
    // outlives its layout.
    target.mBack = null;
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
    target.mSheetLayout2 = null;
    target.mSheetAll = null;
    target.mLoading = null;
    target.mMulti = null;
    target.mLeanText = null;

    // Each anonymous listener captures the target activity, so leaving it on the view would keep
    // the activity reachable after unbind.
    backView.setOnClickListener(null);
    backView = null;
    noteView.setOnClickListener(null);
    noteView = null;
    collectView.setOnClickListener(null);
    collectView = null;
    answerSheetView.setOnClickListener(null);
    answerSheetView = null;
    sheetLayoutCloseView.setOnClickListener(null);
    sheetLayoutCloseView = null;
    sheetAllView.setOnClickListener(null);
    sheetAllView = null;
  }
}
