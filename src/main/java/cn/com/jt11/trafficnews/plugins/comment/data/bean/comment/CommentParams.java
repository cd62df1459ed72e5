/*
 * Builds the request for writing a comment from a sign, an OauthBean with the user id and a
 * BodyBean describing the comment, all passed together to the constructor. The body is made with
 * its default constructor and filled one field at a time through setters. The code requires none
 * of its fields, so any left unset stay null.
 */
package cn.com.jt11.trafficnews.plugins.comment.data.bean.comment;

public class CommentParams {

    private String    sign;
    private OauthBean oauth;
    private BodyBean  body;

    public CommentParams(String sign, OauthBean oauth, BodyBean body) {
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
     * A distinct type from the OauthBean nested in CommentListParams and CommentDetailParams, even
     * though all three hold only a userId.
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
     * No constructor is declared, so Java supplies the empty one; every field is a String, and
     * nothing checks that linkId, commentId or content is set before use.
     */
    public static class BodyBean {

        private String commentEvent;
        private String linkId;
        private String content;
        private String commentId;
        private String type;

        public String getCommentEvent() {
            return commentEvent;
        }

        public String getCommentId() {
            return commentId;
        }

        public String getContent() {
            return content;
        }

        public String getLinkId() {
            return linkId;
        }

        public String getType() {
            return type;
        }

        public void setCommentEvent(String commentEvent) {
            this.commentEvent = commentEvent;
        }

        public void setCommentId(String commentId) {
            this.commentId = commentId;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setLinkId(String linkId) {
            this.linkId = linkId;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
