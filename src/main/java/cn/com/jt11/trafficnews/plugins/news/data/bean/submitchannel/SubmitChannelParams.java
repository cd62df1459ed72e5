/*
 * Request parameters built the same way as SpecialTrackParams: a sign string, an OauthBean
 * carrying a user id, and a BodyBean with two column strings, all passed to the constructor.
 */
package cn.com.jt11.trafficnews.plugins.news.data.bean.submitchannel;

public class SubmitChannelParams {

    private String sign;
    private OauthBean oauth;
    private BodyBean body;

    /**
     * There is no no-argument constructor, so every instance starts with whatever sign, oauth and
     * body the caller passed, nulls included.
     */
    public SubmitChannelParams(String sign, OauthBean oauth, BodyBean body) {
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
         * Creating this OauthBean requires passing a user id, which may be null, and setUserId can
         * change it later.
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
     * Both column fields are plain strings that are not parsed here, and they stay null until
     * their setters are called.
     */
    public static class BodyBean {

        private String ownerColumns;
        private String recommendColumns;

        public String getOwnerColumns() {
            return ownerColumns;
        }

        public void setOwnerColumns(String ownerColumns) {
            this.ownerColumns = ownerColumns;
        }

        public String getRecommendColumns() {
            return recommendColumns;
        }

        public void setRecommendColumns(String recommendColumns) {
            this.recommendColumns = recommendColumns;
        }
    }
}
