package cn.com.jt11.trafficnews.view.guide.shape;

import android.graphics.RectF;

/**
 * The lit hole that a guide step cuts around its target: the target's bounds moved in by insetX
 * and insetY (a negative inset widens the hole), with rounded corners of the given radius.
 */
public class GuideHighlightShape {

    private final float insetX;
    private final float insetY;
    private final float radius;

    public GuideHighlightShape(float insetX, float insetY, float radius) {
        this.insetX = insetX;
        this.insetY = insetY;
        this.radius = radius;
    }

    public RectF hole(RectF target) {
        RectF rect = new RectF(target);
        rect.inset(insetX, insetY);
        return rect;
    }

    public float getRadius() {
        return radius;
    }
}
