package cn.com.jt11.trafficnews.plugins.publish.data.bean.publishquotation;

/**
 * Request that publishes a quotation (a market report) with its category.
 */
public class PublishQuotationParams {
    private String sign;
    private OauthBean oauth;
    private BodyBean body;

    public PublishQuotationParams(String sign, OauthBean oauth, BodyBean body) {
        this.sign = sign;
        this.oauth = oauth;
        this.body = body;
    }

    /**
     * The caller's user id.
     */
    public static class OauthBean {
        private String userId;

        public OauthBean(String userId) {
            this.userId = userId;
        }
    }

    /**
     * classifyType is the chosen category's id; coverImgId the uploaded cover's file id.
     */
    public static class BodyBean {
        private String id;
        private String userId;
        private String title;
        private String content;
        private String coverImgId;
        private String classifyType;
        private String status;
    }
}
