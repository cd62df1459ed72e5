/*
 * Builds a request from a sign string, an OauthBean holding a user id and a BodyBean holding an
 * id. The only constructor takes all three parts, and the body's id must be filled in with setId
 * because BodyBean has no constructor for it.
 */
package cn.com.jt11.trafficnews.plugins.user.data.bean.newsdetail;

public class NewsDetailParams {


    private String sign;
    private OauthBean oauth;
    private BodyBean body;

    public NewsDetailParams(String sign, OauthBean oauth, BodyBean body) {
        this.sign = sign;
        this.oauth = oauth;
        this.body = body;
    }

    /**
     * Has only the one-argument constructor, so every instance is created with a user id, although
     * that id may still be null.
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

    public static class BodyBean {
        private String id;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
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

}
