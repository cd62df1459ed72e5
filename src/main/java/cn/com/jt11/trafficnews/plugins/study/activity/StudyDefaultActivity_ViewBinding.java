/*
 * Binds StudyDefaultActivity's views by id from a root view and assigns them to the activity's
 * fields. It routes clicks on the banner, study and back views to the activity's single onClick
 * through debouncing listeners. unbind reverses all of this and can run only once.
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

public class StudyDefaultActivity_ViewBinding implements Unbinder {
    private StudyDefaultActivity target;

    private View bannerView;
    private View studyView;
    private View backView;

    @UiThread
    public StudyDefaultActivity_ViewBinding(StudyDefaultActivity target) {
        // Uses the window's decor view as the root, so the layout must already be set when this is
        // called.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public StudyDefaultActivity_ViewBinding(final StudyDefaultActivity target, View source) {
        this.target = target;

        View view;
        // Each clickable view is looked up once and reused for the field, for the listener, and
        // for the stored reference that unbind needs.
        view = Utils.findRequiredView(source, R.id.study_default_banner, "field 'mBanner' and method 'onClick'");
        target.mBanner = Utils.castView(view, R.id.study_default_banner, "field 'mBanner'", ImageView.class);
        bannerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The RecyclerView gets no listener, so no view reference is kept for it.
        target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.study_default_recyclerview, "field 'mRecyclerview'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.study_default_study, "field 'mStudy' and method 'onClick'");
        target.mStudy = Utils.castView(view, R.id.study_default_study, "field 'mStudy'", TextView.class);
        studyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.study_default_back, "field 'mBack' and method 'onClick'");
        target.mBack = Utils.castView(view, R.id.study_default_back, "field 'mBack'", ImageButton.class);
        backView = view;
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
        // A second call finds target already null and throws. Fields and listeners are cleared so
        // that the views stop holding the activity.
        StudyDefaultActivity target = this.target;
        if (null == target) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mBanner = null;
        target.mRecyclerview = null;
        target.mStudy = null;
        target.mBack = null;

        bannerView.setOnClickListener(null);
        bannerView = null;
        studyView.setOnClickListener(null);
        studyView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
