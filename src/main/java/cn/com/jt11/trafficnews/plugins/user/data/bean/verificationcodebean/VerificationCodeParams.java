/*
 * Groups an OauthBean with a user id, a BodyBean with a phone number and an SMS type, and a sign
 * string into one request object; the outer constructor takes them in the order oauth, body, sign.
 */
package cn.com.jt11.trafficnews.plugins.user.data.bean.verificationcodebean;

public class VerificationCodeParams {

    private OauthBean oauth;
    private BodyBean  body;

    private String    sign;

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

    public static class BodyBean {

        private String phoneNo;
        private String smsType;

        /**
         * The arguments come in the order smsType, phoneNo, which is the reverse of the field
         * declarations; both are Strings, so swapping them still compiles and stores the phone
         * number as the type without any error.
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

    /**
     * Has the same shape as the OauthBean in FinishParams but is a separate type, so neither can
     * be passed where the other is expected; its only constructor needs a user id.
     */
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
