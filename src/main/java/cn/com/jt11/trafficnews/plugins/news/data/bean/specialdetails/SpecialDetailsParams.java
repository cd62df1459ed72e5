/*
 * Builds a request in three parts: a sign string, an OauthBean whose userId is fixed when it is
 * created, and a BodyBean whose single id is set through its setter. The outer constructor needs
 * all three.
 */
package cn.com.jt11.trafficnews.plugins.news.data.bean.specialdetails;

public class SpecialDetailsParams {

    private String sign;
    private OauthBean oauth;
    private BodyBean body;

    public SpecialDetailsParams(String sign, OauthBean oauth, BodyBean body) {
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
         * Having this constructor means OauthBean has no no-argument form, so the userId must be
         * supplied at creation.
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
         * Null until setId is called; BodyBean has only the implicit no-argument constructor, so
         * this setter is the only way to give it a value.
         */
        private String id;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
