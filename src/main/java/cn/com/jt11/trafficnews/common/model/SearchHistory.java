/*
 * Holds three values set through the constructor or the setters; nothing is derived or checked.
 */
package cn.com.jt11.trafficnews.common.model;

/**
 * A row of USER_VIDEO_CHANNEL (UserVideoChannelDao): a video channel, keyword its id, time its
 * name.
 */
public class SearchHistory {
    private Long id;
    private String keyword;
    /**
     * Text, not a number, unlike the long time of NewsInfo, so ordering entries by it compares
     * strings.
     */
    private String time;

    public SearchHistory() {
    }

    public SearchHistory(Long id, String keyword, String time) {
        this.id = id;
        this.keyword = keyword;
        this.time = time;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
