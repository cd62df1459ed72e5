/*
 * Request parameters for a news search: a sign string, an OauthBean with a user id, and a BodyBean
 * with keyword, category, paging values and its own user id. The two user ids are separate fields;
 * nothing copies one into the other, so a caller that needs both must set both. Every value is a
 * String and nothing is validated.
 */
package cn.com.jt11.trafficnews.plugins.search.data.bean.news;

/**
 * 带搜索关键词类型ID的参数
 */

public class NewsParams {

    private String sign;
    private BodyBean body;
    private OauthBean oauth;

    /**
     * The order is sign, oauth, body, not the field order; the differing bean types make a swap a
     * compile error.
     */
    public NewsParams(String sign, OauthBean oauth, BodyBean body) {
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
     * Has only the no-arg constructor, so every field stays null until its setter runs.
     */
    public static class BodyBean {

        private String keyWord;
        private String category;
        /**
         * Paging values are Strings, so page numbers must be converted to text before they are set
         * here.
         */
        private String currentPage;
        private String pageSize;
        /**
         * Independent of OauthBean.userId; setting one leaves the other untouched.
         */
        private String userId;

        public String getCategory() {
            return category;
        }

        public String getCurrentPage() {
            return currentPage;
        }

        public String getKeyWord() {
            return keyWord;
        }

        public String getPageSize() {
            return pageSize;
        }

        public String getUserId() {
            return userId;
        }

        public void setCategory(String category) {
            this.category = category;
        }

        public void setCurrentPage(String currentPage) {
            this.currentPage = currentPage;
        }

        public void setKeyWord(String keyWord) {
            this.keyWord = keyWord;
        }

        public void setPageSize(String pageSize) {
            this.pageSize = pageSize;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }

    /**
     * The explicit constructor removes the no-arg one, so a user id must be passed at creation.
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
