/*
 * Fills the four bound view fields of SpecialFragment by id from the inflated root and clears them
 * again in unbind. findRequiredViewAsType fails at bind time if an id is missing or has the wrong
 * type. No listeners are attached, so unbind only nulls the fields and the target. A second unbind
 * call throws IllegalStateException.
 */
package cn.com.jt11.trafficnews.plugins.news.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.plugins.user.utils.MultiStateView;

import com.liaoinstan.springview.widget.SpringView;
import com.zhy.autolayout.AutoRelativeLayout;

public class SpecialFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind and used as the only-once guard.
     */
    private SpecialFragment target;

    @UiThread
    public SpecialFragment_ViewBinding(SpecialFragment target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.classified_news_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
        target.mSpringView = Utils.findRequiredViewAsType(source, R.id.classified_news_springview, "field 'mSpringView'", SpringView.class);
        target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", AutoRelativeLayout.class);
        target.contentnull = Utils.findRequiredViewAsType(source, R.id.content_null, "field 'contentnull'", MultiStateView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SpecialFragment target = this.target;
        // The check comes before any field is cleared, so a repeated call changes nothing on the
        // fragment.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mSpringView = null;
        target.loading = null;
        target.contentnull = null;
    }
}
