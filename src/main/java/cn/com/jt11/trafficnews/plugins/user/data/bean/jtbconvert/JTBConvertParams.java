/*
 * Bundles the request data for a conversion call: a sign, an oauth part with a user id, and a body
 * with code, token and user id.
 */
package cn.com.jt11.trafficnews.plugins.user.data.bean.jtbconvert;

/**
 * 用户兑换交通币参数
 */
public class JTBConvertParams {

    private String sign;
    private OauthBean oauth;
    private BodyBean body;

    /**
     * This constructor needs all three parts, and the class has no no-argument constructor; any of
     * the three may still be passed as null.
     */
    public JTBConvertParams(String sign, OauthBean oauth, BodyBean body) {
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

        private String code;
        private String token;
        /**
         * Separate from OauthBean.userId; nothing copies one to the other, so both must be set for
         * them to match.
         */
        private String userId;

        public String getCode() {
            return code;
        }

        public String getToken() {
            return token;
        }

        public String getUserId() {
            return userId;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }

    public static class OauthBean {

        private String userId;

        /**
         * Declaring this constructor removes the default one, so an OauthBean can only be made
         * with a user id argument.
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
}
