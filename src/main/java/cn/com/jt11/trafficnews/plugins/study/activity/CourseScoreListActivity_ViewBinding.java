/*
 * Wires a CourseScoreListActivity to its layout. The back and publish views are found, cast into
 * the activity's fields and given debouncing listeners that call onViewClicked. The recycler view,
 * SpringView, loading image and MultiStateView are bound as typed fields only. unbind clears all
 * six fields and both listeners, and may run only once.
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
import cn.com.jt11.trafficnews.plugins.user.utils.MultiStateView;

import com.liaoinstan.springview.widget.SpringView;

public class CourseScoreListActivity_ViewBinding implements Unbinder {
    private CourseScoreListActivity target;

    /**
     * Held separately because unbind nulls the target's fields before it removes these listeners.
     */
    private View backView;
    private View publishView;

    @UiThread
    public CourseScoreListActivity_ViewBinding(CourseScoreListActivity target) {
        // Searches from the decor view, so it must run after setContentView.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CourseScoreListActivity_ViewBinding(final CourseScoreListActivity target, View source) {
        this.target = target;

        View view;
        // A missing id throws here with the quoted field and method named in the message, so a
        // layout that drops one fails at bind time.
        view = Utils.findRequiredView(source, R.id.course_score_list_back, "field 'mBack' and method 'onViewClicked'");
        target.mBack = Utils.castView(view, R.id.course_score_list_back, "field 'mBack'", ImageButton.class);
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.course_score_list_publish, "field 'mPublish' and method 'onViewClicked'");
        target.mPublish = Utils.castView(view, R.id.course_score_list_publish, "field 'mPublish'", TextView.class);
        publishView = view;
        // Taps that come too soon after the last one are dropped, so one quick double tap does not
        // open CourseScoreActivity twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.course_score_list_recyclerview, "field 'mRecyclerview'", RecyclerView.class);
        // Throws if the view found under this id is not a SpringView, as for the other typed
        // lookups.
        target.mSpringview = Utils.findRequiredViewAsType(source, R.id.course_score_list_springview, "field 'mSpringview'", SpringView.class);
        target.mLoading = Utils.findRequiredViewAsType(source, R.id.course_score_list_loading, "field 'mLoading'", ImageView.class);
        target.mMulti = Utils.findRequiredViewAsType(source, R.id.course_score_list_multi, "field 'mMulti'", MultiStateView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        CourseScoreListActivity target = this.target;
        // Guards against a second call, since the first unbind leaves target null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBack = null;
        target.mPublish = null;
        target.mRecyclerview = null;
        target.mSpringview = null;
        target.mLoading = null;
        target.mMulti = null;

        backView.setOnClickListener(null);
        backView = null;
        publishView.setOnClickListener(null);
        publishView = null;
    }
}
