/*
 * Packs a read-message request as a sign string, an oauth block with the user id, and a body
 * naming the user, category, article type and link. The outer object and OauthBean take their
 * values in constructors. BodyBean starts empty and is filled through setters. No field is checked
 * or derived here.
 */
package cn.com.jt11.trafficnews.plugins.user.data.bean.readmessage;

/** Signed request that marks messages of a category as read. */
public class ReadMessageParams {
    /**
     * Supplied whole by the caller; this class neither computes nor verifies it.
     */
    private String sign;
    private OauthBean oauth;
    private BodyBean body;

    public ReadMessageParams(String sign, OauthBean oauth, BodyBean body) {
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
     * Every field is a String and starts null, so a field the caller never sets stays null.
     */
    public static class BodyBean {
        private String userId;
        private String category;
        /**
         * articleType and linkId are set apart from category, and nothing here requires any of
         * them to be present.
         */
        private String articleType;
        private String linkId;

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getCategory() {
            return category;
        }

        public void setCategory(String category) {
            this.category = category;
        }

        public String getArticleType() {
            return articleType;
        }

        public void setArticleType(String articleType) {
            this.articleType = articleType;
        }

        public String getLinkId() {
            return linkId;
        }

        public void setLinkId(String linkId) {
            this.linkId = linkId;
        }
    }
}
