package cn.com.jt11.trafficnews.plugins.video.data.bean.videojtb;

/**
 * Request for a reading or viewing reward: the sign, the caller and the item read.
 */
public class VideoJtbParams {
    private String sign;
    private OauthBean oauth;
    private BodyBean body;

    public VideoJtbParams(String sign, OauthBean oauth, BodyBean body) {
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
     * The item read: its id and content type ("4" for a video).
     */
    public static class BodyBean {
        private String userId;
        private String newsId;
        private String contentType;
    }
}
