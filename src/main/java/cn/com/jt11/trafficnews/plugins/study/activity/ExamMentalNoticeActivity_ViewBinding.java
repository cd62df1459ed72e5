/*
 * Connects the notice screen's layout to its activity. The constructor looks up each required view
 * by id under a root view and stores it in the matching field of the activity. For the back
 * button, the start button and the note icon, it also attaches a debouncing click listener that
 * forwards to the activity's single onClick(View). Those three views are kept in fields so that
 * unbind can detach their listeners later. Binding must finish before the activity reads these
 * fields. unbind may run only once: it nulls the target first, so a second call throws
 * IllegalStateException.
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

/**
 * Holds the bound activity and the three views that received listeners. A non-null target means
 * the bindings are still live.
 */
public class ExamMentalNoticeActivity_ViewBinding implements Unbinder {
    private ExamMentalNoticeActivity target;

    private View backView;

    private View startView;

    private View noteView;

    @UiThread
    public ExamMentalNoticeActivity_ViewBinding(ExamMentalNoticeActivity target) {
        // Binds against the window's decor view, so each id may sit anywhere in the activity's
        // content. The content view must already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ExamMentalNoticeActivity_ViewBinding(final ExamMentalNoticeActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws, naming the field, when the id is absent from source. A layout
        // missing any of these ids therefore makes binding fail rather than leaving a null field.
        view = Utils.findRequiredView(source, R.id.exam_notice_back, "field 'examNoticeBack' and method 'onClick'");
        target.examNoticeBack = Utils.castView(view, R.id.exam_notice_back, "field 'examNoticeBack'", ImageButton.class);
        backView = view;
        // The debouncing listener drops a click that follows too soon after the previous one, so a
        // quick double tap reaches onClick only once. The back, start and note views all share the
        // same onClick, which must tell them apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Each remaining view is found and cast to the declared field type in one step. A view of
        // another class at that id makes the call throw.
        target.examNoticeExamType = Utils.findRequiredViewAsType(source, R.id.exam_notice_exam_type, "field 'examNoticeExamType'", TextView.class);
        target.examNoticeExamName = Utils.findRequiredViewAsType(source, R.id.exam_notice_exam_name, "field 'examNoticeExamName'", TextView.class);
        target.examNoticeExamineeType = Utils.findRequiredViewAsType(source, R.id.exam_notice_examinee_type, "field 'examNoticeExamineeType'", TextView.class);
        target.examNoticeExamDate = Utils.findRequiredViewAsType(source, R.id.exam_notice_exam_date, "field 'examNoticeExamDate'", TextView.class);
        target.examNoticeExamTime = Utils.findRequiredViewAsType(source, R.id.exam_notice_exam_time, "field 'examNoticeExamTime'", TextView.class);
        target.examNoticeExamStandard = Utils.findRequiredViewAsType(source, R.id.exam_notice_exam_standard, "field 'examNoticeExamStandard'", TextView.class);
        target.examOtherDescription = Utils.findRequiredViewAsType(source, R.id.exam_notice_other_description, "field 'examOtherDescription'", TextView.class);
        target.examOtherDescriptionLayout = Utils.findRequiredViewAsType(source, R.id.exam_notice_other_description_layout, "field 'examOtherDescriptionLayout'", AutoLinearLayout.class);
        view = Utils.findRequiredView(source, R.id.exam_notice_start, "field 'examNoticeStart' and method 'onClick'");
        target.examNoticeStart = Utils.castView(view, R.id.exam_notice_start, "field 'examNoticeStart'", Button.class);
        startView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mLoading = Utils.findRequiredViewAsType(source, R.id.exam_notice_loading, "field 'mLoading'", ImageView.class);
        target.mMulti = Utils.findRequiredViewAsType(source, R.id.exam_notice_multi, "field 'mMulti'", MultiStateView.class);
        target.examNoticePoint = Utils.findRequiredViewAsType(source, R.id.exam_notice_point, "field 'examNoticePoint'", TextView.class);
        target.standard_layout = Utils.findRequiredViewAsType(source, R.id.exam_notice_exam_standard_layout, "field 'standard_layout'", AutoLinearLayout.class);
        target.mExamDateLayout = Utils.findRequiredViewAsType(source, R.id.exam_notice_exam_date_layout, "field 'mExamDateLayout'", AutoLinearLayout.class);
        target.mExamTimeLayout = Utils.findRequiredViewAsType(source, R.id.exam_notice_exam_time_layout, "field 'mExamTimeLayout'", AutoLinearLayout.class);
        target.mExamTerm = Utils.findRequiredViewAsType(source, R.id.exam_notice_exam_term, "field 'mExamTerm'", TextView.class);
        target.mExamTermLayout = Utils.findRequiredViewAsType(source, R.id.exam_notice_exam_term_layout, "field 'mExamTermLayout'", AutoLinearLayout.class);
        view = Utils.findRequiredView(source, R.id.exam_notice_note, "field 'mTip' and method 'onClick'");
        target.mTip = Utils.castView(view, R.id.exam_notice_note, "field 'mTip'", ImageView.class);
        noteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        // The target is copied to a local so its fields can still be cleared after the member is
        // nulled. The member is nulled before clearing, which is what makes a repeated unbind
        // detectable.
        ExamMentalNoticeActivity target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.examNoticeBack = null;
        target.examNoticeExamType = null;
        target.examNoticeExamName = null;
        target.examNoticeExamineeType = null;
        target.examNoticeExamDate = null;
        target.examNoticeExamTime = null;
        target.examNoticeExamStandard = null;
        target.examOtherDescription = null;
        target.examOtherDescriptionLayout = null;
        target.examNoticeStart = null;
        target.mLoading = null;
        target.mMulti = null;
        target.examNoticePoint = null;
        target.standard_layout = null;
        target.mExamDateLayout = null;
        target.mExamTimeLayout = null;
        target.mExamTerm = null;
        target.mExamTermLayout = null;
        target.mTip = null;

        // Removing the listeners drops the anonymous listeners' captured reference to the
        // activity, so the views no longer keep it reachable.
        backView.setOnClickListener(null);
        backView = null;
        startView.setOnClickListener(null);
        startView = null;
        noteView.setOnClickListener(null);
        noteView = null;
    }
}
