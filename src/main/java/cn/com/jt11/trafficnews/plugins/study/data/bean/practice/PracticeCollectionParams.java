/*
 * Holds a request envelope of a sign string, an OauthBean with a user id and a BodyBean with an
 * int collect, a question id and a user id. The constructor takes sign, then oauth, then body,
 * which differs from the field order, so positional arguments must follow the constructor.
 */
package cn.com.jt11.trafficnews.plugins.study.data.bean.practice;

public class PracticeCollectionParams {
    private BodyBean body;
    private OauthBean oauth;
    private String sign;

    public PracticeCollectionParams(String sign, OauthBean oauth, BodyBean body) {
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
     * Has only the default constructor, so its three fields are filled by setters; if left unset,
     * collect stays 0 and the strings null.
     */
    public static class BodyBean {
        private int collect;
        private String questionId;
        private String userId;

        public int getCollect() {
            return collect;
        }

        public String getQuestionId() {
            return questionId;
        }

        public String getUserId() {
            return userId;
        }

        public void setCollect(int collect) {
            this.collect = collect;
        }

        public void setQuestionId(String questionId) {
            this.questionId = questionId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }

    /**
     * Can only be built with a user id, which is stored as given, null included; this id is a
     * separate field from BodyBean's userId, so both must be set.
     */
    public static class OauthBean {

        public OauthBean(String userId) {
            this.userId = userId;
        }

        private String userId;

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }
}
