/*
 * Holds a reply made of a result code and description plus a DataBean that wraps one IndustryBean
 * with the item's fields. Reading any item field takes two hops, getData().getIndustry(), and
 * either hop returns null when its object was never set. All three levels are plain mutable
 * holders with no logic or validation.
 */
package cn.com.jt11.trafficnews.plugins.user.data.bean.newsdetail;

public class QuotationDetailBean {


    /**
     * Null until setData is called, so callers must check it before calling getIndustry on it.
     */
    private DataBean data;
    /**
     * A String, so it must be compared with equals, not ==.
     */
    private String resultCode;
    private String resultDesc;

    /**
     * Adds one level of nesting compared with a flat reply. Its only field is industry, so an
     * empty DataBean holds nothing readable.
     */
    public static class DataBean {
        /**
         * Null until setIndustry is called. getIndustry returns the stored object itself, so
         * changes made through it are visible here.
         */
        private IndustryBean industry;

        public IndustryBean getIndustry() {
            return industry;
        }

        public void setIndustry(IndustryBean industry) {
            this.industry = industry;
        }

        /**
         * Static nested class with only the implicit no-argument constructor, so each instance
         * starts with all String fields null and commentNum at 0.
         */
        public static class IndustryBean {

            private String account;
            /**
             * attentionFlag is a String, not a boolean, and nothing here reads or interprets it.
             */
            private String attentionFlag;
            private String author;
            private String checkReason;
            private String classifyType;
            /**
             * Primitive int, so a missing count and a count of 0 both read as 0 from
             * getCommentNum.
             */
            private int commentNum;
            private String content;
            private String coverImgId;
            private String coverImgUrl;
            /**
             * Every field is a String except commentNum. Time fields such as createTime and
             * onlineTime are kept as text and are not parsed here.
             */
            private String createTime;
            private String headImg;
            /**
             * Stored alongside content; neither is derived from the other, so updating one leaves
             * the other unchanged.
             */
            private String htmlContent;
            private String id;
            private String onlineTime;
            private String source;
            private String sourceType;
            private String status;
            private String title;
            private String userId;

            public String getAccount() {
                return account;
            }

            public String getAttentionFlag() {
                return attentionFlag;
            }

            public String getAuthor() {
                return author;
            }

            public String getCheckReason() {
                return checkReason;
            }

            public String getClassifyType() {
                return classifyType;
            }

            public int getCommentNum() {
                return commentNum;
            }

            public String getContent() {
                return content;
            }

            public String getCoverImgId() {
                return coverImgId;
            }

            public String getCoverImgUrl() {
                return coverImgUrl;
            }

            public String getCreateTime() {
                return createTime;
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

            public String getTitle() {
                return title;
            }

            public String getUserId() {
                return userId;
            }

            public void setAccount(String account) {
                this.account = account;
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

            public void setClassifyType(String classifyType) {
                this.classifyType = classifyType;
            }

            public void setCommentNum(int commentNum) {
                this.commentNum = commentNum;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public void setCoverImgId(String coverImgId) {
                this.coverImgId = coverImgId;
            }

            public void setCoverImgUrl(String coverImgUrl) {
                this.coverImgUrl = coverImgUrl;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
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

            public void setTitle(String title) {
                this.title = title;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }
        }
    }

    /**
     * Returns the stored DataBean reference, not a copy, so edits made through it change this
     * reply.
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
     * Any String, including null, is accepted unchanged.
     */
    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public void setResultDesc(String resultDesc) {
        this.resultDesc = resultDesc;
    }
}
