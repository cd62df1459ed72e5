/*
 * Holds the parameters for a paged query: a sign string, an OauthBean with a user id, and a
 * BodyBean with a user id, a query type and paging values. The outer object and OauthBean are
 * filled through their constructors. BodyBean starts empty and needs a setter call for each of its
 * fields.
 */
package cn.com.jt11.trafficnews.plugins.user.data.bean.exchangerecord;

public class ExchangeRecordParams {

    /**
     * sign :
     * oauth : {"userId":""}
     * body : {"userId":"","queryType":"","currentPage":"","pageSize":""}
     */

    private String sign;
    private OauthBean oauth;
    private BodyBean body;

    public ExchangeRecordParams(String sign, OauthBean oauth, BodyBean body) {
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
     * Every field, including currentPage and pageSize, is a String, so page numbers must be passed
     * as text; for example, page 2 of 20 items becomes "2" and "20". No parsing or bounds check
     * happens here.
     */
    public static class BodyBean {

        private String userId;
        private String queryType;
        private String currentPage;
        private String pageSize;

        public String getCurrentPage() {
            return currentPage;
        }

        public String getPageSize() {
            return pageSize;
        }

        public String getQueryType() {
            return queryType;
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

        public void setQueryType(String queryType) {
            this.queryType = queryType;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }
}
