/*
 * Holds the request for one page of videos under a tag label: a sign string, an OauthBean with the
 * user id, and a BodyBean with the tag label and paging values, all stored as given.
 */
package cn.com.jt11.trafficnews.plugins.video.data.bean.videotaglist;

public class VideoTagListParams {
    private String sign;
    private OauthBean oauth;
    private BodyBean body;

    /**
     * Keeps the three parts exactly as passed, nulls included, and the setters can replace any of
     * them later.
     */
    public VideoTagListParams(String sign, OauthBean oauth, BodyBean body) {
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
     * The only constructor takes the user id, so there is no no-argument form.
     */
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

    /**
     * Built through the default constructor, so tagLabel, currentPage and pageSize stay null until
     * set. The page values are strings.
     */
    public static class BodyBean {
        private String tagLabel;
        private String currentPage;
        private String pageSize;

        public String getTagLabel() {
            return tagLabel;
        }

        public void setTagLabel(String tagLabel) {
            this.tagLabel = tagLabel;
        }

        public String getCurrentPage() {
            return currentPage;
        }

        public void setCurrentPage(String currentPage) {
            this.currentPage = currentPage;
        }

        public String getPageSize() {
            return pageSize;
        }

        public void setPageSize(String pageSize) {
            this.pageSize = pageSize;
        }
    }
}
