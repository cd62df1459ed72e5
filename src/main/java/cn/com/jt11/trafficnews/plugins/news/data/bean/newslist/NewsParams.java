/*
 * Holds the request for several list and search calls: a signature, an oauth part with the user
 * id, and a body. The body offers page number and size, a user id, a keyword and a category. Any
 * body field a given call does not set stays null, so one body type serves every caller.
 */
package cn.com.jt11.trafficnews.plugins.news.data.bean.newslist;

/**
 * 新闻列表、专题列表与搜索请求参数
 */
public class NewsParams {
    private String sign;
    private OauthBean oauth;
    private BodyBean body;

    public NewsParams(String sign, OauthBean oauth, BodyBean body) {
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

    /**
     * Built only with a user id through its constructor.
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
        /**
         * Page values are Strings, as in the classified-news request, so numbers must be converted
         * to text first.
         */
        private String currentPage;
        private String pageSize;
        /**
         * A separate field from the oauth part's userId; setting one does not set the other.
         */
        private String userId;
        private String keyWord;
        private String category;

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

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getKeyWord() {
            return keyWord;
        }

        public void setKeyWord(String keyWord) {
            this.keyWord = keyWord;
        }

        public String getCategory() {
            return category;
        }

        public void setCategory(String category) {
            this.category = category;
        }
    }
}
