/*
 * Builds a request from a sign string, an OauthBean carrying a user id and a BodyBean carrying a
 * user id, content and contact info, nested as the field comment shows. The only constructor takes
 * all three parts, and BodyBean must be filled in with its setters.
 */
package cn.com.jt11.trafficnews.plugins.user.data.bean.opinion;

public class OpinionParams {


    /**
     * sign :
     * oauth : {"userId":""}
     * body : {"userId":"","content":"","contactInfo":""}
     */

    private String sign;
    private OauthBean oauth;
    private BodyBean body;

    public OpinionParams(String sign, OauthBean oauth, BodyBean body) {
        this.sign = sign;
        this.oauth = oauth;
        this.body = body;
    }

    /**
     * No no-argument constructor exists, so the user id is always given when the object is made,
     * though it may be null.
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
     * Its user id is stored separately from OauthBean's, and nothing here keeps the two equal; a
     * caller that wants them to match must set both.
     */
    public static class BodyBean {

        private String userId;
        private String content;
        private String contactInfo;

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getContactInfo() {
            return contactInfo;
        }

        public void setContactInfo(String contactInfo) {
            this.contactInfo = contactInfo;
        }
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

    public BodyBean getBody() {
        return body;
    }

    public void setBody(BodyBean body) {
        this.body = body;
    }
}
