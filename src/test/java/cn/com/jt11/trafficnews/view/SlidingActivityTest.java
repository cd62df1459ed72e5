/*
 * Drives a minimal SlidingActivity with made-up horizontal drags and reads isFinishing after each
 * one. A drag that starts mid-screen, or one that is too short, must leave the page open. Only the
 * third drag may close it.
 */
package cn.com.jt11.trafficnews.view;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A swipe screen closes when dragged right from its left edge past a third of its width, and only then. */
@RunWith(RobolectricTestRunner.class)
public class SlidingActivityTest {

    public static class Page extends SlidingActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // The page only needs some content. The test works through touch events on the
            // activity alone.
            setContentView(new FrameLayout(this));
        }
    }

    @Test
    public void dragFromTheEdgeClosesADragFromTheMiddleDoesNot() {
        Page page = Robolectric.buildActivity(Page.class).setup().get();
        int width = page.getWindow().getDecorView().getWidth();
        // A zero width would collapse every drag point to about 0, so the checks below would prove
        // nothing.
        assertTrue(width > 0);

        // This drag starts at half width, not at the edge, so even a long drag to 95% must not
        // close the page.
        drag(page, width / 2f, width * 0.95f);
        assertFalse(page.isFinishing());
        // Starting at x=2, a drag to W/4 covers about a quarter of the width, which is short of
        // the threshold.
        drag(page, 2, width / 4f);
        assertFalse(page.isFinishing());
        // The same start point dragged to W/2 covers about half the width, which must close the
        // page.
        drag(page, 2, width / 2f);
        assertTrue(page.isFinishing());
    }

    /**
     * Sends one gesture: a down at fromX, a move to the midpoint, a move to toX, then an up. The
     * events are 10 ms apart at a fixed y of 300, so the gesture passes through a middle point
     * instead of jumping straight to the end.
     */
    private static void drag(Page page, float fromX, float toX) {
        long t = SystemClock.uptimeMillis();
        page.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, 300, 0));
        page.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, 300, 0));
        page.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, toX, 300, 0));
        page.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, toX, 300, 0));
    }
}
