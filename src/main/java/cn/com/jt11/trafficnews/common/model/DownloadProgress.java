/*
 * Holds an id, a news id and a time, each with a getter and a setter.
 */
package cn.com.jt11.trafficnews.common.model;

/**
 * A row of LOOK_NEWS (LookNewsDao): a news item the user has opened, and when.
 */
public class DownloadProgress {
    private Long id;
    private String newsId;
    /**
     * Milliseconds since the epoch when the Channel subclass sets it, since it passes
     * System.currentTimeMillis(); 0 after the empty constructor.
     */
    private long time;

    public DownloadProgress() {
    }

    public DownloadProgress(Long id, String newsId, long time) {
        this.id = id;
        this.newsId = newsId;
        this.time = time;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getNewsId() {
        return newsId;
    }

    public void setNewsId(String newsId) {
        this.newsId = newsId;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
