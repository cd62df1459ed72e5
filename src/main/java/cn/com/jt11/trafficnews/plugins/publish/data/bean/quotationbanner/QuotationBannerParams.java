/*
 * Holds the three parts of a request parameter object: a sign string, an oauth part carrying only
 * a user id, and a body part that has no fields. Values come in through the constructor and can be
 * read or replaced through the accessors; nothing here checks them or builds the sign.
 */
package cn.com.jt11.trafficnews.plugins.publish.data.bean.quotationbanner;

public class QuotationBannerParams {

    private BodyBean body;
    private OauthBean oauth;
    private String sign;

    /**
     * Argument order is sign, oauth, body, which differs from the field order above.
     */
    public QuotationBannerParams( String sign,OauthBean oauth, BodyBean body) {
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
