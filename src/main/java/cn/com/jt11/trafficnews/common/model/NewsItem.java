package cn.com.jt11.trafficnews.common.model;

/**
 * A row of OTHER_CHANNEL (OtherChannelDao): a recommended channel the user has not added.
 */
public class NewsItem extends OtherChannel {

    public NewsItem() {
    }

    public NewsItem(Long id, String title, String cover, String orderNum, String type) {
        super(id, title, cover, orderNum, type);
    }
}
