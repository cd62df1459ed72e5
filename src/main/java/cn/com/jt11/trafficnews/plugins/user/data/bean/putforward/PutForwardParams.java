/*
 * Carries a withdrawal request in three parts: a sign string, an oauth block naming the user, and
 * a body with the order details. The constructor takes all three at once. OauthBean gets its user
 * id through its constructor. BodyBean has only the default constructor and is filled through its
 * setters, so the caller builds it before wrapping it here.
 */
package cn.com.jt11.trafficnews.plugins.user.data.bean.putforward;

/** Signed withdrawal request. */
public class PutForwardParams {
    /**
     * Taken from the caller as is; nothing in this class computes or checks it.
     */
    private String sign;
    /**
     * Nothing here makes OauthBean's userId match BodyBean's userId; each one is set on its own.
     */
    private OauthBean oauth;
    private BodyBean body;

    public PutForwardParams(String sign, OauthBean oauth, BodyBean body) {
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
     * Has no explicit constructor, so every field starts null until its setter runs.
     */
    public static class BodyBean {
        private String userId;
        /**
         * Held as a String with no parsing or range check here, so any text the caller sets goes
         * out unchanged.
         */
        private String orderAmountCode;
        private String withdrawType;
        /**
         * Nothing in this class fills the IP; it stays null unless the caller sets it.
         */
        private String orderIp;
        private String token;

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getOrderAmountCode() {
            return orderAmountCode;
        }

        public void setOrderAmountCode(String orderAmountCode) {
            this.orderAmountCode = orderAmountCode;
        }

        public String getWithdrawType() {
            return withdrawType;
        }

        public void setWithdrawType(String withdrawType) {
            this.withdrawType = withdrawType;
        }

        public String getOrderIp() {
            return orderIp;
        }

        public void setOrderIp(String orderIp) {
            this.orderIp = orderIp;
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }
    }
}
