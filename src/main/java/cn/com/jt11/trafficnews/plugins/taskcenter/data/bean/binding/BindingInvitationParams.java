/*
 * Request payload made of a signature string, an oauth part carrying a user id, and a body part
 * carrying a user id plus an optional super invite code. All three parts are passed to the
 * constructor and can be swapped through setters. Nothing is validated or copied.
 */
package cn.com.jt11.trafficnews.plugins.taskcenter.data.bean.binding;

public class BindingInvitationParams {

    private String sign;
    private OauthBean oauth;
    private BodyBean body;

    public BindingInvitationParams(String sign, OauthBean oauth, BodyBean body) {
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

        public OauthBean(String id) {
            this.userId = id;
        }

        /**
         * Reads the userId field even though the accessor is named getId; setId writes that same
         * field.
         */
        public String getId() {
            return userId;
        }

        public void setId(String userId) {
            this.userId = userId;
        }
    }

    public static class BodyBean {

        private String superInviteCode;
        private String userId;

        /**
         * Only userId is set here, so superInviteCode stays null until setSuperInviteCode is
         * called.
         */
        public BodyBean(String userId) {
            this.userId = userId;
        }

        public String getSuperInviteCode() {
            return superInviteCode;
        }

        public String getUserId() {
            return userId;
        }

        public void setSuperInviteCode(String superInviteCode) {
            this.superInviteCode = superInviteCode;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }
}
