/*
 * Groups a request that pairs a phone number with an image code: the body holds both strings, the
 * oauth part holds a user id, and a signature string sits beside them. Everything is passed in
 * through the constructors, and the setters can replace any part afterwards.
 */
package cn.com.jt11.trafficnews.plugins.login.data.bean.imgverification;

public class CheckImgVerificationCodeParams {

    private BodyBean body;
    private OauthBean oauth;
    private String sign;

    /**
     * Arguments come in the order sign, oauth, body, which differs from the oauth, body, sign
     * order used by the login and SMS code request classes.
     */
    public CheckImgVerificationCodeParams(String sign, OauthBean oauth, BodyBean body) {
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

    public static class BodyBean {
        private String imgCode;
        private String phoneNo;

        /**
         * The phone number comes first and the image code second, the reverse of the field
         * declaration order, so swapping the two strings at a call site compiles without error.
         */
        public BodyBean(String phoneNo, String imgCode) {
            this.phoneNo = phoneNo;
            this.imgCode = imgCode;
        }

        public String getImgCode() {
            return imgCode;
        }

        public String getPhoneNo() {
            return phoneNo;
        }

        public void setImgCode(String imgCode) {
            this.imgCode = imgCode;
        }

        public void setPhoneNo(String phoneNo) {
            this.phoneNo = phoneNo;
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

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }
}
