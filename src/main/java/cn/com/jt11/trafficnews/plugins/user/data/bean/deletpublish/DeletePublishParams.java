/*
 * Holds a three-part parameter object: a sign string, an OauthBean carrying a user id, and a
 * BodyBean naming an item by id and category along with a user id. The outer constructor takes all
 * three parts at once, and OauthBean takes its user id when it is built. BodyBean has only a
 * no-argument constructor and is filled through its setters.
 */
package cn.com.jt11.trafficnews.plugins.user.data.bean.deletpublish;

public class DeletePublishParams {

    /**
     * sign :
     * oauth : {"userId":""}
     * body : {"id":"","category":"","userId":""}
     */

    private String sign;
    private OauthBean oauth;
    private BodyBean body;

    public DeletePublishParams(String sign, OauthBean oauth, BodyBean body) {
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
     * This userId and the one in BodyBean are separate fields; setting one does not change the
     * other.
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
     * Created empty, so id, category and userId stay null until their setters run.
     */
    public static class BodyBean {

        private String id;
        private String category;
        private String userId;

        public String getCategory() {
            return category;
        }

        public String getId() {
            return id;
        }

        public String getUserId() {
            return userId;
        }

        public void setCategory(String category) {
            this.category = category;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }
}
