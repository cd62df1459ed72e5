/*
 * Binds PracticeActivity's layout into twenty-one of its fields and sets debounced click listeners
 * on twelve of them. Each listener forwards the clicked view to the activity's single onClick
 * method. The clickable views are mirrored in this object's fields only so unbind can detach those
 * listeners after nulling the activity fields. Lookups run in a fixed order, and a missing id or
 * wrong view class throws during construction, leaving the fields after the failing one unset. The
 * binding must be built after the content view exists and unbound at most once.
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

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.plugins.study.view.MaxHeightRecyclerView;
import cn.com.jt11.trafficnews.plugins.user.utils.MultiStateView;

import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public class PracticeActivity_ViewBinding implements Unbinder {
    /**
     * Becomes null after unbind, which is how unbind detects a second call.
     */
    private PracticeActivity target;
    /**
     * The twelve View fields match the twelve listeners set in the constructor one to one. Adding
     * a clickable view needs a field here and a matching pair of lines in unbind.
     */
    private View backView;
    private View analyzeView;
    private View answerSheetView;
    private View collectView;
    private View loadingView;
    private View multiView;
    private View noteView;
    private View nextQuestionView;
    private View previousQuestionView;
    private View quitView;
    private View sheetAllView;
    private View sheetCloseView;

    @UiThread
    public PracticeActivity_ViewBinding(PracticeActivity target) {
        // Searching from the decor view lets ids anywhere in the window resolve, including the
        // sheet layout, as long as the content view is already set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PracticeActivity_ViewBinding(final PracticeActivity target, View source) {
        this.target = target;
        // The title has no listener, so it is found and cast in one step.
        target.mTitle = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.practice_toolbar_title, "field 'mTitle'", TextView.class);
        // Here each clickable view gets its own local variable, and the same view is both given
        // the listener and stored for unbind.
        View back = butterknife.internal.Utils.findRequiredView(source, R.id.practice_back, "field 'mBack' and method 'onClick'");
        target.mBack = butterknife.internal.Utils.castView(back, R.id.practice_back, "field 'mBack'", ImageButton.class);
        this.backView = back;
        // The anonymous listener captures the final target, which is why unbind must clear it
        // before the activity can be released.
        back.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mRecyclerview = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.practice_recyclerview, "field 'mRecyclerview'", RecyclerView.class);
        // Previous and next question share onClick with every other control, so onClick receives
        // only the view and has to separate them by id.
        View previousQuestion = butterknife.internal.Utils.findRequiredView(source, R.id.practice_previous_question, "field 'mPreviousQuestion' and method 'onClick'");
        target.mPreviousQuestion = butterknife.internal.Utils.castView(previousQuestion, R.id.practice_previous_question, "field 'mPreviousQuestion'", TextView.class);
        this.previousQuestionView = previousQuestion;
        previousQuestion.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View nextQuestion = butterknife.internal.Utils.findRequiredView(source, R.id.practice_next_question, "field 'mNextQuestion' and method 'onClick'");
        target.mNextQuestion = butterknife.internal.Utils.castView(nextQuestion, R.id.practice_next_question, "field 'mNextQuestion'", TextView.class);
        this.nextQuestionView = nextQuestion;
        nextQuestion.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // mQuit is an AutoLinearLayout, so the listener sits on the whole container rather than on
        // a child image or text.
        View quit = butterknife.internal.Utils.findRequiredView(source, R.id.practice_quit, "field 'mQuit' and method 'onClick'");
        target.mQuit = butterknife.internal.Utils.castView(quit, R.id.practice_quit, "field 'mQuit'", AutoLinearLayout.class);
        this.quitView = quit;
        quit.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The collect image and text get no listener of their own. Only the practice_collect
        // container bound next is clickable.
        target.mCollectImg = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.practice_collect_img, "field 'mCollectImg'", ImageView.class);
        target.mCollectText = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.practice_collect_text, "field 'mCollectText'", TextView.class);
        View collect = butterknife.internal.Utils.findRequiredView(source, R.id.practice_collect, "field 'mCollect' and method 'onClick'");
        target.mCollect = butterknife.internal.Utils.castView(collect, R.id.practice_collect, "field 'mCollect'", AutoLinearLayout.class);
        this.collectView = collect;
        collect.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View analyze = butterknife.internal.Utils.findRequiredView(source, R.id.practice_analyze, "field 'mAnalyze' and method 'onClick'");
        target.mAnalyze = butterknife.internal.Utils.castView(analyze, R.id.practice_analyze, "field 'mAnalyze'", AutoLinearLayout.class);
        this.analyzeView = analyze;
        analyze.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The answer sheet control follows the same lookup, cast, store and listen sequence as the
        // other clickable views.
        View answerSheet = butterknife.internal.Utils.findRequiredView(source, R.id.practice_answer_sheet, "field 'mAnswerSheet' and method 'onClick'");
        target.mAnswerSheet = butterknife.internal.Utils.castView(answerSheet, R.id.practice_answer_sheet, "field 'mAnswerSheet'", AutoLinearLayout.class);
        this.answerSheetView = answerSheet;
        answerSheet.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The sheet's views are looked up from the same source, so the sheet layout must be part
        // of the activity's hierarchy at bind time.
        target.practiceSheetLayoutCurrent = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.practice_sheet_layout_current, "field 'practiceSheetLayoutCurrent'", TextView.class);
        // Tapping the close button calls onClick with the ImageButton whose id is
        // practice_sheet_layout_close.
        View sheetClose = butterknife.internal.Utils.findRequiredView(source, R.id.practice_sheet_layout_close, "field 'practiceSheetLayoutClose' and method 'onClick'");
        target.practiceSheetLayoutClose = butterknife.internal.Utils.castView(sheetClose, R.id.practice_sheet_layout_close, "field 'practiceSheetLayoutClose'", ImageButton.class);
        this.sheetCloseView = sheetClose;
        sheetClose.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The cast requires the app's MaxHeightRecyclerView, so a plain RecyclerView under this id
        // throws here.
        target.practiceSheetLayoutRecycler = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.practice_sheet_layout_recycler, "field 'practiceSheetLayoutRecycler'", MaxHeightRecyclerView.class);
        target.practiceSheet = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.practice_sheet_layout, "field 'practiceSheet'", AutoLinearLayout.class);
        // practiceSheetAll receives a listener, while practiceSheet is bound without one.
        View sheetAll = butterknife.internal.Utils.findRequiredView(source, R.id.practice_sheet_all, "field 'practiceSheetAll' and method 'onClick'");
        target.practiceSheetAll = butterknife.internal.Utils.castView(sheetAll, R.id.practice_sheet_all, "field 'practiceSheetAll'", AutoRelativeLayout.class);
        this.sheetAllView = sheetAll;
        sheetAll.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // This loading image is clickable, unlike the loading image in the pay order binding. A
        // tap reaches onClick with id practice_loading.
        View loading = butterknife.internal.Utils.findRequiredView(source, R.id.practice_loading, "field 'mLoading' and method 'onClick'");
        target.mLoading = butterknife.internal.Utils.castView(loading, R.id.practice_loading, "field 'mLoading'", ImageView.class);
        this.loadingView = loading;
        loading.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The id practice_note is stored in the field mTip, so a tap on mTip reaches onClick as a
        // view whose id is practice_note.
        View note = butterknife.internal.Utils.findRequiredView(source, R.id.practice_note, "field 'mTip' and method 'onClick'");
        target.mTip = butterknife.internal.Utils.castView(note, R.id.practice_note, "field 'mTip'", ImageView.class);
        this.noteView = note;
        note.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The MultiStateView itself gets a click listener, so a tap on it that no child consumes
        // calls onClick.
        View multi = butterknife.internal.Utils.findRequiredView(source, R.id.practice_multi, "field 'mMulti' and method 'onClick'");
        target.mMulti = butterknife.internal.Utils.castView(multi, R.id.practice_multi, "field 'mMulti'", MultiStateView.class);
        this.multiView = multi;
        multi.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The last two image views carry no listener and are only found and cast.
        target.mLeanText = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.practice_leantext, "field 'mLeanText'", ImageView.class);
        target.mItemLoadin = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.practice_recycle_item_login, "field 'mItemLoadin'", ImageView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        // Reading target into a local before clearing the field lets the rest of the method reach
        // the activity while the field already marks the binding cleared.
        PracticeActivity target = this.target;
        if (target != null) {
            this.target = null;
            // Every field set in the constructor is nulled here, so activity code that reads them
            // after unbind sees null.
            target.mTitle = null;
            target.mBack = null;
            target.mRecyclerview = null;
            target.mPreviousQuestion = null;
            target.mNextQuestion = null;
            target.mQuit = null;
            target.mCollectImg = null;
            target.mCollectText = null;
            target.mCollect = null;
            target.mAnalyze = null;
            target.mAnswerSheet = null;
            target.practiceSheetLayoutCurrent = null;
            target.practiceSheetLayoutClose = null;
            target.practiceSheetLayoutRecycler = null;
            target.practiceSheet = null;
            target.practiceSheetAll = null;
            target.mLoading = null;
            target.mTip = null;
            target.mMulti = null;
            target.mLeanText = null;
            target.mItemLoadin = null;
            // Each stored view drops its listener and then its reference. All twelve must be
            // cleared to free the captured activity.
            this.backView.setOnClickListener(null);
            this.backView = null;
            this.previousQuestionView.setOnClickListener(null);
            this.previousQuestionView = null;
            this.nextQuestionView.setOnClickListener(null);
            this.nextQuestionView = null;
            this.quitView.setOnClickListener(null);
            this.quitView = null;
            this.collectView.setOnClickListener(null);
            this.collectView = null;
            this.analyzeView.setOnClickListener(null);
            this.analyzeView = null;
            this.answerSheetView.setOnClickListener(null);
            this.answerSheetView = null;
            this.sheetCloseView.setOnClickListener(null);
            this.sheetCloseView = null;
            this.sheetAllView.setOnClickListener(null);
            this.sheetAllView = null;
            this.loadingView.setOnClickListener(null);
            this.loadingView = null;
            this.noteView.setOnClickListener(null);
            this.noteView = null;
            this.multiView.setOnClickListener(null);
            this.multiView = null;
            return;
        }
        // A second unbind lands here because the first one set target to null.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
