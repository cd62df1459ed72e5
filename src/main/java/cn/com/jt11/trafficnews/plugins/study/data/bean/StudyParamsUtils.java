package cn.com.jt11.trafficnews.plugins.study.data.bean;

/**
 * The signed envelope of a study or message request: its sign, the user and the body, which
 * Gson fills from the request's parameter map.
 */
public class StudyParamsUtils {

    private String sign;
    private OauthBean oauth;
    private BodyBean body;

    public StudyParamsUtils(String sign, OauthBean oauth, BodyBean body) {
        this.sign = sign;
        this.oauth = oauth;
        this.body = body;
    }

    public static class OauthBean {
        private String userId;

        public OauthBean(String userId) {
            this.userId = userId;
        }
    }

    /**
     * The message requests' parameters: the user, the page and the message category; marking
     * read sends the kind (msgType) and the message (id).
     */
    public static class BodyBean {
        private String userId;
        private String pageNum;
        private String pageSize;
        private String category;
        private String msgType;
        private String id;
    }
}
