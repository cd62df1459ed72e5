/*
 * Request payload for viewing the task center, built from a signature string, an oauth part and a
 * body part that each carry a user id. The oauth part receives its user id through its
 * constructor. The body part has only the implicit no-argument constructor, so its user id stays
 * null until setUserId is called.
 */
package cn.com.jt11.trafficnews.plugins.taskcenter.data.bean.taskcenter;

/**
 * 功能:查看任务中心接口
 */
public class TaskCenterParams {

    private String sign;
    private OauthBean oauth;
    private BodyBean body;

    /**
     * Stores the three references as given, without copying them or checking for null.
     */
    public TaskCenterParams(String sign, OauthBean oauth, BodyBean body) {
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

    public static class BodyBean {

        private String userId;

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }
}
