/*
 * Holds the signed request envelope that AdSubmitRequest and TouristRegisterRequest turn into JSON
 * with Gson. It carries a sign string, an oauth object with the stored userId, and a body with
 * four device fields. The nested beans are static, so Gson can build them without an outer
 * instance.
 */
package cn.com.jt11.trafficnews.data.bean.tourist;

public class TouristParams {
    private String sign;
    private OauthBean oauth;
    private BodyBean body;

    public TouristParams(String sign, OauthBean oauth, BodyBean body) {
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

    public static class OauthBean{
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
     * Has no explicit constructor, so Gson creates it through the default one. Callers fill it by
     * converting a Map to JSON and back, which sets only the fields whose names match map keys and
     * leaves the rest null.
     */
    public static class BodyBean{
        private String deviceId;
        private String platformType;
        private String ratio;
        private String systemType;

        public String getDeviceId() {
            return deviceId;
        }

        public String getPlatformType() {
            return platformType;
        }

        public String getRatio() {
            return ratio;
        }

        public String getSystemType() {
            return systemType;
        }

        public void setDeviceId(String deviceId) {
            this.deviceId = deviceId;
        }

        public void setPlatformType(String platformType) {
            this.platformType = platformType;
        }

        public void setRatio(String ratio) {
            this.ratio = ratio;
        }

        public void setSystemType(String systemType) {
            this.systemType = systemType;
        }
    }
}
