/*
 * Holds an id, a text field named url and a time, each with a getter and a setter, stored without
 * checks.
 */
package cn.com.jt11.trafficnews.common.model;

/**
 * A row of SEARCH_HISTORY (SearchHistoryDao): a search text and when it was searched.
 */
public class DownloadSegment {
    private Long id;
    private String url;
    /**
     * A primitive long, so 0 after the empty constructor; the unit is whatever the caller stores.
     */
    private long time;

    public DownloadSegment() {
    }

    public DownloadSegment(Long id, String url, long time) {
        this.id = id;
        this.url = url;
        this.time = time;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
