/*
 * Builds a request for a verification code from an oauth part holding a user id, a body holding an
 * SMS type and a phone number, and a signature string. All parts are passed to the constructors,
 * and the setters can replace any of them later.
 */
package cn.com.jt11.trafficnews.plugins.login.data.bean.verification;

public class VerificationCodeParams {

    private OauthBean oauth;
    private BodyBean body;
    private String sign;

    /**
     * Arguments come in the order oauth, body, sign, the same order as LoginParams.
     */
    public VerificationCodeParams(OauthBean oauth, BodyBean body, String sign) {
        this.oauth = oauth;
        this.body = body;
        this.sign = sign;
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
     * Both values are strings, and the body stores the SMS type as given without checking it.
     */
    public static class BodyBean {
        private String smsType;
        private String phoneNo;

        /**
         * The SMS type comes before the phone number, so swapping the two strings at a call site
         * compiles without error.
         */
        public BodyBean(String smsType, String phoneNo) {
            this.smsType = smsType;
            this.phoneNo = phoneNo;
        }

        public String getPhoneNo() {
            return phoneNo;
        }

        public String getSmsType() {
            return smsType;
        }

        public void setPhoneNo(String phoneNo) {
            this.phoneNo = phoneNo;
        }

        public void setSmsType(String smsType) {
            this.smsType = smsType;
        }
    }
}
