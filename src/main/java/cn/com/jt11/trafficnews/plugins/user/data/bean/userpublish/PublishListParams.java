/*
 * Holds a request made of a sign string, an oauth part carrying a user id, and a body part with
 * paging and filter values, matching the nested shape in the comment below. The outer object and
 * OauthBean take their values through constructors. BodyBean starts empty and is filled through
 * its setters before use.
 */
package cn.com.jt11.trafficnews.plugins.user.data.bean.userpublish;

public class PublishListParams {

    /**
     * sign :
     * oauth : {"userId":""}
     * body : {"currentPage":"","pageSize":"","category":"","myUserId":"","otherUserId":""}
     */

    private String sign;
    private OauthBean oauth;
    private BodyBean body;

    /**
     * All three parts are stored as given with no null check, so a null oauth or body stays null
     * and its getter returns null.
     */
    public PublishListParams(String sign, OauthBean oauth, BodyBean body) {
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
        /**
         * userId :
         */

        private String userId;

        /**
         * Declaring this constructor removes the implicit no-argument one, so an OauthBean can
         * only be built by passing a user id, even an empty or null one.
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

    /**
     * Every field is a String, so paging numbers are set as text, such as "1" for the first page
     * and "20" for the page size. With no constructor, all five fields start as null until their
     * setters run.
     */
    public static class BodyBean {
        /**
         * currentPage :
         * pageSize :
         * category :
         * myUserId :
         * otherUserId :
         */

        private String currentPage;
        private String pageSize;
        private String category;
        private String myUserId;
        private String otherUserId;

        public String getCategory() {
            return category;
        }

        public String getCurrentPage() {
            return currentPage;
        }

        public String getMyUserId() {
            return myUserId;
        }

        public String getOtherUserId() {
            return otherUserId;
        }

        public String getPageSize() {
            return pageSize;
        }

        public void setCategory(String category) {
            this.category = category;
        }

        public void setCurrentPage(String currentPage) {
            this.currentPage = currentPage;
        }

        public void setMyUserId(String myUserId) {
            this.myUserId = myUserId;
        }

        public void setOtherUserId(String otherUserId) {
            this.otherUserId = otherUserId;
        }

        public void setPageSize(String pageSize) {
            this.pageSize = pageSize;
        }
    }
}
