/*
 * Extends ScrollView to report every scroll change to an optional ScrollingListener and to tell an
 * optional ScrollToEndListener when the bottom is reached. The end test compares the bottom of the
 * last child with the bottom of the visible area.
 */
package cn.com.jt11.trafficnews.plugins.user.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

public class MyScrollView extends ScrollView {

    ScrollToEndListener scrollToEndListener;

    ScrollingListener scrollingListener;

    public MyScrollView(Context context) {
        super(context);
    }

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        View view = (View) getChildAt(getChildCount() - 1);
        if (scrollingListener != null) scrollingListener.onScroll(l, t, oldl, oldt);
        // Pixels of content still below the viewport. For example, a child bottom of 2000 with
        // height 800 and scrollY 1200 gives 0, which counts as the end.
        int scrollViewHeight = view.getBottom() - (getHeight() + getScrollY());
        // On reaching the end, only the end listener runs and super.onScrollChanged is not called
        // for that change.
        if (scrollViewHeight == 0) {
            if (scrollToEndListener != null) scrollToEndListener.onScrollToEnd();
        }
        else{
            super.onScrollChanged(l, t, oldl, oldt);
        }
    }

    public void setScrollToEndListener(ScrollToEndListener scrollToEndListener) {
        this.scrollToEndListener = scrollToEndListener;
    }

    public void setScrollingListener(ScrollingListener scrollingListener) {
        this.scrollingListener = scrollingListener;
    }

    public interface ScrollToEndListener {
        void onScrollToEnd();
    }

    public interface ScrollingListener{
        void onScroll(int l, int t, int oldl, int oldt);
    }
}
