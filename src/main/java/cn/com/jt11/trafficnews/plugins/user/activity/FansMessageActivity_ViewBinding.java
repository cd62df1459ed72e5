/*
 * Fills FansMessageActivity's bound fields by id from a root view and routes back-button clicks to
 * onViewClicked; unbind clears those fields and removes the click listener. The one-argument
 * constructor uses the window's decor view as the root, so the content view must already be set
 * when binding happens.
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

public class FansMessageActivity_ViewBinding implements Unbinder {
    private FansMessageActivity target;

    /**
     * Kept so that unbind can detach the listener from the same view.
     */
    private View backView;

    @UiThread
    public FansMessageActivity_ViewBinding(FansMessageActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FansMessageActivity_ViewBinding(final FansMessageActivity target, View source) {
        this.target = target;

        View view;
        // The find methods throw if the id is missing or the view has the wrong type, and the
        // quoted text names the field in that error.
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.fans_message_list_title, "field 'mTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.fans_message_list_back, "field 'mBack' and method 'onViewClicked'");
        target.mBack = Utils.castView(view, R.id.fans_message_list_back, "field 'mBack'", ImageButton.class);
        backView = view;
        // ButterKnife's debouncing listener ignores rapid repeat clicks, so a double tap calls
        // onViewClicked only once.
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
        FansMessageActivity target = this.target;
        // A second unbind throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitle = null;
        target.mBack = null;
        target.mRecyclerview = null;
        target.mSpringview = null;
        target.mLoading = null;
        target.mMulti = null;

        // Removing the listener drops the anonymous class that captures target, so the view no
        // longer holds the activity.
        backView.setOnClickListener(null);
        backView = null;
    }
}
