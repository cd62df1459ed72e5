/*
 * Holds a request payload made of a signature string, an oauth part carrying a user id and a body
 * part carrying a purpose string. The nested types are plain holders that callers build and fill;
 * nothing here checks or transforms the values.
 */
package cn.com.jt11.trafficnews.plugins.home.data.bean;

public class ChoicePurposeParams {
    private String sign;
    private OauthBean oauth;
    private BodyBean body;

    public ChoicePurposeParams(String sign, OauthBean oauth, BodyBean body) {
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
     * Unlike OauthBean, it has no constructor taking the value, so purpose stays null until
     * setPurpose is called.
     */
    public static class BodyBean {
        private String purpose;

        public String getPurpose() {
            return purpose;
        }

        public void setPurpose(String purpose) {
            this.purpose = purpose;
        }
    }
}
