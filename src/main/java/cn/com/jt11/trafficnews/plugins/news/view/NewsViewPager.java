/*
 * A ViewPager whose swipe paging can be switched off, and whose one-argument setCurrentItem jumps
 * to the page without animation. setNoScroll sets noScroll, and both touch handlers read it on
 * every event.
 */
package cn.com.jt11.trafficnews.plugins.news.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * 可禁止左右滑动的ViewPager
 */
@SuppressLint("ClickableViewAccessibility")
public class NewsViewPager extends ViewPager {

    private boolean noScroll = false;

    @Override
    public void scrollTo(int x, int y) {
        super.scrollTo(x, y);
    }

    public void setNoScroll(boolean noScroll) {
        this.noScroll = noScroll;
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        super.setCurrentItem(item,smoothScroll);
    }

    @Override
    public void setCurrentItem(int item) {
        // Passing false makes the page change instantly, so an animated move needs the
        // two-argument form.
        super.setCurrentItem(item, false);
    }

    public NewsViewPager(Context context) {
        super(context);
    }

    public NewsViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // While noScroll is true, super is never called and the pager never intercepts, so touches
        // reach the child views.
        return !noScroll && super.onInterceptTouchEvent(ev);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        event.getAction();
        // Returning false while disabled means the pager neither consumes the touch nor scrolls.
        return !noScroll && super.onTouchEvent(event);
    }
}
