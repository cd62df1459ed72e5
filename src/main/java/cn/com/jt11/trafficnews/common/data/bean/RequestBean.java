package cn.com.jt11.trafficnews.common.data.bean;

/** The signed envelope in which an article is published: its sign, the user and the article. */
public class RequestBean {

    private String sign;
    private OauthBean oauth;
    private BodyBean body;

    public RequestBean(String sign, OauthBean oauth, BodyBean body) {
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

    /** The article's fields, as the publish screen sends them. */
    public static class BodyBean {
        private String id;
        private String title;
        private String coverImgId;
        private String sourceType;
        private String source;
        private String author;
        private String status;
        private String columnId;
        private String content;
        private String contentType;
    }
}
