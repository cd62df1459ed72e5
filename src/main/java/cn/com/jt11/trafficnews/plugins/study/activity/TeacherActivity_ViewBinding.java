/*
 * Binds the lecturer screen's views to TeacherActivity fields and routes clicks on the back, share
 * and unfold views to its onViewClicked. The constructor looks up every id under the source view
 * and fails on a missing one, so the layout must already be set. unbind then clears the eleven
 * view fields and the three listeners, and a second call throws.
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
import cn.com.jt11.trafficnews.common.view.filletImageView;
import cn.com.jt11.trafficnews.plugins.user.utils.MultiStateView;
import cn.com.jt11.trafficnews.view.AlignTextView;

import com.liaoinstan.springview.widget.SpringView;
import com.zhy.autolayout.AutoRelativeLayout;

public class TeacherActivity_ViewBinding implements Unbinder {
    private TeacherActivity target;

    /**
     * These three fields hold the clicked views only so unbind can remove their listeners.
     */
    private View backView;
    private View shareView;
    private View unfoldView;

    /**
     * Searches from the window's decor view, so the activity's layout must be in place first;
     * TeacherActivity calls setContentView before ButterKnife.bind.
     */
    @UiThread
    public TeacherActivity_ViewBinding(TeacherActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TeacherActivity_ViewBinding(final TeacherActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.teacher_back, "field 'mBack' and method 'onViewClicked'");
        target.mBack = Utils.castView(view, R.id.teacher_back, "field 'mBack'", ImageButton.class);
        backView = view;
        // All three listeners call the same onViewClicked, which switches on the view id;
        // DebouncingOnClickListener filters taps that come too close together.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.teacher_share, "field 'mShare' and method 'onViewClicked'");
        target.mShare = Utils.castView(view, R.id.teacher_share, "field 'mShare'", ImageView.class);
        shareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views without a click handler are found and cast in one call; the description string is
        // used only in the exception when an id is missing or the widget type does not match.
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.teacher_toolbar, "field 'mToolbar'", AutoRelativeLayout.class);
        target.mPhoto = Utils.findRequiredViewAsType(source, R.id.teacher_photo, "field 'mPhoto'", filletImageView.class);
        target.mName = Utils.findRequiredViewAsType(source, R.id.teacher_name, "field 'mName'", TextView.class);
        target.mSynopsis = Utils.findRequiredViewAsType(source, R.id.teacher_synopsis, "field 'mSynopsis'", AlignTextView.class);
        view = Utils.findRequiredView(source, R.id.teacher_unfold, "field 'mUnfold' and method 'onViewClicked'");
        target.mUnfold = Utils.castView(view, R.id.teacher_unfold, "field 'mUnfold'", TextView.class);
        unfoldView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mRecycler = Utils.findRequiredViewAsType(source, R.id.teacher_class_recycler, "field 'mRecycler'", RecyclerView.class);
        target.mSpringview = Utils.findRequiredViewAsType(source, R.id.teacher_springview, "field 'mSpringview'", SpringView.class);
        target.mLoading = Utils.findRequiredViewAsType(source, R.id.teacher_loading, "field 'mLoading'", ImageView.class);
        target.mMulti = Utils.findRequiredViewAsType(source, R.id.teacher_multi, "field 'mMulti'", MultiStateView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TeacherActivity target = this.target;
        // A second unbind fails here, since the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, TeacherActivity code that still runs finds null in these view fields.
        target.mBack = null;
        target.mShare = null;
        target.mToolbar = null;
        target.mPhoto = null;
        target.mName = null;
        target.mSynopsis = null;
        target.mUnfold = null;
        target.mRecycler = null;
        target.mSpringview = null;
        target.mLoading = null;
        target.mMulti = null;

        // Removing the listeners releases the anonymous classes that capture target.
        backView.setOnClickListener(null);
        backView = null;
        shareView.setOnClickListener(null);
        shareView = null;
        unfoldView.setOnClickListener(null);
        unfoldView = null;
    }
}
