package cn.com.jt11.trafficnews.view.guide.tip;

import android.graphics.RectF;
import android.view.View;

/**
 * Where a guide step puts its tip: under the lit hole, starting at its left edge, or over it when
 * there is no room below; always inside the guide.
 */
public class GuideTipView {

    /** Places the measured tip for the hole inside a guide of the given size. */
    public void place(View tip, RectF hole, int width, int height) {
        float x = hole.left + offsetX();
        float y = hole.bottom + tip.getMeasuredHeight() <= height ? hole.bottom : hole.top - tip.getMeasuredHeight();
        tip.setX(Math.max(0, Math.min(x, width - tip.getMeasuredWidth())));
        tip.setY(Math.max(0, y));
    }

    protected int offsetX() {
        return 0;
    }
}
