/*
 * Builds a request in three parts: a sign string, an OauthBean holding a user id, and a BodyBean
 * holding a news id and a reason. The outer constructor takes all three at once. BodyBean has only
 * the implicit no-argument constructor and is filled in through its setters before it is passed
 * in.
 */
package cn.com.jt11.trafficnews.plugins.news.data.bean.prectice;

public class PracticeParams {

    private String sign;
    private OauthBean oauth;
    private BodyBean body;

    public PracticeParams(String sign, OauthBean oauth, BodyBean body) {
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

        /**
         * Declaring this constructor removes the implicit no-argument one, so an OauthBean can
         * only be created with a userId argument.
         */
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

        private String newsId;
        private String reason;

        public String getNewsId() {
            return newsId;
        }

        public String getReason() {
            return reason;
        }

        public void setNewsId(String newsId) {
            this.newsId = newsId;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }
    }
}
