/*
 * Holds one history entry: its thirteen fields are read and written through plain getters and
 * setters. The getters getSelectStatus, getNewsType, getImgUrls and getPlayTime keep no state of
 * their own. They return checked, type, imgUrl and duration, so a setter for one of those changes
 * what both names return.
 */
package cn.com.jt11.trafficnews.common.model;

/**
 * A row of GREEN_BEAN (GreenBeanDao): a news item or video in the user's browsing history.
 */
public class NewsInfo {
    /**
     * Boxed Long, so it stays null until a value is set, unlike the primitive status, time and
     * checked, which start at 0.
     */
    private Long id;
    private String title;
    private String newsId;
    private String imgUrl;
    private int status;
    private String userId;
    private long time;
    private String type;
    private String coverNum;
    private String duration;
    private String videoUrl;
    private String fileSize;
    /**
     * Also returned by getSelectStatus; no separate selection field exists.
     */
    private int checked;

    public NewsInfo() {
    }

    /**
     * Arguments are stored in field order. Several neighbouring parameters are Strings (title,
     * newsId, imgUrl and later type, coverNum, duration, videoUrl, fileSize), so a caller that
     * swaps two of them compiles and silently stores each value in the other's field.
     */
    public NewsInfo(Long id, String title, String newsId, String imgUrl, int status, String userId, long time, String type, String coverNum, String duration, String videoUrl, String fileSize, int checked) {
        this.id = id;
        this.title = title;
        this.newsId = newsId;
        this.imgUrl = imgUrl;
        this.status = status;
        this.userId = userId;
        this.time = time;
        this.type = type;
        this.coverNum = coverNum;
        this.duration = duration;
        this.videoUrl = videoUrl;
        this.fileSize = fileSize;
        this.checked = checked;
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

    public String getNewsId() {
        return newsId;
    }

    public void setNewsId(String newsId) {
        this.newsId = newsId;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCoverNum() {
        return coverNum;
    }

    public void setCoverNum(String coverNum) {
        this.coverNum = coverNum;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getFileSize() {
        return fileSize;
    }

    public void setFileSize(String fileSize) {
        this.fileSize = fileSize;
    }

    public int getChecked() {
        return checked;
    }

    public void setChecked(int checked) {
        this.checked = checked;
    }

    /** The history list reads checked as the selection state. */
    public int getSelectStatus() {
        return checked;
    }

    /**
     * Returns the same type field as getType.
     */
    public String getNewsType() {
        return type;
    }

    /**
     * Returns the single imgUrl string exactly as getImgUrl does, with no splitting or joining.
     */
    public String getImgUrls() {
        return imgUrl;
    }

    /**
     * Returns duration unchanged; no conversion to another unit or format happens here.
     */
    public String getPlayTime() {
        return duration;
    }

}
