/*
 * Builds the withdrawal detail request in the same sign, oauth and body layout as BindingWXParams.
 * The body holds only the record id, oauth holds the user id, and sign is passed in ready-made.
 */
package cn.com.jt11.trafficnews.plugins.user.data.bean.cashwithdrawaldetails;

/**
 * 提现详情参数
 */

public class CashWithdrawalDetailsParams {


    /**
     * body : {"id":""}
     * oauth : {"userId":""}
     * sign :
     */

    private BodyBean body;
    private OauthBean oauth;
    private String sign;

    /**
     * 构造
     *
     * @param sign  参数加密
     * @param oauth 验签
     */
    public CashWithdrawalDetailsParams(String sign, OauthBean oauth, BodyBean body) {
        // Parameter order is sign, oauth, body, and none of them is checked for null.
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
     * Created empty and given its id through setId; the id stays null until then.
     */
    public static class BodyBean {
        /**
         * id :
         */

        private String id;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }

    /**
     * Must be built with the user id, since it has no other constructor.
     */
    public static class OauthBean {
        /**
         * userId :
         */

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
