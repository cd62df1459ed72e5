/*
 * Packs a set-password request as a sign, an oauth block with a user id, and a body with a phone
 * number and a password. The body names the account by phoneNo, not by userId. The oauth userId is
 * set on its own, and nothing here links it to the phone number.
 */
package cn.com.jt11.trafficnews.plugins.user.data.bean.setpassword;

/** Signed request that sets the password of the account with this phone number. */
public class SetPasswordParams {
    private String sign;
    private OauthBean oauth;
    private BodyBean body;

    public SetPasswordParams(String sign, OauthBean oauth, BodyBean body) {
        this.sign = sign;
        this.oauth = oauth;
        this.body = body;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public OauthBean getOauth() {
        return oauth;
    }

    public void setOauth(OauthBean oauth) {
        this.oauth = oauth;
    }

    public BodyBean getBody() {
        return body;
    }

    public void setBody(BodyBean body) {
        this.body = body;
    }

    public static class OauthBean {
        private String userId;

        /**
         * This is the only constructor, so each OauthBean gets its user id when it is created,
         * though that value may be null.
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
        private String phoneNo;
        /**
         * Kept as the plain String the caller sets; this class does no transformation or checks on
         * it.
         */
        private String password;

        public String getPhoneNo() {
            return phoneNo;
        }

        public void setPhoneNo(String phoneNo) {
            this.phoneNo = phoneNo;
        }

        public String getPassword() {
            return password;
        }

        public void setPassword(String password) {
            this.password = password;
        }
    }
}
