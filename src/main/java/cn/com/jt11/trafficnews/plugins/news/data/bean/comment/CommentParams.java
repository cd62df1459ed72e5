/*
 * Describes the request sent when posting or replying to a comment. It has three parts: a sign
 * string, an oauth part holding the user id, and a body part holding the comment itself. The
 * constructor takes all three at once, and the setters let each be swapped later. None of them
 * checks or computes anything, so the caller must build the sign from the same body and oauth
 * values that are stored here. Replacing body or oauth through a setter afterwards leaves the
 * stored sign out of step.
 */
package cn.com.jt11.trafficnews.plugins.news.data.bean.comment;

/**
 * 评论
 */

public class CommentParams {
    /**
     * sign： 由客户端生成，生成规则：md5(body+oauth)
     * oauth：
     * "userId"：用户登录后生成唯一码
     * body：
     * "type":新闻类别[normal,specialNews,voteNews,note,studio]
     * "linkId"：传查询关键字，同上
     * "commentEvent"：{comment,reply}
     * "commentId"：点“回复”时，对应的commentid
     * "content"：评论内容
     */

    private String sign;
    private OauthBean oauth;
    private BodyBean body;

    /**
     * Stores the three references exactly as given; null is accepted for any of them.
     */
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
     * Fields stay null until their setters run, and each holds a raw string with no check against
     * the allowed values listed above.
     */
    public static class BodyBean {
        private String commentEvent;
        private String linkId;
        private String type;
        private String commentId;
        private String content;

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
}
