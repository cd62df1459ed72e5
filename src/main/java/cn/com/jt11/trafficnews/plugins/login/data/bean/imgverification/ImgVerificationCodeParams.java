/*
 * Request envelope holding a sign, an oauth part with the user id and a body with the phone
 * number. Each part is set once by the constructor and read back only through getters.
 */
package cn.com.jt11.trafficnews.plugins.login.data.bean.imgverification;

/**
 * Request for a new image code for a phone number. The constructor order is sign, oauth, body.
 */
public class ImgVerificationCodeParams {

    /**
     * Declared in the reverse of the constructor's argument order; the constructor assigns each
     * field by name.
     */
    private BodyBean body;
    private OauthBean oauth;
    private String sign;

    public ImgVerificationCodeParams(String sign, OauthBean oauth, BodyBean body) {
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

    public static class BodyBean {
        private String phoneNo;

        /**
         * The phone number is kept as given; nothing here checks its format.
         */
        public BodyBean(String phoneNo) {
            this.phoneNo = phoneNo;
        }

        public String getPhoneNo() {
            return phoneNo;
        }
    }

    public static class OauthBean {
        private String userId;

        public OauthBean(String userId) {
            this.userId = userId;
        }

        public String getUserId() {
            return userId;
        }
    }
}
