/*
 * Stops parents from intercepting touches while a gesture is on the banner, so an enclosing list
 * or pager cannot take its horizontal swipes.
 */
package cn.com.jt11.trafficnews.plugins.news.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.youth.banner.Banner;

/**
 * 新闻与学习首页的轮播图：按下时不让外层的列表或翻页抢走横向滑动
 */
public class NewsBanner extends Banner {

    public NewsBanner(Context context) {
        super(context);
    }

    public NewsBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (getParent() != null) {
            // Interception stays blocked for every event except ACTION_UP and ACTION_CANCEL, which
            // release it when the gesture ends.
            getParent().requestDisallowInterceptTouchEvent(ev.getAction() != MotionEvent.ACTION_UP
                    && ev.getAction() != MotionEvent.ACTION_CANCEL);
        }
        return super.dispatchTouchEvent(ev);
    }
}
