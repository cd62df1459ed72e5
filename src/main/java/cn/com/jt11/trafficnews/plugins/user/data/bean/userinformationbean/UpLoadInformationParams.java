/*
 * Packs three parts into one object: a sign string, an OauthBean that carries only a user id, and
 * a BodyBean of profile strings. The outer constructor takes all three at once and stores them
 * without checks, while BodyBean is filled field by field through its setters after a no-argument
 * construction. The setters on any part replace that value in place, so one instance can be edited
 * between uses.
 */
package cn.com.jt11.trafficnews.plugins.user.data.bean.userinformationbean;

public class UpLoadInformationParams {

    private String sign;
    private OauthBean oauth;
    private BodyBean body;


    /**
     * Stores each argument as given; passing null for oauth or body leaves that part null, and
     * getOauth or getBody then return null.
     */
    public UpLoadInformationParams(String sign, OauthBean oauth, BodyBean body) {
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

        /**
         * The only constructor, so an OauthBean cannot be made without passing a user id, though
         * null is accepted.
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
     * Has only the implicit no-argument constructor, so every field starts as null and stays so
     * until its setter runs. All eleven fields are Strings, so values such as birthday and sex
     * keep whatever text the caller sets, with no parsing or format check.
     */
    public static class BodyBean {

        private String address;
        private String areaNo;
        private String birthday;
        private String county;
        private String enterpriseId;
        private String headImg;
        private String id;
        private String nickName;
        private String photo;
        private String sex;
        private String userDesc;

        public String getAddress() {
            return address;
        }

        public String getAreaNo() {
            return areaNo;
        }

        public String getBirthday() {
            return birthday;
        }

        public String getCounty() {
            return county;
        }

        public String getEnterpriseId() {
            return enterpriseId;
        }

        public String getHeadImg() {
            return headImg;
        }

        public String getId() {
            return id;
        }

        public String getNickName() {
            return nickName;
        }

        public String getPhoto() {
            return photo;
        }

        public String getSex() {
            return sex;
        }

        public String getUserDesc() {
            return userDesc;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setAreaNo(String areaNo) {
            this.areaNo = areaNo;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public void setCounty(String county) {
            this.county = county;
        }

        public void setEnterpriseId(String enterpriseId) {
            this.enterpriseId = enterpriseId;
        }

        public void setHeadImg(String headImg) {
            this.headImg = headImg;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public void setUserDesc(String userDesc) {
            this.userDesc = userDesc;
        }
    }
}
