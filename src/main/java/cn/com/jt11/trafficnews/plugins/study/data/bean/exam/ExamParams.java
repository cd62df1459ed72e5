/*
 * Builds a request value from a sign string, an OauthBean carrying a user id and a BodyBean, all
 * given to the constructor and replaceable later through setters. The BodyBean is created empty,
 * and its period id is filled through its setter.
 */
package cn.com.jt11.trafficnews.plugins.study.data.bean.exam;

public class ExamParams {

    private String sign;
    private OauthBean oauth;
    private BodyBean body;

    /**
     * Stores the three arguments as given, with no null checks or copying.
     */
    public ExamParams(String sign, OauthBean oauth, BodyBean body) {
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
     * Has only the implicit no-arg constructor, so fields stay null until set.
     */
    public static class BodyBean {

        private String examId;
        private String examPeriodId;
        private String userId;

        public String getExamPeriodId() {
            return examPeriodId;
        }

        public void setExamPeriodId(String examPeriodId) {
            this.examPeriodId = examPeriodId;
        }

    }

    public static class OauthBean {

        private String userId;

        /**
         * The only constructor takes the user id, so an OauthBean cannot be created without
         * passing one, though null is accepted.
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
