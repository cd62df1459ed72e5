/*
 * Groups a sign string, an OauthBean and a BodyBean, each of the last two holding only a user id,
 * into one parameter object. The outer object and OauthBean take their values through
 * constructors, while BodyBean has only setters.
 */
package cn.com.jt11.trafficnews.plugins.user.data.bean.homepage;

/**
 * Describe : 个人主页网络请求的JavaBean
 */
public class HomePageParams {

    /**
     * sign:
     * oauth : {"userId":""}
     * body : {"userId":""}
     */

    private String sign;
    private OauthBean oauth;
    private BodyBean body;

    public HomePageParams(String sign, OauthBean oauth, BodyBean body) {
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
     * Its userId is a separate field from the one in OauthBean, so the two may hold different
     * values and are not linked here. It stays null until setUserId is called.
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
