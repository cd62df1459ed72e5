/*
 * Builds the request for liking or unliking a piece of content. It has a sign string, an oauth
 * part with the user's id, and a body naming the content, its category and the event. All parts
 * are passed in together and stored as given, with no computation. The caller therefore has to
 * work out the sign from the same values that end up here.
 */
package cn.com.jt11.trafficnews.plugins.news.data.bean.good;

/**
 * 点赞
 */

public class GoodParams {
//    sign： 由客户端生成，生成规则：md5(body+oauth)
//            oauth：
//    "userId"：用户登录后生成唯一码
//    body：
//    "goodType":新闻类别[normal,specialNews,voteNews,note,studio]
//            "linkId"：传查询关键字，同上
//    "goodEvent"：{good,cancle}

    private String sign;
    private OauthBean oauth;
    private BodyBean body;

    public GoodParams(String sign, OauthBean oauth, BodyBean body) {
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

    public static class BodyBean {
        private String linkId;
        private String goodEvent;
        /**
         * The body carries its own userId, separate from the one in OauthBean. Nothing here keeps
         * the two equal, so a caller that needs them to match must set both.
         */
        private String userId;
        private String goodType;

        public String getGoodEvent() {
            return goodEvent;
        }

        public String getGoodType() {
            return goodType;
        }

        /**
         * Despite its name, this reads linkId, and setId writes the same field, so "id" and linkId
         * are one value.
         */
        public String getId() {
            return linkId;
        }

        public String getUserId() {
            return userId;
        }

        public void setGoodEvent(String goodEvent) {
            this.goodEvent = goodEvent;
        }

        public void setGoodType(String goodType) {
            this.goodType = goodType;
        }

        public void setId(String linkId) {
            this.linkId = linkId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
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
