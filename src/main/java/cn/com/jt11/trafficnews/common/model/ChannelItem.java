package cn.com.jt11.trafficnews.common.model;

/**
 * A row of SAVE_DRAFT (SaveDraftDao): an article draft. name holds its cover url, code the cover
 * image id, type the title, icon the content html and newstype the publish type.
 */
public class ChannelItem {
    private Long id;
    private String name;
    private String code;
    private String type;
    private String icon;
    private String newstype;

    public ChannelItem() {
    }

    public ChannelItem(Long id, String name, String code, String type, String icon, String newstype) {
        this.id = id;
        this.name = name;
        this.code = code;
        this.type = type;
        this.icon = icon;
        this.newstype = newstype;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getNewstype() {
        return newstype;
    }

    public void setNewstype(String newstype) {
        this.newstype = newstype;
    }
}
