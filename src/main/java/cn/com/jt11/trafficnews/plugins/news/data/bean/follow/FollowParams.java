/*
 * Carries a follow-user request. It has a sign string, an oauth part holding the acting user's id,
 * and a body with the follow event, a client id and the id of the user being followed. All three
 * parts are set together in the constructor, and nothing is computed or validated. Changing body
 * or oauth through a setter after the sign was built leaves the stored sign out of step.
 */
package cn.com.jt11.trafficnews.plugins.news.data.bean.follow;

/**
 * 关注用户请求参数
 */

public class FollowParams {
    private String sign;
    private OauthBean oauth;
    private BodyBean body;

    public FollowParams(String sign, OauthBean oauth, BodyBean body) {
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
        private String followEvent;
        private String clientId;
        private String befocusId;

        public String getBefocusId() {
            return befocusId;
        }

        public String getClientId() {
            return clientId;
        }

        public String getFollowEvent() {
            return followEvent;
        }

        public void setBefocusId(String befocusId) {
            this.befocusId = befocusId;
        }

        public void setClientId(String clientId) {
            this.clientId = clientId;
        }

        public void setFollowEvent(String followEvent) {
            this.followEvent = followEvent;
        }
    }

    public static class OauthBean {
        private String userId;

        /**
         * This is the only constructor, so an OauthBean always starts from a supplied user id,
         * which may still be null.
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
