package cn.com.jt11.trafficnews.plugins.home.data.bean;

/**
 * The envelope of the start's dictionary request (the WeChat secret): its sign, the user id, and the
 * body with the kind of entries asked for.
 */
public class InitDataParams {
    private String sign;
    private OauthBean oauth;
    private BodyBean body;

    public InitDataParams(String sign, OauthBean oauth, BodyBean body) {
        this.sign = sign;
        this.oauth = oauth;
        this.body = body;
    }

    public static class OauthBean {
        private String userId;

        public OauthBean(String userId) {
            this.userId = userId;
        }
    }

    public static class BodyBean {
        private String queryType;
    }
}
