/*
 * Plain mutable holder for a push payload: news and business ids, a type, and the video's title,
 * URL, cover URL, duration and file size. Every field is a string with one getter and one setter
 * and no checks, so any field stays null until it is set.
 */
package cn.com.jt11.trafficnews.utils.push;

public class PushBean {

    private String newsId;
    private String type;
    private String businessId;
    private String videoTitle;
    private String videoUrl;
    private String videoCoverUrl;
    /**
     * Duration and file size are kept as strings; any numeric parsing is left to the callers.
     */
    private String videoDuration;
    private String videoFileSize;

    public String getBusinessId() {
        return businessId;
    }

    public String getNewsId() {
        return newsId;
    }

    public String getType() {
        return type;
    }

    public String getVideoCoverUrl() {
        return videoCoverUrl;
    }

    public String getVideoDuration() {
        return videoDuration;
    }

    public String getVideoFileSize() {
        return videoFileSize;
    }

    public String getVideoTitle() {
        return videoTitle;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setBusinessId(String businessId) {
        this.businessId = businessId;
    }

    public void setNewsId(String newsId) {
        this.newsId = newsId;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setVideoCoverUrl(String videoCoverUrl) {
        this.videoCoverUrl = videoCoverUrl;
    }

    public void setVideoDuration(String videoDuration) {
        this.videoDuration = videoDuration;
    }

    public void setVideoFileSize(String videoFileSize) {
        this.videoFileSize = videoFileSize;
    }

    public void setVideoTitle(String videoTitle) {
        this.videoTitle = videoTitle;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }
}
