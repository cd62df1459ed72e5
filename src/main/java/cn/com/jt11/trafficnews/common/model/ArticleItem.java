package cn.com.jt11.trafficnews.common.model;

/**
 * A row of USER_CHANNEL (UserChannelDao): one of the user's news channels.
 */
public class ArticleItem extends Tag {

    public ArticleItem() {
    }

    public ArticleItem(Long id, String title, String cover, String orderNum, String type) {
        super(id, title, cover, orderNum, type);
    }
}
