/*
 * Holds one news-detail reply: a result code and description at the top level, plus a nested
 * DataBean carrying the article's fields. Both classes are plain mutable holders with no logic.
 * Callers read the article through getData() and then the DataBean getters, so getData() must be
 * checked for null first. Nothing is validated, copied or defaulted beyond Java's own field
 * defaults.
 */
package cn.com.jt11.trafficnews.plugins.user.data.bean.newsdetail;

public class NewsDetailBean {

    /**
     * Null until setData is called. It is the only place the article's fields live, so a reply
     * without it carries just the code and description.
     */
    private DataBean data;
    /**
     * Kept as a String rather than a number, so comparing it against a code needs equals rather
     * than ==.
     */
    private String resultCode;
    private String resultDesc;

    /**
     * Static nested class, so it can be created and filled without an outer NewsDetailBean
     * instance. It has only the implicit no-argument constructor, so every field starts unset.
     */
    public static class DataBean {

        private String attentionFlag;
        private String author;
        private String checkReason;
        private String columnId;
        /**
         * Primitive int, so an unset count reads as 0 rather than null: a reply with commentNum
         * missing and one with commentNum 0 look the same through getCommentNum.
         */
        private int commentNum;
        private String content;
        private String contentType;
        private String coverImgId;
        private String coverImgUrl;
        /**
         * Flags such as goodFlag and attentionFlag are Strings, not booleans, and are never
         * interpreted here; any meaning is left to the caller.
         */
        private String goodFlag;
        /**
         * Like commentNum, this defaults to 0 when never set.
         */
        private int goodNum;
        private String headImg;
        /**
         * Stored apart from content; neither is derived from the other, so setting one leaves the
         * other unchanged.
         */
        private String htmlContent;
        private String id;
        private String onlineTime;
        private String source;
        private String sourceType;
        private String status;
        private String tagLabels;
        private String title;
        private String userId;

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

        public String getContent() {
            return content;
        }

        public String getContentType() {
            return contentType;
        }

        public String getCoverImgId() {
            return coverImgId;
        }

        public String getCoverImgUrl() {
            return coverImgUrl;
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

        public String getSource() {
            return source;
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

        public void setContent(String content) {
            this.content = content;
        }

        public void setContentType(String contentType) {
            this.contentType = contentType;
        }

        public void setCoverImgId(String coverImgId) {
            this.coverImgId = coverImgId;
        }

        public void setCoverImgUrl(String coverImgUrl) {
            this.coverImgUrl = coverImgUrl;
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

        public void setSource(String source) {
            this.source = source;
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
    }

    /**
     * Returns the stored reference itself, so changes made through the returned DataBean show up
     * in this bean too.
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

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public void setResultDesc(String resultDesc) {
        this.resultDesc = resultDesc;
    }

}
