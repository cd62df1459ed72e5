package cn.com.jt11.trafficnews.view.guide.params;

import cn.com.jt11.trafficnews.view.guide.tip.GuideTipView;

/** {@link GuideTipView} under the name the study screens use. */
public class GuideLayoutParams extends GuideTipView {
}
