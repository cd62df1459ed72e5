/*
 * Bundles a request of three parts: a sign string, an OauthBean carrying a user id, and a BodyBean
 * carrying area number, param and subsystem id.
 */
package cn.com.jt11.trafficnews.plugins.study.data.bean.city;

public class SelectCompanyParams {


    private BodyBean body;
    private OauthBean oauth;
    private String sign;


    /**
     * Arguments come in the order sign, oauth, body, which differs from the field order. Each is
     * stored as passed, so a null argument leaves that part null.
     */
    public SelectCompanyParams(String sign, OauthBean oauth, BodyBean body) {
        this.body = body;
        this.oauth = oauth;
        this.sign = sign;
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
     * Has only the implicit no-argument constructor, so its three fields stay null until their
     * setters run.
     */
    public static class BodyBean {

        private String areaNo;
        private String param;
        private String subsystemId;

        public String getAreaNo() {
            return areaNo;
        }

        public String getParam() {
            return param;
        }

        public String getSubsystemId() {
            return subsystemId;
        }

        public void setAreaNo(String areaNo) {
            this.areaNo = areaNo;
        }

        public void setParam(String param) {
            this.param = param;
        }

        public void setSubsystemId(String subsystemId) {
            this.subsystemId = subsystemId;
        }
    }

    public static class OauthBean {

        private String userId;

        /**
         * The only constructor requires the user id, so an OauthBean cannot be created without
         * passing one.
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
