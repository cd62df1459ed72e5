/*
 * Lets the user close the screen by dragging from the left edge. Every touch passes through
 * dispatchTouchEvent, which records where a press starts, and once an edge drag passes the touch
 * slop it cancels the gesture for the children and moves the page with the finger. On release it
 * either closes the screen or animates the page back.
 */
package cn.com.jt11.trafficnews.view;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import cn.com.jt11.trafficnews.utils.MainBaseActivity;

/**
 * A screen that the user closes by swiping right from its left edge: the page follows the finger,
 * and is closed when let go past a third of its width, or slides back otherwise.
 */
public class SlidingActivity extends MainBaseActivity {

    private float downX;
    private boolean tracking;
    private boolean sliding;

    /**
     * The page that moves is the decor view's first child.
     */
    private View page() {
        return ((ViewGroup) getWindow().getDecorView()).getChildAt(0);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        View page = page();
        if (page == null) {
            return super.dispatchTouchEvent(ev);
        }
        // This is computed before ACTION_DOWN resets downX, so it only means something after the
        // press starts.
        float dx = ev.getRawX() - downX;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getRawX();
                // Only presses in the left tenth count. Example: on a 1080 px page that is under
                // 108 px.
                tracking = downX < page.getWidth() / 10f;
                sliding = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (tracking && !sliding && dx > ViewConfiguration.get(this).getScaledTouchSlop()) {
                    sliding = true;
                    // The copied event is sent as a cancel so the children drop the gesture; after
                    // this, moves are consumed here.
                    MotionEvent cancel = MotionEvent.obtain(ev);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.dispatchTouchEvent(cancel);
                    cancel.recycle();
                }
                if (sliding) {
                    page.setTranslationX(Math.max(0, dx));
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                tracking = false;
                if (sliding) {
                    sliding = false;
                    // Only a release past a third of the width closes the screen, for example past
                    // 360 px on 1080 px; a cancelled gesture always slides back.
                    if (ev.getActionMasked() == MotionEvent.ACTION_UP && dx > page.getWidth() / 3f) {
                        finish();
                        overridePendingTransition(0, 0);
                    } else {
                        page.animate().translationX(0).start();
                    }
                    return true;
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
}
