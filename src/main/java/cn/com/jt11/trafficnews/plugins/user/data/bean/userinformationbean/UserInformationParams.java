/*
 * Packs a sign string, an OauthBean with a user id and a BodyBean whose only field is county, all
 * stored by the constructor without checks and changeable afterwards through setters. BodyBean is
 * built with its implicit no-argument constructor, so county stays null until setCounty is called.
 */
package cn.com.jt11.trafficnews.plugins.user.data.bean.userinformationbean;

public class UserInformationParams {

    private String sign;
    private OauthBean oauth;
    private BodyBean body;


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


    public static class OauthBean {

        private String userId;

        /**
         * The only constructor, so a user id must be passed, though null is accepted and stored.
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

        private String county;

        public String getCounty() {
            return county;
        }

        public void setCounty(String county) {
            this.county = county;
        }
    }
}
