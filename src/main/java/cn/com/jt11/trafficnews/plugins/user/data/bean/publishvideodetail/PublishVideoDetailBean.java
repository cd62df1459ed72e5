/*
 * Holds a video-detail reply: a result code and description plus a DataBean with the video's
 * fields, including its video id, URL, cover, duration and file length alongside the usual article
 * fields. Both classes are plain mutable holders. Callers reach the video through getData(), which
 * is null until set. Nothing is parsed, validated or copied.
 */
package cn.com.jt11.trafficnews.plugins.user.data.bean.publishvideodetail;

public class PublishVideoDetailBean {


    /**
     * The only route to the video's fields; a reply that carries just resultCode and resultDesc
     * leaves it null.
     */
    private DataBean data;
    private String resultCode;
    private String resultDesc;

    /**
     * Static nested class with only the implicit no-argument constructor, so fields start as null
     * and the two int counts start at 0.
     */
    public static class DataBean {




        private String attentionFlag;
        private String author;
        private String checkReason;
        private String columnId;
        /**
         * Primitive int, so an unset count reads as 0, the same as a real count of 0.
         */
        private int commentNum;

        /**
         * The accessors for during and content sit above their field declarations. Java resolves
         * fields anywhere in the class body, so this order has no effect.
         */
        public String getDuring() {
            return during;
        }

        public void setDuring(String during) {
            this.during = during;
        }

        /**
         * Kept as a String, so any duration format is stored as given and is never converted to a
         * number here.
         */
        private String during;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        private String content;
        private String contentType;
        private String coverImgUrl;
        /**
         * Also a String rather than a number. Arithmetic on it needs parsing by the caller, and
         * that parsing can fail on non-numeric text.
         */
        private String fileLength;
        private String goodFlag;
        /**
         * Defaults to 0 when never set, like commentNum.
         */
        private int goodNum;
        private String headImg;
        private String htmlContent;
        private String id;
        private String onlineTime;
        /**
         * publishTime and onlineTime are two separate strings; neither is derived from the other.
         */
        private String publishTime;
        private String sourceType;
        private String status;
        private String tagLabels;
        private String title;
        private String userId;
        /**
         * videoCover is stored apart from coverImgUrl, and nothing here falls back from one to the
         * other when one is missing.
         */
        private String videoCover;
        private String videoId;
        /**
         * Holds whatever URL text is set; it is not checked for form or reachability.
         */
        private String videoUrl;

        public String getAttentionFlag() {
            return attentionFlag;
        }

        public String getAuthor() {
            return author;
        }

        public String getCheckReason() {
            return checkReason;
        }

        public String getColumnId() {
            return columnId;
        }

        public int getCommentNum() {
            return commentNum;
        }

        public String getContentType() {
            return contentType;
        }

        public String getCoverImgUrl() {
            return coverImgUrl;
        }

        public String getFileLength() {
            return fileLength;
        }

        public String getGoodFlag() {
            return goodFlag;
        }

        public int getGoodNum() {
            return goodNum;
        }

        public String getHeadImg() {
            return headImg;
        }

        public String getHtmlContent() {
            return htmlContent;
        }

        public String getId() {
            return id;
        }

        public String getOnlineTime() {
            return onlineTime;
        }

        public String getPublishTime() {
            return publishTime;
        }

        public String getSourceType() {
            return sourceType;
        }

        public String getStatus() {
            return status;
        }

        public String getTagLabels() {
            return tagLabels;
        }

        public String getTitle() {
            return title;
        }

        public String getUserId() {
            return userId;
        }

        public String getVideoCover() {
            return videoCover;
        }

        public String getVideoId() {
            return videoId;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public void setAttentionFlag(String attentionFlag) {
            this.attentionFlag = attentionFlag;
        }

        public void setAuthor(String author) {
            this.author = author;
        }

        public void setCheckReason(String checkReason) {
            this.checkReason = checkReason;
        }

        public void setColumnId(String columnId) {
            this.columnId = columnId;
        }

        public void setCommentNum(int commentNum) {
            this.commentNum = commentNum;
        }

        public void setContentType(String contentType) {
            this.contentType = contentType;
        }

        public void setCoverImgUrl(String coverImgUrl) {
            this.coverImgUrl = coverImgUrl;
        }

        public void setFileLength(String fileLength) {
            this.fileLength = fileLength;
        }

        public void setGoodFlag(String goodFlag) {
            this.goodFlag = goodFlag;
        }

        public void setGoodNum(int goodNum) {
            this.goodNum = goodNum;
        }

        public void setHeadImg(String headImg) {
            this.headImg = headImg;
        }

        public void setHtmlContent(String htmlContent) {
            this.htmlContent = htmlContent;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setOnlineTime(String onlineTime) {
            this.onlineTime = onlineTime;
        }

        public void setPublishTime(String publishTime) {
            this.publishTime = publishTime;
        }

        public void setSourceType(String sourceType) {
            this.sourceType = sourceType;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setTagLabels(String tagLabels) {
            this.tagLabels = tagLabels;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setVideoCover(String videoCover) {
            this.videoCover = videoCover;
        }

        public void setVideoId(String videoId) {
            this.videoId = videoId;
        }

        public void setVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
        }
    }

    /**
     * Returns the stored reference, so edits made through the returned DataBean change this reply.
     */
    public DataBean getData() {
        return data;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getResultDesc() {
        return resultDesc;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * resultCode is a String, so callers comparing it need equals rather than ==.
     */
    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public void setResultDesc(String resultDesc) {
        this.resultDesc = resultDesc;
    }
}
