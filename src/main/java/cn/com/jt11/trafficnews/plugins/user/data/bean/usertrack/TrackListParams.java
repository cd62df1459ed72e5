/*
 * Packs a paged request as a sign, an oauth block with the user id, and a body holding only
 * currentPage and pageSize. Unlike the other request bodies in this document, BodyBean names no
 * user, so only the oauth block carries the user id.
 */
package cn.com.jt11.trafficnews.plugins.user.data.bean.usertrack;

/** Signed request for a page of the followed specials. */
public class TrackListParams {
    private String sign;
    private OauthBean oauth;
    private BodyBean body;

    public TrackListParams(String sign, OauthBean oauth, BodyBean body) {
        this.sign = sign;
        this.oauth = oauth;
        this.body = body;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public OauthBean getOauth() {
        return oauth;
    }

    public void setOauth(OauthBean oauth) {
        this.oauth = oauth;
    }

    public BodyBean getBody() {
        return body;
    }

    public void setBody(BodyBean body) {
        this.body = body;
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

    /**
     * Both paging values are Strings with no default, so an unset one stays null. No range check
     * rejects zero or negative values.
     */
    public static class BodyBean {
        private String currentPage;
        private String pageSize;

        public String getCurrentPage() {
            return currentPage;
        }

        public void setCurrentPage(String currentPage) {
            this.currentPage = currentPage;
        }

        public String getPageSize() {
            return pageSize;
        }

        public void setPageSize(String pageSize) {
            this.pageSize = pageSize;
        }
    }
}
