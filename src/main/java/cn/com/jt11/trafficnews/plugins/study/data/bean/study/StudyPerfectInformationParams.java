/*
 * Bundles a sign string, an oauth part that holds a user id and a body that holds an area number,
 * a dict value and a subsystem id. The outer class has no no-argument constructor, so every
 * instance is built with all three parts passed in, though any of them may be null. BodyBean has
 * only its implicit no-argument constructor and is filled through setters, while OauthBean needs
 * its user id at construction.
 */
package cn.com.jt11.trafficnews.plugins.study.data.bean.study;

public class StudyPerfectInformationParams {

    private BodyBean body;
    private OauthBean oauth;
    private String sign;

    /**
     * Arguments arrive in the order sign, oauth, body; each is assigned to its own field, so the
     * order of the assignments has no effect.
     */
    public StudyPerfectInformationParams(String sign, OauthBean oauth, BodyBean body) {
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

    public static class BodyBean {

        private String areaNo;
        private String dictValue;
        private String subsystemId;


        public String getAreaNo() {
            return areaNo;
        }

        public String getDictValue() {
            return dictValue;
        }

        public String getSubsystemId() {
            return subsystemId;
        }

        public void setAreaNo(String areaNo) {
            this.areaNo = areaNo;
        }


        public void setDictValue(String dictValue) {
            this.dictValue = dictValue;
        }

        public void setSubsystemId(String subsystemId) {
            this.subsystemId = subsystemId;
        }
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
}
