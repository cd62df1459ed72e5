/*
 * Holds a channel-list request: a signature, an oauth part with the user id, and a body. The body
 * type declares no fields, so any body passed in carries no request values.
 */
package cn.com.jt11.trafficnews.plugins.news.data.bean.channel;

/**
 * 频道列表请求参数（无业务字段）
 */
public class ChannelParams {
    private String sign;
    private OauthBean oauth;
    private BodyBean body;

    public ChannelParams(String sign, OauthBean oauth, BodyBean body) {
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
     * Kept so the request has the same three-part shape as the others even with nothing to send.
     */
    public static class BodyBean {
    }
}
