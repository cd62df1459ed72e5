/*
 * Places a two-step guide over two text views inside a root FrameLayout, then checks what the
 * screen holds by counting the root's children. Idling the main looper makes the overlay appear.
 * Each tap on the overlay fires the next listener, which calls next(). After the last step the
 * overlay is removed, and a later show() adds nothing back. The show listener calls show() twice
 * more while the guide is showing, to check that repeated calls still show it only once.
 */
package cn.com.jt11.trafficnews.view.guide;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.com.jt11.trafficnews.view.guide.callback.GuideStepCallbacks;
import cn.com.jt11.trafficnews.view.guide.mask.GuideMaskView;
import cn.com.jt11.trafficnews.view.guide.shape.GuideHighlightShape;
import cn.com.jt11.trafficnews.view.guide.tip.GuideTipView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A first-use guide as the screens drive it: ready, shown, moved on by taps, gone after its last step. */
@RunWith(RobolectricTestRunner.class)
public class GuideBuilderTest {

    private GuideBuilder guide;
    /**
     * Counts onShow calls. It must stay at 1 even though the listener calls show() again from
     * inside itself.
     */
    private int shows;

    @Test
    public void stepsShowInTurnAndTheGuideLeavesAfterTheLast() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        TextView first = new TextView(activity);
        TextView second = new TextView(activity);
        root.addView(first, new FrameLayout.LayoutParams(200, 100));
        root.addView(second, new FrameLayout.LayoutParams(200, 100));
        activity.setContentView(root);

        guide = new GuideBuilder(activity)
                .setRootView(root)
                .setCancelable(false)
                .prepare()
                .addGuideStep(first, android.R.layout.simple_list_item_1, new GuideTipView(), new GuideHighlightShape(-30, -30, 20))
                .addGuideStep(second, android.R.layout.simple_list_item_1, new GuideTipView(), new GuideMaskView());
        guide.setOnShowListener(new GuideStepCallbacks.GuideShowListener() {
            @Override
            public void onShow() {
                shows++;
                // Some screens also end their chain with show(): the guide still shows once.
                guide.show();
                guide.show();
            }
        }).setOnNextListener(new GuideStepCallbacks.GuideNextListener() {
            @Override
            public void onNext() {
                // Taps move the guide on only through this call to next().
                guide.next();
            }
        });
        // Nothing has been added yet, because the guide appears only once queued main-looper work
        // runs.
        assertEquals(2, root.getChildCount());

        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, shows);
        // The overlay is added as the third child, at index 2.
        assertEquals(3, root.getChildCount());

        View overlay = root.getChildAt(2);
        tap(overlay);
        // The first tap moves from the first step to the second, so the overlay stays.
        assertEquals(3, root.getChildCount());
        tap(overlay);
        // A tap on the last step removes the overlay, leaving the two original views.
        assertEquals(2, root.getChildCount());
        guide.show();
        // A show() after the guide has finished adds nothing.
        assertEquals(2, root.getChildCount());
    }

    /**
     * Dispatches a down and an up at (5, 5) straight to the overlay. The cast throws if the
     * overlay is not a ViewGroup.
     */
    private static void tap(View view) {
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0);
        MotionEvent up = MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 5, 5, 0);
        ((ViewGroup) view).dispatchTouchEvent(down);
        ((ViewGroup) view).dispatchTouchEvent(up);
    }
}
