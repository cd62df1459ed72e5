package cn.com.jt11.trafficnews.common.model;

/**
 * A news channel as the channel screens list it: title holds the channel id, cover its name.
 * ArticleItem (a row of the user's channels) and OtherChannel (another channel) are kinds of it.
 */
public class Tag {
    private Long id;
    private String title;
    private String cover;
    private String orderNum;
    private String type;

    public Tag() {
    }

    public Tag(Long id, String title, String cover, String orderNum, String type) {
        this.id = id;
        this.title = title;
        this.cover = cover;
        this.orderNum = orderNum;
        this.type = type;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
