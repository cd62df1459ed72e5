/*
 * Attaches the select-student-status activity's views to its fields and routes clicks on its back
 * and close buttons to the activity's onViewClicked, then detaches it all again. The one-argument
 * constructor searches the window's decor view and hands off to the two-argument one. That
 * constructor looks up each required view by id, casts it and stores it on the target. The back
 * and close views are also kept here so unbind can remove their listeners. unbind clears target
 * first, so a second call throws.
 */
package cn.com.jt11.trafficnews.plugins.study.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.plugins.user.utils.MultiStateView;

public class SelectStudentStatusActivity_ViewBinding implements Unbinder {
    private SelectStudentStatusActivity target;

    /**
     * Held only so unbind can remove the click listener from the same view instances.
     */
    private View backView;
    private View closeView;

    @UiThread
    public SelectStudentStatusActivity_ViewBinding(SelectStudentStatusActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SelectStudentStatusActivity_ViewBinding(final SelectStudentStatusActivity target, View source) {
        this.target = target;

        View view;
        // The description string appears in the exception that ButterKnife throws when the layout
        // has no view with this id.
        view = Utils.findRequiredView(source, R.id.select_student_status_back, "field 'mBack' and method 'onViewClicked'");
        target.mBack = Utils.castView(view, R.id.select_student_status_back, "field 'mBack'", ImageButton.class);
        backView = view;
        // The debouncing listener drops clicks that arrive in quick succession, so one tap reaches
        // onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.select_student_status_close, "field 'mClose' and method 'onViewClicked'");
        target.mClose = Utils.castView(view, R.id.select_student_status_close, "field 'mClose'", ImageButton.class);
        closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // These three views are bound without listeners, so unbind only nulls their fields.
        target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.select_student_status_recyclerview, "field 'mRecyclerview'", RecyclerView.class);
        target.mLoading = Utils.findRequiredViewAsType(source, R.id.select_student_status_loading, "field 'mLoading'", ImageView.class);
        target.mMulti = Utils.findRequiredViewAsType(source, R.id.select_student_status_multi, "field 'mMulti'", MultiStateView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectStudentStatusActivity target = this.target;
        // Clearing target before anything else makes this guard reject any later call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBack = null;
        target.mClose = null;
        target.mRecyclerview = null;
        target.mLoading = null;
        target.mMulti = null;

        // Removing the listener drops its reference to the activity, since the anonymous listener
        // captures target.
        backView.setOnClickListener(null);
        backView = null;
        closeView.setOnClickListener(null);
        closeView = null;
    }
}
