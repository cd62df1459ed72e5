package cn.com.jt11.trafficnews.view.guide.tip;

/** A {@link GuideTipView} moved sideways by offsetX pixels (negative is to the left). */
public class GuideOffsetTipView extends GuideTipView {

    private final int offsetX;

    public GuideOffsetTipView(int offsetX) {
        this.offsetX = offsetX;
    }

    @Override
    protected int offsetX() {
        return offsetX;
    }
}
