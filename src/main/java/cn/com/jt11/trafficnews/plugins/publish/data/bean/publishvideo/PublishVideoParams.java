package cn.com.jt11.trafficnews.plugins.publish.data.bean.publishvideo;

/**
 * Request that publishes an uploaded video with its text and column.
 */
public class PublishVideoParams {
    private String sign;
    private OauthBean oauth;
    private BodyBean body;

    public PublishVideoParams(String sign, OauthBean oauth, BodyBean body) {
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
     * id is the edited video's news id (empty for a new one); videoId is the uploaded file's id.
     */
    public static class BodyBean {
        private String id;
        private String userId;
        private String title;
        private String content;
        private String status;
        private String videoId;
        private String columnId;
    }
}
