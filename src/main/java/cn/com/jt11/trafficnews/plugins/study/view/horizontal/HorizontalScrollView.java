/*
 * Reports a release made past the right end of the scroller. The press position is stored on
 * ACTION_DOWN. On ACTION_UP, the listener from setOnReleaseListener runs when the content cannot
 * scroll further right and the finger has moved left by more than a fifth of the view's width.
 * Every event still goes on to the platform scroller.
 */
package cn.com.jt11.trafficnews.plugins.study.view.horizontal;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 横向滑动条：滑到最右端后继续左拉并松手时，通知 OnReleaseListener（查看更多）。
 */
public class HorizontalScrollView extends android.widget.HorizontalScrollView {
    private OnReleaseListener onReleaseListener;
    private float downX;

    public HorizontalScrollView(Context context) {
        super(context);
    }

    public HorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnReleaseListener(OnReleaseListener onReleaseListener) {
        this.onReleaseListener = onReleaseListener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // A child that takes the press keeps ACTION_DOWN from reaching onTouchEvent, so the
        // position is recorded here as well.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                break;
            case MotionEvent.ACTION_UP:
                // getWidth() / 5 is integer division: at width 1000 the limit is 200, so a press
                // at x 800 released at x 550 (250 to the left) fires, but only once the content is
                // at its right end.
                if (onReleaseListener != null && !canScrollHorizontally(1) && downX - ev.getX() > getWidth() / 5) {
                    onReleaseListener.onRelease();
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }

    public interface OnReleaseListener {
        void onRelease();
    }
}
