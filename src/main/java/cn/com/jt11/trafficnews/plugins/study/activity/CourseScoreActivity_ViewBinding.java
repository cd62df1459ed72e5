/*
 * Wires a CourseScoreActivity to its layout. The constructor finds the back button, submit button,
 * rating bar and text input by id and casts each into the matching field on the activity. Clicks
 * on the two buttons go to onViewClicked through debouncing listeners. unbind undoes all of this
 * and may run only once per binding.
 */
package cn.com.jt11.trafficnews.plugins.study.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.jt11.trafficnews.R;

public class CourseScoreActivity_ViewBinding implements Unbinder {
    private CourseScoreActivity target;

    /**
     * Kept so unbind can detach the click listeners, because the target's own fields are nulled
     * before that happens.
     */
    private View backView;
    private View submitView;

    @UiThread
    public CourseScoreActivity_ViewBinding(CourseScoreActivity target) {
        // Searches from the window's decor view, so the activity's content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CourseScoreActivity_ViewBinding(final CourseScoreActivity target, View source) {
        this.target = target;

        View view;
        // Throws if the id is absent from the layout; the quoted text names the field and method
        // in that error.
        view = Utils.findRequiredView(source, R.id.course_score_back, "field 'mBack' and method 'onViewClicked'");
        target.mBack = Utils.castView(view, R.id.course_score_back, "field 'mBack'", ImageButton.class);
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.course_score_submit, "field 'mSubmit' and method 'onViewClicked'");
        target.mSubmit = Utils.castView(view, R.id.course_score_submit, "field 'mSubmit'", TextView.class);
        submitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mStar = Utils.findRequiredViewAsType(source, R.id.course_score_star, "field 'mStar'", RatingBar.class);
        target.mEdit = Utils.findRequiredViewAsType(source, R.id.course_score_edit, "field 'mEdit'", EditText.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        CourseScoreActivity target = this.target;
        // A second call finds target already null and fails instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBack = null;
        target.mSubmit = null;
        target.mStar = null;
        target.mEdit = null;

        backView.setOnClickListener(null);
        backView = null;
        submitView.setOnClickListener(null);
        submitView = null;
    }
}
