package cn.com.jt11.trafficnews.common.model;

/**
 * A channel the user has not added (see NewsItem, its row in OTHER_CHANNEL).
 */
public class OtherChannel extends Tag {

    public OtherChannel() {
    }

    public OtherChannel(Long id, String title, String cover, String orderNum, String type) {
        super(id, title, cover, orderNum, type);
    }
}
