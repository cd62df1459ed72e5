/*
 * Binds the views of the topic-collect list screen to fields on TopicCollectListActivity and
 * routes their clicks to its onClick. The constructor looks up each id under a root view and
 * assigns the view to the matching activity field. For five clickable views it also keeps its own
 * reference and attaches a listener that calls target.onClick with the clicked view. unbind
 * reverses this: it nulls the activity's fields, detaches those listeners and drops the
 * references, and it may be called only once.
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
import com.zhy.autolayout.AutoLinearLayout;

public class TopicCollectListActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; unbind sets it to null, which is how a second unbind call is detected.
     */
    private TopicCollectListActivity target;
    /**
     * The clickable views are kept here beside the activity fields so unbind can still detach
     * their listeners after the activity's own fields have been nulled.
     */
    private View backView;
    private View deteleView;
    private View completeView;
    private View deteleAllView;
    private View deteleMultipleView;

    @UiThread
    public TopicCollectListActivity_ViewBinding(TopicCollectListActivity target) {
        // Uses the window's decor view as the lookup root, so the activity must already have set
        // its layout before this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TopicCollectListActivity_ViewBinding(final TopicCollectListActivity target, View source) {
        this.target = target;
        // findRequiredViewAsType throws if the id is absent under source, and the quoted text
        // names the field in that error message.
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.topic_collect_toolbar_title, "field 'mTitle'", TextView.class);
        // A view that both fills a field and takes clicks is found first as a plain View and then
        // cast, so the same instance gets the listener and is kept for unbind.
        backView = Utils.findRequiredView(source, R.id.topic_collect_back, "field 'mBack' and method 'onClick'");
        target.mBack = Utils.castView(backView, R.id.topic_collect_back, "field 'mBack'", ImageButton.class);
        // All five listeners forward to the one onClick method, passing the clicked view so it can
        // branch on the view's id.
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.topic_collect_recyclerview, "field 'mRecyclerview'", RecyclerView.class);
        target.mSpringview = Utils.findRequiredViewAsType(source, R.id.topic_collect_springview, "field 'mSpringview'", SpringView.class);
        target.mLoading = Utils.findRequiredViewAsType(source, R.id.topic_collect_loading, "field 'mLoading'", ImageView.class);
        target.mMulti = Utils.findRequiredViewAsType(source, R.id.topic_collect_multi, "field 'mMulti'", MultiStateView.class);
        deteleView = Utils.findRequiredView(source, R.id.topic_collect_detele, "field 'mDetele' and method 'onClick'");
        target.mDetele = Utils.castView(deteleView, R.id.topic_collect_detele, "field 'mDetele'", ImageView.class);
        deteleView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        completeView = Utils.findRequiredView(source, R.id.topic_collect_complete, "field 'mComplete' and method 'onClick'");
        target.mComplete = Utils.castView(completeView, R.id.topic_collect_complete, "field 'mComplete'", TextView.class);
        completeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        deteleAllView = Utils.findRequiredView(source, R.id.bottom_layout_detele_all, "field 'mDeteleAll' and method 'onClick'");
        target.mDeteleAll = Utils.castView(deteleAllView, R.id.bottom_layout_detele_all, "field 'mDeteleAll'", TextView.class);
        deteleAllView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        deteleMultipleView = Utils.findRequiredView(source, R.id.bottom_layout_detele_multiple, "field 'mDeteleMultiple' and method 'onClick'");
        target.mDeteleMultiple = Utils.castView(deteleMultipleView, R.id.bottom_layout_detele_multiple, "field 'mDeteleMultiple'", TextView.class);
        deteleMultipleView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.mBottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'mBottomLayout'", AutoLinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TopicCollectListActivity target = this.target;
        // A second call fails here because the first call nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target before the other steps means any later unbind call hits the guard above.
        this.target = null;
        // After these assignments the activity no longer holds references to the bound views.
        target.mTitle = null;
        target.mBack = null;
        target.mRecyclerview = null;
        target.mSpringview = null;
        target.mLoading = null;
        target.mMulti = null;
        target.mDetele = null;
        target.mComplete = null;
        target.mDeteleAll = null;
        target.mDeteleMultiple = null;
        target.mBottomLayout = null;

        // Removing each listener drops the view's reference to the anonymous listener, which
        // captures the activity; the view field is then nulled so this binding holds nothing
        // either.
        backView.setOnClickListener(null);
        backView = null;
        deteleView.setOnClickListener(null);
        deteleView = null;
        completeView.setOnClickListener(null);
        completeView = null;
        deteleAllView.setOnClickListener(null);
        deteleAllView = null;
        deteleMultipleView.setOnClickListener(null);
        deteleMultipleView = null;
    }
}
