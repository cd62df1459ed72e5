/*
 * Holds the request for one page of a column's video list: a sign string, an OauthBean carrying
 * the user id, and a BodyBean with the column id and paging values. Each part is a plain mutable
 * holder, and nothing is validated or derived.
 */
package cn.com.jt11.trafficnews.plugins.video.data.bean.videolist;

public class VideoListParams {
    private String sign;
    private OauthBean oauth;
    private BodyBean body;

    /**
     * Stores all three parts exactly as given, so a null argument is kept as null until the
     * matching setter replaces it.
     */
    public VideoListParams(String sign, OauthBean oauth, BodyBean body) {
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
     * Has only the implicit no-argument constructor, so columnId, currentPage and pageSize start
     * null until their setters run. Paging values are text, so page 1 of size 10 is set as "1" and
     * "10", not as ints.
     */
    public static class BodyBean {
        private String columnId;
        private String currentPage;
        private String pageSize;

        public String getColumnId() {
            return columnId;
        }

        public void setColumnId(String columnId) {
            this.columnId = columnId;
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
