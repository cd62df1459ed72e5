/*
 * Builds the request for one comment's detail from a sign, an OauthBean with the user id and a
 * BodyBean holding only the comment id. The oauth part takes its value through its constructor.
 * The body is created empty and receives its id through setId before being passed in.
 */
package cn.com.jt11.trafficnews.plugins.comment.data.bean.commentdetail;

public class CommentDetailParams {

    private String    sign;
    private OauthBean oauth;
    private BodyBean  body;

    public CommentDetailParams(String sign, OauthBean oauth, BodyBean body) {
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
     * id stays null until setId is called, and nothing here checks it.
     */
    public static class BodyBean {

        private String id;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
