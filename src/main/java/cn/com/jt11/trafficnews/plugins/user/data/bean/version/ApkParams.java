/*
 * Combines a sign string, an OauthBean carrying a user id, and a BodyBean wrapping one AppInfoBean
 * that describes an app by version, type, package and platform code. The outer constructor takes
 * sign, oauth and body in that order, and the six-argument AppInfoBean constructor is the only way
 * to create an AppInfoBean.
 */
package cn.com.jt11.trafficnews.plugins.user.data.bean.version;

public class ApkParams {

    private OauthBean oauth;
    private BodyBean  body;
    private String    sign;

    public ApkParams(String sign, OauthBean oauth, BodyBean body) {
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
     * Has only the implicit no-argument constructor, so appInfo stays null until setAppInfo is
     * called.
     */
    public static class BodyBean {

        private AppInfoBean appInfo;

        public AppInfoBean getAppInfo() {
            return appInfo;
        }

        public void setAppInfo(AppInfoBean appInfo) {
            this.appInfo = appInfo;
        }

        public static class AppInfoBean {

            /**
             * versionCode is a String here, while ApkBean.AppInfoBean holds it as an int. A value
             * such as 12 therefore goes out as the text "12", and code that compares it with a
             * response must convert one side.
             */
            private String versionCode; //app的版本号
            private String versionName; //版本名称
            private String appType; //平台类型
            private String platformType; //终端类型
            private String packageName; //包名
            private String repluginCode; //平台代码

            /**
             * All six values are Strings taken by position, in the order versionCode, versionName,
             * appType, platformType, packageName, repluginCode. Because the types all match,
             * swapping two arguments still compiles and quietly puts a value in the wrong field.
             */
            public AppInfoBean(String versionCode, String versionName, String appType, String platformType, String packageName, String repluginCode) {
                this.versionCode = versionCode;
                this.versionName = versionName;
                this.appType = appType;
                this.platformType = platformType;
                this.packageName = packageName;
                this.repluginCode = repluginCode;
            }

            public String getAppType() {
                return appType;
            }

            public String getPackageName() {
                return packageName;
            }

            public String getPlatformType() {
                return platformType;
            }

            public String getRepluginCode() {
                return repluginCode;
            }

            public String getVersionCode() {
                return versionCode;
            }

            public String getVersionName() {
                return versionName;
            }

            public void setAppType(String appType) {
                this.appType = appType;
            }

            public void setPackageName(String packageName) {
                this.packageName = packageName;
            }

            public void setPlatformType(String platformType) {
                this.platformType = platformType;
            }

            public void setRepluginCode(String repluginCode) {
                this.repluginCode = repluginCode;
            }

            public void setVersionCode(String versionCode) {
                this.versionCode = versionCode;
            }

            public void setVersionName(String versionName) {
                this.versionName = versionName;
            }
        }
    }

    /**
     * This is a separate type from the OauthBean classes in the verificationcodebean package; its
     * only constructor requires the user id.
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
}
