/*
 * Connects a TopicCollectActivity to the views of its layout under ButterKnife's Unbinder
 * contract. The two-argument constructor looks up each view by resource id under the given root,
 * casts it to the field's declared type and stores it in the activity. For eight clickable views
 * it also keeps its own reference and installs a DebouncingOnClickListener that forwards to
 * target.onClick. unbind reverses all of this: it clears the activity's view fields, detaches
 * those eight listeners and drops its references, and it may run only once per binding.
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

public class TopicCollectActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses null here to detect a second call and
     * throw.
     */
    private TopicCollectActivity target;

    /**
     * Each view that received a click listener is remembered here so unbind can detach that
     * listener after the activity's own fields have been cleared.
     */
    private View backView;
    private View previousQuestionView;
    private View nextQuestionView;
    private View collectView;
    private View analyzeView;
    private View answerSheetView;
    private View sheetLayoutCloseView;
    private View sheetAllView;

    @UiThread
    public TopicCollectActivity_ViewBinding(TopicCollectActivity target) {
        // Uses the window's decor view as the lookup root, so every id may sit anywhere in the
        // activity's view tree; the content layout must already be set, since each required lookup
        // throws on a missing id.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TopicCollectActivity_ViewBinding(final TopicCollectActivity target, View source) {
        // The click listeners below capture the final parameter, not this field, so nulling the
        // field in unbind does not cut them off; unbind removes them from the views instead.
        this.target = target;

        View view;
        // findRequiredView throws when the id is absent, and the description string only names the
        // field and method in that error. Each clickable view follows the same four steps: find,
        // cast to the field's type, remember here, attach the listener.
        view = Utils.findRequiredView(source, R.id.topic_collect_back, "field 'mBack' and method 'onClick'");
        target.mBack = Utils.castView(view, R.id.topic_collect_back, "field 'mBack'", ImageButton.class);
        backView = view;
        // DebouncingOnClickListener filters rapid repeated clicks before calling doClick. All
        // eight clickable views share target.onClick, which therefore has to branch on v's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Views without a click handler use findRequiredViewAsType, which does the lookup and the
        // cast in one call and keeps no reference in this binding.
        target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.topic_collect_recyclerview, "field 'mRecyclerview'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.topic_collect_previous_question, "field 'mPreviousQuestion' and method 'onClick'");
        target.mPreviousQuestion = Utils.castView(view, R.id.topic_collect_previous_question, "field 'mPreviousQuestion'", TextView.class);
        previousQuestionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.topic_collect_next_question, "field 'mNextQuestion' and method 'onClick'");
        target.mNextQuestion = Utils.castView(view, R.id.topic_collect_next_question, "field 'mNextQuestion'", TextView.class);
        nextQuestionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mCollectImg = Utils.findRequiredViewAsType(source, R.id.topic_collect_collect_img, "field 'mCollectImg'", ImageView.class);
        target.mCollectText = Utils.findRequiredViewAsType(source, R.id.topic_collect_collect_text, "field 'mCollectText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.topic_collect_collect, "field 'mCollect' and method 'onClick'");
        target.mCollect = Utils.castView(view, R.id.topic_collect_collect, "field 'mCollect'", AutoLinearLayout.class);
        collectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.topic_collect_analyze, "field 'mAnalyze' and method 'onClick'");
        target.mAnalyze = Utils.castView(view, R.id.topic_collect_analyze, "field 'mAnalyze'", AutoLinearLayout.class);
        analyzeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mAnalyzeImg = Utils.findRequiredViewAsType(source, R.id.topic_collect_analyze_img, "field 'mAnalyzeImg'", ImageView.class);
        target.mAnalyzeText = Utils.findRequiredViewAsType(source, R.id.topic_collect_analyze_text, "field 'mAnalyzeText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.topic_collect_answer_sheet, "field 'mAnswerSheet' and method 'onClick'");
        target.mAnswerSheet = Utils.castView(view, R.id.topic_collect_answer_sheet, "field 'mAnswerSheet'", AutoLinearLayout.class);
        answerSheetView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mAnswerSheetImg = Utils.findRequiredViewAsType(source, R.id.topic_collect_answer_sheet_img, "field 'mAnswerSheetImg'", ImageView.class);
        target.mAnswerSheetText = Utils.findRequiredViewAsType(source, R.id.topic_collect_answer_sheet_text, "field 'mAnswerSheetText'", TextView.class);
        target.mSheetLayoutCurrent = Utils.findRequiredViewAsType(source, R.id.topic_collect_sheet_layout_current, "field 'mSheetLayoutCurrent'", TextView.class);
        view = Utils.findRequiredView(source, R.id.topic_collect_sheet_layout_close, "field 'mSheetLayoutClose' and method 'onClick'");
        target.mSheetLayoutClose = Utils.castView(view, R.id.topic_collect_sheet_layout_close, "field 'mSheetLayoutClose'", ImageButton.class);
        sheetLayoutCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The cast requires the layout element at this id to be a MaxHeightRecyclerView; any other
        // class makes the constructor throw.
        target.mSheetLayoutRecycler = Utils.findRequiredViewAsType(source, R.id.topic_collect_sheet_layout_recycler, "field 'mSheetLayoutRecycler'", MaxHeightRecyclerView.class);
        target.mSheetLayout = Utils.findRequiredViewAsType(source, R.id.topic_collect_sheet_layout, "field 'mSheetLayout'", AutoLinearLayout.class);
        view = Utils.findRequiredView(source, R.id.topic_collect_sheet_all, "field 'mSheetAll' and method 'onClick'");
        target.mSheetAll = Utils.castView(view, R.id.topic_collect_sheet_all, "field 'mSheetAll'", AutoRelativeLayout.class);
        sheetAllView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mLoading = Utils.findRequiredViewAsType(source, R.id.topic_collect_loading, "field 'mLoading'", ImageView.class);
        target.mMulti = Utils.findRequiredViewAsType(source, R.id.topic_collect_multi, "field 'mMulti'", MultiStateView.class);
        target.mLeanText = Utils.findRequiredViewAsType(source, R.id.topic_collect_leantext, "field 'mLeanText'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copying to a local first lets the field be nulled before any clearing work, so any later
        // call hits the exception.
        TopicCollectActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's fields lets the views be released even if the activity object
        // lives on; activity code must not use these fields after unbind.
        target.mBack = null;
        target.mRecyclerview = null;
        target.mPreviousQuestion = null;
        target.mNextQuestion = null;
        target.mCollectImg = null;
        target.mCollectText = null;
        target.mCollect = null;
        target.mAnalyze = null;
        target.mAnalyzeImg = null;
        target.mAnalyzeText = null;
        target.mAnswerSheet = null;
        target.mAnswerSheetImg = null;
        target.mAnswerSheetText = null;
        target.mSheetLayoutCurrent = null;
        target.mSheetLayoutClose = null;
        target.mSheetLayoutRecycler = null;
        target.mSheetLayout = null;
        target.mSheetAll = null;
        target.mLoading = null;
        target.mMulti = null;
        target.mLeanText = null;

        // The remembered views are the only path to the listeners here, so each listener is
        // removed before its reference is dropped, which stops clicks from reaching target.onClick
        // after unbinding.
        backView.setOnClickListener(null);
        backView = null;
        previousQuestionView.setOnClickListener(null);
        previousQuestionView = null;
        nextQuestionView.setOnClickListener(null);
        nextQuestionView = null;
        collectView.setOnClickListener(null);
        collectView = null;
        analyzeView.setOnClickListener(null);
        analyzeView = null;
        answerSheetView.setOnClickListener(null);
        answerSheetView = null;
        sheetLayoutCloseView.setOnClickListener(null);
        sheetLayoutCloseView = null;
        sheetAllView.setOnClickListener(null);
        sheetAllView = null;
    }
}
