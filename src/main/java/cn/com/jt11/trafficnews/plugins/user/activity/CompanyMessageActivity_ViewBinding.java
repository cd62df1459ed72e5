/*
 * Binds CompanyMessageActivity's annotated view fields to views found by id under a root view, and
 * connects the back button's click to onViewClicked through a debouncing listener. The
 * one-argument constructor uses the window's decor view as that root. unbind nulls those fields
 * and removes the click listener, and it can succeed only once.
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

public class CompanyMessageActivity_ViewBinding implements Unbinder {
    private CompanyMessageActivity activity;
    private View backView;

    @UiThread
    public CompanyMessageActivity_ViewBinding(CompanyMessageActivity activity) {
        // Uses the decor view, so setContentView must already have run or the required views
        // cannot be found.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public CompanyMessageActivity_ViewBinding(final CompanyMessageActivity activity, View source) {
        this.activity = activity;
        activity.mTitle = Utils.findRequiredViewAsType(source, R.id.message_list_title, "field 'mTitle'", TextView.class);
        // The back view is looked up once and serves both the mBack field and the click listener.
        // It is kept in backView so unbind can remove that listener.
        View view = Utils.findRequiredView(source, R.id.message_list_back, "field 'mBack' and method 'onViewClicked'");
        activity.mBack = Utils.castView(view, R.id.message_list_back, "field 'mBack'", ImageButton.class);
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked();
            }
        });
        activity.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.message_list_recyclerview, "field 'mRecyclerview'", RecyclerView.class);
        activity.mLoading = Utils.findRequiredViewAsType(source, R.id.message_list_loading, "field 'mLoading'", ImageView.class);
        activity.mMulti = Utils.findRequiredViewAsType(source, R.id.messagelist_multi, "field 'mMulti'", MultiStateView.class);
        activity.mSpringview = Utils.findRequiredViewAsType(source, R.id.message_list_springview, "field 'mSpringview'", SpringView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CompanyMessageActivity activity = this.activity;
        // activity is nulled by the first unbind, so any later call throws.
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.activity = null;
            activity.mTitle = null;
            activity.mBack = null;
            activity.mRecyclerview = null;
            activity.mLoading = null;
            activity.mMulti = null;
            activity.mSpringview = null;
            // Removing the listener here stops a late click from calling onViewClicked on the
            // activity after its fields were cleared.
            backView.setOnClickListener(null);
            backView = null;
        }
    }
}
