/*
 * Request parameters for a follow action, in three parts: a sign string, an OauthBean with a user
 * id, and a BodyBean with the follow details. The outer object and OauthBean get their values from
 * constructors. BodyBean starts empty and is filled through its setters. No member checks or
 * copies its input, so a null stays null and a nested bean passed in stays shared with the caller.
 */
package cn.com.jt11.trafficnews.plugins.search.data.bean.follow;

public class FollowParams {

    private String sign;
    private BodyBean body;
    private OauthBean oauth;

    /**
     * Parameters come as sign, oauth, body, which is not the field order; the two beans have
     * different types, so passing them in the wrong order fails to compile.
     */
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

    /**
     * Has only the implicit no-arg constructor, so befocusId, clientId and followEvent stay null
     * until their setters run.
     */
    public static class BodyBean {

        private String befocusId;
        private String clientId;
        private String followEvent;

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

    /**
     * Declaring this constructor removes the no-arg one, so every creation must supply a user id,
     * even if that id is null.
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
}
