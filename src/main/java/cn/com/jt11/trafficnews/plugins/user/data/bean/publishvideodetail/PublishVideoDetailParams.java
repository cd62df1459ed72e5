/*
 * Builds a request from a sign string, an OauthBean with a user id and a BodyBean with an id. The
 * shape matches NewsDetailParams, but these are separate types, so one cannot be passed where the
 * other is expected.
 */
package cn.com.jt11.trafficnews.plugins.user.data.bean.publishvideodetail;

public class PublishVideoDetailParams {

    private String sign;
    private OauthBean oauth;
    private BodyBean body;

    public PublishVideoDetailParams(String sign, OauthBean oauth, BodyBean body) {
        this.sign = sign;
        this.oauth = oauth;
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
     * Has only the implicit no-argument constructor, so id stays null until setId is called.
     * Because the outer class stores the reference, setting it after construction also takes
     * effect.
     */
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
