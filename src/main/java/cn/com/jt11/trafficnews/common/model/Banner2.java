package cn.com.jt11.trafficnews.common.model;

/**
 * A channel the user has not added (see NewsItem, its row in OTHER_CHANNEL).
 */
public class Banner2 extends Tag {

    public Banner2() {
    }

    public Banner2(Long id, String title, String cover, String orderNum, String type) {
        super(id, title, cover, orderNum, type);
    }
}
