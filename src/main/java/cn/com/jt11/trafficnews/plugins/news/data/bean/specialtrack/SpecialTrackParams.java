/*
 * Request parameters that pair a sign string and an OauthBean user id with a BodyBean holding a
 * follow flag and an id. All three parts are given to the constructor and can be swapped later
 * through the setters.
 */
package cn.com.jt11.trafficnews.plugins.news.data.bean.specialtrack;

public class SpecialTrackParams {

    private String sign;
    private OauthBean oauth;
    private BodyBean body;

    public SpecialTrackParams(String sign, OauthBean oauth, BodyBean body) {
        this.sign = sign;
        this.oauth = oauth;
        this.body = body;
    }

    public BodyBean getBody() {
        return body;
    }

    public void setBody(BodyBean body) {
        this.body = body;
    }

    public OauthBean getOauth() {
        return oauth;
    }

    public void setOauth(OauthBean oauth) {
        this.oauth = oauth;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public static class OauthBean {

        private String userId;

        /**
         * The user id has to be supplied when the object is created, and setUserId can replace it
         * later.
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

    /**
     * This class has no constructor of its own, so followFlag and id start null until their
     * setters are called.
     */
    public static class BodyBean {

        private String followFlag;
        private String id;

        public String getFollowFlag() {
            return followFlag;
        }

        public void setFollowFlag(String followFlag) {
            this.followFlag = followFlag;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
