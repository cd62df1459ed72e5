package cn.com.jt11.trafficnews.view.guide.mask;

import cn.com.jt11.trafficnews.view.guide.shape.GuideHighlightShape;

/** A guide hole padded out from its target by the given amount on every side, with rounded corners. */
public class GuideMaskViewPadding extends GuideHighlightShape {

    public GuideMaskViewPadding(float paddingX, float paddingY, float radius) {
        super(-paddingX, -paddingY, radius);
    }
}
