package cn.com.jt11.trafficnews.plugins.video.data.bean.videodetail;

/**
 * Request for a video's detail with one page of recommended videos.
 */
public class VideoDetailParams {
    private String sign;
    private OauthBean oauth;
    private BodyBean body;

    public VideoDetailParams(String sign, OauthBean oauth, BodyBean body) {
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
     * The video id and the page of recommendations (1-based, as text).
     */
    public static class BodyBean {
        private String id;
        private String currentPage;
        private String pageSize;
    }
}
