/*
 * Groups the values for a paged request about one user: a sign string, an OauthBean holding a user
 * id, and a BodyBean holding a user id, page number and page size. Each value is set through a
 * constructor and can be replaced by a setter. Nothing here builds the sign or checks any value;
 * each is stored exactly as given.
 */
package cn.com.jt11.trafficnews.plugins.user.data.bean.collection;

public class UserCollectionParams {

    private String sign;
    private OauthBean oauth;
    private BodyBean body;

    /**
     * Any argument may be null; the constructor stores each one as passed.
     */
    public UserCollectionParams(String sign, OauthBean oauth, BodyBean body) {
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
         * Separate from the userId in OauthBean; nothing here keeps the two equal, so a caller has
         * to set both.
         */
        private String userId;
        /**
         * Page number and size are strings, so any numeric check or parse is left to whoever reads
         * them.
         */
        private String currentPage;
        private String pageSize;

        public BodyBean(String userId, String currentPage, String pageSize) {
            this.userId = userId;
            this.currentPage = currentPage;
            this.pageSize = pageSize;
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
