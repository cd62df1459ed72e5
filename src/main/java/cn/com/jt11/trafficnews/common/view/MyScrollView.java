/*
 * A NestedScrollView that reports its vertical scroll offset to a single listener each time
 * scrolling is computed.
 */
package cn.com.jt11.trafficnews.common.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

public class MyScrollView extends NestedScrollView {

    /**
     * Only one listener is held; setting another replaces it, and null stops the callbacks.
     */
    private OnScrollListener onScrollListener;

    //设置滚动监听
    public void setOnScrollListener(OnScrollListener onScroneListener) {
        this.onScrollListener = onScroneListener;
    }

    public interface OnScrollListener {
        void onScrollChanged(int top);
    }

    public MyScrollView(Context context) {
        super(context);
    }

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    //每次计算滚动时把当前滚动距离回调给监听者
    @Override
    public void computeScroll() {
        super.computeScroll();
        // computeScroll runs on draw passes during flings and scroll animations, so the same
        // offset can be reported more than once; top is getScrollY, which is 0 at the start of the
        // content.
        if (onScrollListener != null) {
            onScrollListener.onScrollChanged(getScrollY());
        }
    }
}
