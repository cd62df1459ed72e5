/*
 * Connects the views of a NewsHomePagerFragment layout to the fragment's fields and sends clicks
 * on three of them to the fragment's onViewClicked. The constructor finds each view by id under
 * the source view, casts it to the field's type and stores it on the target. The three clickable
 * views are also kept in this object so that unbind can remove their listeners later. unbind
 * clears both the fields and the listeners, and it may run only once per binding.
 */
package cn.com.jt11.trafficnews.plugins.news.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.plugins.news.view.NewsViewPager;
import cn.com.jt11.trafficnews.plugins.news.view.colortab.ColorClipTabLayout;

import com.zhy.autolayout.AutoLinearLayout;

public class NewsHomePagerFragment_ViewBinding implements Unbinder {
    /**
     * Fragment whose fields this binding fills; unbind sets it to null, which is how a second
     * unbind call is detected.
     */
    private NewsHomePagerFragment target;

    /**
     * Kept only so that unbind can take the click listener off the search view again.
     */
    private View searchView;

    private View publishView;

    private View channelView;

    @UiThread
    public NewsHomePagerFragment_ViewBinding(final NewsHomePagerFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails if the id is absent, and the description string names the field
        // and method in that failure message.
        view = Utils.findRequiredView(source, R.id.search, "field 'mSearch' and method 'onViewClicked'");
        target.mSearch = Utils.castView(view, R.id.search, "field 'mSearch'", AutoLinearLayout.class);
        searchView = view;
        // Rapid repeat clicks are filtered before they are forwarded. All three clickable views
        // share onViewClicked, so the fragment must tell them apart by the id of v.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.publish, "field 'mPublish' and method 'onViewClicked'");
        target.mPublish = Utils.castView(view, R.id.publish, "field 'mPublish'", AutoLinearLayout.class);
        publishView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The tab layout and the view pager are bound without a listener, so no reference to them
        // is kept here.
        target.mTablayout = Utils.findRequiredViewAsType(source, R.id.news_home_fragment_tablayout, "field 'mTablayout'", ColorClipTabLayout.class);
        view = Utils.findRequiredView(source, R.id.news_home_fragment_expand_channel, "field 'mChannel' and method 'onViewClicked'");
        target.mChannel = Utils.castView(view, R.id.news_home_fragment_expand_channel, "field 'mChannel'", ImageView.class);
        channelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mViewpager = Utils.findRequiredViewAsType(source, R.id.news_home_fragment_viewpager, "field 'mViewpager'", NewsViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewsHomePagerFragment target = this.target;
        // Throwing makes a double unbind fail visibly, instead of failing later on the view
        // references that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSearch = null;
        target.mPublish = null;
        target.mTablayout = null;
        target.mChannel = null;
        target.mViewpager = null;

        // Removing the listeners drops the anonymous listeners' hold on the fragment once the
        // binding ends.
        searchView.setOnClickListener(null);
        searchView = null;
        publishView.setOnClickListener(null);
        publishView = null;
        channelView.setOnClickListener(null);
        channelView = null;
    }
}
