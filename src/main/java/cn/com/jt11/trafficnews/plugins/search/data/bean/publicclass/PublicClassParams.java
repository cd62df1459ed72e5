/*
 * Request parameters for a public class search: a sign string, an OauthBean carrying a user id,
 * and a BodyBean with search text and paging. The outer object and OauthBean are filled by
 * constructors and BodyBean by setters. All values are Strings, stored without checks.
 */
package cn.com.jt11.trafficnews.plugins.search.data.bean.publicclass;

public class PublicClassParams {

    private String sign;
    private BodyBean body;
    private OauthBean oauth;

    /**
     * Parameters come as sign, oauth, body; the two bean types differ, so swapping them does not
     * compile.
     */
    public PublicClassParams(String sign, OauthBean oauth, BodyBean body) {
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

        private String searchContent;
        /**
         * The page index is called pageNum here, while NewsParams.BodyBean calls it currentPage,
         * so code that fills both must use different setters.
         */
        private String pageNum;
        private String pageSize;

        public String getPageNum() {
            return pageNum;
        }

        public String getPageSize() {
            return pageSize;
        }

        public String getSearchContent() {
            return searchContent;
        }

        public void setPageNum(String pageNum) {
            this.pageNum = pageNum;
        }

        public void setPageSize(String pageSize) {
            this.pageSize = pageSize;
        }

        public void setSearchContent(String searchContent) {
            this.searchContent = searchContent;
        }
    }

    /**
     * Only this constructor exists, so a user id must be supplied whenever an OauthBean is
     * created.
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
}
