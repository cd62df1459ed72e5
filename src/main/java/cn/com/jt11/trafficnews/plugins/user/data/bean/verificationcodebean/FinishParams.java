/*
 * Bundles a sign string, an OauthBean carrying a user id, and a BodyBean carrying a phone number
 * and an SMS code into one request object. The outer constructor takes sign, then oauth, then
 * body, which is not the order VerificationCodeParams uses, so check the arguments against the
 * parameter types when building one.
 */
package cn.com.jt11.trafficnews.plugins.user.data.bean.verificationcodebean;

public class FinishParams {

    private BodyBean  body;
    private OauthBean oauth;
    private String    sign;

    public FinishParams(String sign, OauthBean oauth, BodyBean body) {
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
     * Has only the implicit no-argument constructor, so phoneNo and smsCode stay null until their
     * setters are called.
     */
    public static class BodyBean {

        private String phoneNo;
        private String smsCode;

        public String getPhoneNo() {
            return phoneNo;
        }

        public String getSmsCode() {
            return smsCode;
        }

        public void setPhoneNo(String phoneNo) {
            this.phoneNo = phoneNo;
        }

        public void setSmsCode(String smsCode) {
            this.smsCode = smsCode;
        }
    }

    /**
     * Its only constructor requires a user id, so it cannot be created empty; setUserId can
     * replace the id later.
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
