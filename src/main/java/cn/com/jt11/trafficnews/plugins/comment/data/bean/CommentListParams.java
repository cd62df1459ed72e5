/*
 * Builds the request for a page of comments from three parts handed to the constructor together.
 * These are a sign string, an OauthBean carrying the user id, and a BodyBean with the target id,
 * type and paging values. The body declares no constructor, so it is created empty and filled with
 * setters before being passed in.
 */
package cn.com.jt11.trafficnews.plugins.comment.data.bean;

public class CommentListParams {

    private String sign;
    private OauthBean oauth;
    private BodyBean body;

    public CommentListParams(String sign, OauthBean oauth, BodyBean body) {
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

    /**
     * Separate from the same-named nested classes in the other request holders, so an instance of
     * one cannot be passed where another is expected.
     */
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

    public static class BodyBean {

        private String id;
        private String type;
        /**
         * Paging values are Strings here, while CommentListBean.DataBean reports them as ints, so
         * an int page number such as 2 must become "2" before it is set.
         */
        private String currentPage;
        private String pageSize;

        public String getCurrentPage() {
            return currentPage;
        }

        public String getId() {
            return id;
        }

        public String getPageSize() {
            return pageSize;
        }

        public String getType() {
            return type;
        }

        public void setCurrentPage(String currentPage) {
            this.currentPage = currentPage;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setPageSize(String pageSize) {
            this.pageSize = pageSize;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
