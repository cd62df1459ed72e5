package cn.com.jt11.trafficnews.view.guide.mask;

import cn.com.jt11.trafficnews.view.guide.shape.GuideHighlightShape;

/** A guide hole the size of its target, or moved in and rounded as {@link GuideHighlightShape}. */
public class GuideMaskView extends GuideHighlightShape {

    public GuideMaskView() {
        this(0, 0, 0);
    }

    public GuideMaskView(float insetX, float insetY, float radius) {
        super(insetX, insetY, radius);
    }
}
