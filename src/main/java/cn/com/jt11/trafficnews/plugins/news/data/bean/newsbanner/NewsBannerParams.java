/*
 * Request parameters for the news front page: a sign string, an oauth part holding an optional
 * user id, and a body part that carries no fields. Values are stored exactly as passed, and
 * toString joins all three into one line of text.
 */
package cn.com.jt11.trafficnews.plugins.news.data.bean.newsbanner;

public class NewsBannerParams {

//    sign： 由客户端生成，生成规则：md5(body+oauth)
//    oauth：可为空
//        "userId"：用户登录后生成唯一码
//
//    body：无


    private String sign;
    private OauthBean oauth;
    private BodyBean body;

    public NewsBannerParams(String sign, OauthBean oauth, BodyBean body) {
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

    @Override
    public String toString() {
        // oauth prints through OauthBean.toString. BodyBean defines no toString, so body shows as
        // its class name plus hash code, or as null.
        return "NewsBannerParams{" +
                "sign='" + sign + '\'' +
                ", oauth=" + oauth +
                ", body=" + body +
                '}';
    }

    /**
     * An empty type; a body built from it holds no values.
     */
    public static class BodyBean {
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

        @Override
        public String toString() {
            return "OauthBean{" +
                    "userId='" + userId + '\'' +
                    '}';
        }
    }
}
