/*
 * Connects CourseRecordListActivity's ButterKnife fields to its views: each view is found by id in
 * the source view and cast to the field's type. The back button also gets a debounced listener
 * that calls the activity's onClick. unbind clears the fields and the listener, and it may run
 * only once.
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

public class CourseRecordListActivity_ViewBinding implements Unbinder {
    private CourseRecordListActivity target;

    private View backView;

    @UiThread
    public CourseRecordListActivity_ViewBinding(CourseRecordListActivity target) {
        // When only the activity is given, the views are looked up from its window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CourseRecordListActivity_ViewBinding(final CourseRecordListActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.course_record_back, "field 'mBack' and method 'onClick'");
        target.mBack = Utils.castView(view, R.id.course_record_back, "field 'mBack'", ImageButton.class);
        // The back view is kept so that unbind can remove its click listener.
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick();
            }
        });
        target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.course_record_recyclerview, "field 'mRecyclerview'", RecyclerView.class);
        target.mLoading = Utils.findRequiredViewAsType(source, R.id.course_record_loading, "field 'mLoading'", ImageView.class);
        target.mMulti = Utils.findRequiredViewAsType(source, R.id.course_record_multi, "field 'mMulti'", MultiStateView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CourseRecordListActivity target = this.target;
        // A second unbind throws, because the target is set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBack = null;
        target.mRecyclerview = null;
        target.mLoading = null;
        target.mMulti = null;

        backView.setOnClickListener(null);
        backView = null;
    }
}
