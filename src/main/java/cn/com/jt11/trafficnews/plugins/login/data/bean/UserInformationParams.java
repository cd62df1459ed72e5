/*
 * Groups a request's signature string, an oauth part holding a user id and a body part, all given
 * to the constructor and replaceable through setters; the body type here declares no fields, so
 * the user id and the signature are the only data the request carries.
 */
package cn.com.jt11.trafficnews.plugins.login.data.bean;

public class UserInformationParams {

    private BodyBean body;
    private OauthBean oauth;
    private String sign;

    public UserInformationParams(String sign, OauthBean oauth, BodyBean body) {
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
     * Declares no fields, so an instance carries nothing beyond filling the body slot of the
     * request.
     */
    public static class BodyBean {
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
}
