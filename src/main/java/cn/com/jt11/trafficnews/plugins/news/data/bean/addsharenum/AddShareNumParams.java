/*
 * Holds the parts of a share-count request: a signature string, an oauth part with the user id,
 * and a body with an id and a type. The outer object and the oauth part are filled through their
 * constructors; the body has only setters.
 */
package cn.com.jt11.trafficnews.plugins.news.data.bean.addsharenum;

/**
 * 分享计数请求参数
 */
public class AddShareNumParams {
    private String sign;
    private OauthBean oauth;
    private BodyBean body;

    public AddShareNumParams(String sign, OauthBean oauth, BodyBean body) {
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

    /**
     * Can only be built with a user id, which may later be replaced through the setter.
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

    /**
     * Has no constructor with arguments, so id and type are set one by one and stay null if not
     * set.
     */
    public static class BodyBean {
        private String id;
        private String type;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
