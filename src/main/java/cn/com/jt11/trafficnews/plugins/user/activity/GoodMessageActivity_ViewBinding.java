/*
 * Fills GoodMessageActivity's bound fields from a root view by the shared fans_message ids and
 * routes back-button clicks to onViewClicked; unbind undoes both steps. With the one-argument
 * constructor the root is the window's decor view, which only holds these views once the content
 * view is set.
 */
package cn.com.jt11.trafficnews.plugins.user.activity;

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

public class GoodMessageActivity_ViewBinding implements Unbinder {
    private GoodMessageActivity target;

    /**
     * Held so that unbind can remove the listener it set.
     */
    private View backView;

    @UiThread
    public GoodMessageActivity_ViewBinding(GoodMessageActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GoodMessageActivity_ViewBinding(final GoodMessageActivity target, View source) {
        this.target = target;

        View view;
        // Throws with the quoted field text if the id is not found or the view is not a TextView.
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.fans_message_list_title, "field 'mTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.fans_message_list_back, "field 'mBack' and method 'onViewClicked'");
        target.mBack = Utils.castView(view, R.id.fans_message_list_back, "field 'mBack'", ImageButton.class);
        backView = view;
        // Debounced, so repeated taps in quick succession finish the activity only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.fans_message_list_recyclerview, "field 'mRecyclerview'", RecyclerView.class);
        target.mSpringview = Utils.findRequiredViewAsType(source, R.id.fans_message_list_springview, "field 'mSpringview'", SpringView.class);
        target.mLoading = Utils.findRequiredViewAsType(source, R.id.fans_message_list_loading, "field 'mLoading'", ImageView.class);
        target.mMulti = Utils.findRequiredViewAsType(source, R.id.fans_messagelist_multi, "field 'mMulti'", MultiStateView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GoodMessageActivity target = this.target;
        // Unbinding twice throws, because the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitle = null;
        target.mBack = null;
        target.mRecyclerview = null;
        target.mSpringview = null;
        target.mLoading = null;
        target.mMulti = null;

        // Clearing the listener releases the anonymous class that holds target.
        backView.setOnClickListener(null);
        backView = null;
    }
}
