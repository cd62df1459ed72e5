/*
 * Builds a three-part request: a sign, an OauthBean whose userId is supplied at construction, and
 * a BodyBean filled through its setter. The outer constructor needs all three.
 */
package cn.com.jt11.trafficnews.plugins.news.data.bean.readRule;

public class ReadRuleParams {

    private String sign;
    private OauthBean oauth;
    private BodyBean body;

    public ReadRuleParams(String sign, OauthBean oauth, BodyBean body) {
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
         * This constructor leaves OauthBean with no no-argument form, so a userId must be passed
         * when it is created.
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

        /**
         * Independent of OauthBean.userId: setting one never updates the other, so a caller that
         * wants both to match must set each.
         */
        private String userId;

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }
}
