/*
 * Holds the request for binding a WeChat account to a user, split into a body of WeChat profile
 * fields, an oauth part carrying the user id, and a sign string. The constructor takes all three
 * at once, and the body's fields are filled one by one through setters. The key layout follows the
 * sample given in the class comment.
 */
package cn.com.jt11.trafficnews.plugins.user.data.bean.bindingwx;

/**
 * 绑定微信参数Bean类
 */

public class BindingWXParams {


    /**
     * body : {"city":"","country":"","privilege":"","province":"","sex":"","uionid":"","userId":"","wxDevice":"","wxHeadImg":"","wxOpenId":"","wxUserName":""}
     * oauth : {"userId":""}
     * sign :
     */

    private BodyBean body;
    /**
     * Wraps only the user id; OauthBean has no no-arg constructor, so it has to be built with the
     * id.
     */
    private OauthBean oauth;
    /**
     * Passed in as a ready string; nothing in this class computes or checks it.
     */
    private String sign;

    /**
     * 构造
     *
     * @param sign  参数加密
     * @param oauth 验签
     */
    public BindingWXParams(String sign, OauthBean oauth, BodyBean body) {
        // Arguments arrive as sign, oauth, body, which is not the field order, so callers must
        // keep the positions straight; none of them is checked for null.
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
     * Has only the implicit no-arg constructor, so a caller creates it empty and sets each field;
     * any unset field stays null.
     */
    public static class BodyBean {
        /**
         * city :
         * country :
         * privilege :
         * province :
         * sex :
         * uionid :
         * userId :
         * wxDevice :
         * wxHeadImg :
         * wxOpenId :
         * wxUserName :
         */

        private String city;
        /**
         * All eleven profile values are kept as Strings, sex included, with no parsing or
         * validation.
         */
        private String country;
        private String privilege;
        private String province;
        private String sex;
        /**
         * Spelled uionid, the same as its key in the sample above.
         */
        private String uionid;
        private String userId;
        private String wxDevice;
        private String wxHeadImg;
        private String wxOpenId;
        private String wxUserName;

        public String getCity() {
            return city;
        }

        public String getCountry() {
            return country;
        }

        public String getPrivilege() {
            return privilege;
        }

        public String getProvince() {
            return province;
        }

        public String getSex() {
            return sex;
        }

        public String getUionid() {
            return uionid;
        }

        public String getUserId() {
            return userId;
        }

        public String getWxDevice() {
            return wxDevice;
        }

        public String getWxHeadImg() {
            return wxHeadImg;
        }

        public String getWxOpenId() {
            return wxOpenId;
        }

        public String getWxUserName() {
            return wxUserName;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public void setCountry(String country) {
            this.country = country;
        }

        public void setPrivilege(String privilege) {
            this.privilege = privilege;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public void setUionid(String uionid) {
            this.uionid = uionid;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setWxDevice(String wxDevice) {
            this.wxDevice = wxDevice;
        }

        public void setWxHeadImg(String wxHeadImg) {
            this.wxHeadImg = wxHeadImg;
        }

        public void setWxOpenId(String wxOpenId) {
            this.wxOpenId = wxOpenId;
        }

        public void setWxUserName(String wxUserName) {
            this.wxUserName = wxUserName;
        }
    }

    public static class OauthBean {
        /**
         * userId :
         */

        private String userId;

        /**
         * This is the only constructor, so every OauthBean gets its userId at creation, though
         * setUserId can replace it later.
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
}
