/*
 * Request payload of a signature, an oauth part with a user id and a body part, laid out the same
 * way as ChoicePurposeParams.
 */
package cn.com.jt11.trafficnews.plugins.home.data.bean;

public class ProhibitParams {
    private String sign;
    private OauthBean oauth;
    private BodyBean body;

    public ProhibitParams(String sign, OauthBean oauth, BodyBean body) {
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
     * Has no fields, so the body carries no values, but the payload still has the sign, oauth and
     * body shape.
     */
    public static class BodyBean {
    }
}
