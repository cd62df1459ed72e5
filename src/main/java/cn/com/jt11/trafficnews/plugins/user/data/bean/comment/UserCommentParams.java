/*
 * Groups the values for a paged request: a sign string, an OauthBean holding a user id, and a
 * BodyBean holding a user id, page number, page size and a comment type. Each value is passed to a
 * constructor and can be replaced by a setter. Values are stored exactly as given, with no checks,
 * and nothing here computes the sign.
 */
package cn.com.jt11.trafficnews.plugins.user.data.bean.comment;

public class UserCommentParams {

    private String sign;
    private OauthBean oauth;
    private BodyBean body;

    /**
     * Stores all three arguments as passed, nulls included.
     */
    public UserCommentParams(String sign, OauthBean oauth, BodyBean body) {
        this.sign = sign;
        this.oauth = oauth;
        this.body = body;
    }

    public BodyBean getBody() {
        return body;
    }

    public OauthBean getOauth() {
        return oauth;
    }

    public String getSign() {
        return sign;
    }

    public void setBody(BodyBean body) {
        this.body = body;
    }

    public void setOauth(OauthBean oauth) {
        this.oauth = oauth;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public static class BodyBean {

        /**
         * Separate from the userId in OauthBean; nothing here makes them match, so a caller has to
         * set both.
         */
        private String userId;
        private String currentPage;
        private String pageSize;
        /**
         * The one field this body has beyond the collection request body; it is a free string, and
         * no allowed values are fixed here.
         */
        private String commentType;

        /**
         * All four parameters are strings in the order userId, currentPage, pageSize, commentType,
         * so the compiler cannot catch arguments passed in the wrong order.
         */
        public BodyBean(String userId, String currentPage, String pageSize,
                        String commentType) {
            this.userId = userId;
            this.currentPage = currentPage;
            this.pageSize = pageSize;
            this.commentType = commentType;
        }

        public String getCommentType() {
            return commentType;
        }

        public String getCurrentPage() {
            return currentPage;
        }

        public String getPageSize() {
            return pageSize;
        }

        public String getUserId() {
            return userId;
        }

        public void setCommentType(String commentType) {
            this.commentType = commentType;
        }

        public void setCurrentPage(String currentPage) {
            this.currentPage = currentPage;
        }

        public void setPageSize(String pageSize) {
            this.pageSize = pageSize;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }

    public static class OauthBean {

        private String userId;

        public OauthBean(String userId) {
            this.userId = userId;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }
}
