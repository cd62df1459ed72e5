/*
 * Request payload for the sign-in call, made of a signature string, an oauth part and a body part,
 * each carrying a user id. The constructor takes all three parts. The oauth user id is given up
 * front, while the body's user id must be filled in through setUserId.
 */
package cn.com.jt11.trafficnews.plugins.taskcenter.data.bean.sign;

/**
 * 汽博士签到接口参数
 */
public class SignInParams {

    private String sign;
    private OauthBean oauth;
    private BodyBean body;

    public SignInParams(String sign, OauthBean oauth, BodyBean body) {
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
     * Has only the implicit no-argument constructor, so userId is null until setUserId is called.
     */
    public static class BodyBean {

        private String userId;

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }
}
