/*
 * Builds a login request from an oauth part holding a user id, a body of device, location and
 * credential values, and a signature string. The oauth part and the signature go through the
 * constructor, while the body has only a no-argument constructor and is filled field by field with
 * setters. Every body value, including coordinates and screen sizes, is a string, so callers do
 * any number formatting first.
 */
package cn.com.jt11.trafficnews.plugins.login.data.bean.login;

public class LoginParams {

    private OauthBean oauth;
    private BodyBean body;
    private String sign;

    /**
     * Arguments come in the order oauth, body, sign, unlike CheckImgVerificationCodeParams, which
     * takes sign first.
     */
    public LoginParams(OauthBean oauth, BodyBean body, String sign) {
        this.oauth = oauth;
        this.body = body;
        this.sign = sign;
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
     * Has no explicit constructor, so each field starts as null until its setter is called.
     */
    public static class BodyBean {
        private String phoneNo;
        private String smsCode;
        private String imei;
        private String imsi;
        private String screenWidth;
        private String screenHeight;
        private String longitude;
        private String latitude;
        private String password;
        private String keyNumber;
        private String purpose;

        public String getImei() {
            return imei;
        }

        public String getImsi() {
            return imsi;
        }

        public String getKeyNumber() {
            return keyNumber;
        }

        public String getLatitude() {
            return latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public String getPassword() {
            return password;
        }

        public String getPhoneNo() {
            return phoneNo;
        }

        public String getPurpose() {
            return purpose;
        }

        public String getScreenHeight() {
            return screenHeight;
        }

        public String getScreenWidth() {
            return screenWidth;
        }

        public String getSmsCode() {
            return smsCode;
        }

        public void setImei(String imei) {
            this.imei = imei;
        }

        public void setImsi(String imsi) {
            this.imsi = imsi;
        }

        public void setKeyNumber(String keyNumber) {
            this.keyNumber = keyNumber;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public void setPassword(String password) {
            this.password = password;
        }

        public void setPhoneNo(String phoneNo) {
            this.phoneNo = phoneNo;
        }

        public void setPurpose(String purpose) {
            this.purpose = purpose;
        }

        public void setScreenHeight(String screenHeight) {
            this.screenHeight = screenHeight;
        }

        public void setScreenWidth(String screenWidth) {
            this.screenWidth = screenWidth;
        }

        public void setSmsCode(String smsCode) {
            this.smsCode = smsCode;
        }

        /**
         * Lists nine of the eleven fields, leaving out keyNumber and purpose, and writes the
         * password as it is. Values are unquoted and unset ones print as null: with phoneNo "138"
         * and smsCode "42" only, the text begins {phoneNo:138,smsCode:42, imei:null. The separator
         * after phoneNo has no space, while every later one is a comma and a space.
         */
        @Override
        public String toString() {
            return "{" +
                    "phoneNo:" + phoneNo + "," +
                    "smsCode:" + smsCode + ", " +
                    "imei:" + imei + ", " +
                    "imsi:" + imsi + ", " +
                    "screenWidth:" + screenWidth + ", " +
                    "screenHeight:" + screenHeight + ", " +
                    "longitude:" + longitude + ", " +
                    "latitude:" + latitude + ", " +
                    "password:" + password +
                    '}';
        }
    }
}
