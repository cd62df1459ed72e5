/*
 * Keeps this list from stealing mostly horizontal drags from its children. The position is
 * recorded on each down event. On a later move, if the horizontal travel from that point exceeds
 * the touch slop and the vertical travel, interception is refused so the child keeps the gesture.
 * In every other case RecyclerView's own interception logic decides.
 */
package cn.com.jt11.trafficnews.plugins.news.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView that leaves mostly horizontal drags to its children.
 **/
public class BetterRecyclerView extends RecyclerView {

    public BetterRecyclerView(Context context) {
        this(context, null);
    }

    public BetterRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BetterRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    private float lastX, lastY;
    /**
     * Scaled minimum travel, in pixels, before a horizontal move counts as a drag.
     */
    private int touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        float currentX, currentY;
        float xDistance, yDistance;

        int action = e.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // Set only on down, so each distance is the total travel since the gesture began,
                // not since the previous move.
                lastY = e.getY();
                lastX = e.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                currentY = e.getY();
                currentX = e.getX();
                xDistance = Math.abs(currentX - lastX);
                yDistance = Math.abs(currentY - lastY);
                // For example, with a slop of 16 px, moving 30 px right and 10 px down returns
                // false; 30 right and 40 down falls through to the superclass, which may start a
                // vertical scroll.
                if (xDistance > touchSlop && xDistance > yDistance) {
                    return false;
                }
        }
        return super.onInterceptTouchEvent(e);

    }
}
