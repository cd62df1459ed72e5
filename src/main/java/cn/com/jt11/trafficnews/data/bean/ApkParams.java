/*
 * Request payload assembled through constructors: a sign string, an oauth part holding a user id,
 * and a body describing the installed app and its plugins. The nested AppInfoBean and
 * PluginInfosBean take every value as a String, so version codes are sent as text rather than the
 * int used in ApkBean's records. BodyBean has no value-taking constructor, so its app record and
 * plugin list stay null until the setters are called. ApkParams, AppInfoBean, PluginInfosBean and
 * OauthBean have no no-argument constructors.
 */
package cn.com.jt11.trafficnews.data.bean;

import java.util.List;

public class ApkParams {

    private BodyBean body;
    private String sign;
    private OauthBean oauth;

    /**
     * Parameters come in the order sign, oauth, body, which differs from the field order above.
     */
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
     * Both fields are null until set; setPluginInfos stores the caller's list reference as given.
     */
    public static class BodyBean {

        private AppInfoBean appInfo;
        private List<PluginInfosBean> pluginInfos;

        public AppInfoBean getAppInfo() {
            return appInfo;
        }

        public List<PluginInfosBean> getPluginInfos() {
            return pluginInfos;
        }

        public void setAppInfo(AppInfoBean appInfo) {
            this.appInfo = appInfo;
        }

        public void setPluginInfos(List<PluginInfosBean> pluginInfos) {
            this.pluginInfos = pluginInfos;
        }

        public static class AppInfoBean {

            private String versionName;
            /**
             * Only the request side carries platformType; ApkBean's app record has no such field.
             */
            private String platformType;
            private String appType;
            private String versionCode;
            private String packageName;
            private String repluginCode;

            /**
             * All six arguments are positional Strings in the order versionCode, versionName,
             * appType, platformType, packageName, repluginCode. Swapping two of them, such as
             * versionCode and versionName, still compiles.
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

        public static class PluginInfosBean {

            private String versionCode;
            private String versionName;
            private String pluginName;
            private String packageName;
            private String pluginType;

            /**
             * Positional Strings in the order versionCode, versionName, pluginName, packageName,
             * pluginType.
             */
            public PluginInfosBean(String versionCode, String versionName,  String pluginName,String packageName,String pluginType) {
                this.versionCode = versionCode;
                this.versionName = versionName;
                this.pluginName = pluginName;
                this.packageName = packageName;
                this.pluginType = pluginType;
            }

            public String getPackageName() {
                return packageName;
            }

            public String getPluginName() {
                return pluginName;
            }

            public String getPluginType() {
                return pluginType;
            }

            public String getVersionCode() {
                return versionCode;
            }

            public String getVersionName() {
                return versionName;
            }

            public void setPackageName(String packageName) {
                this.packageName = packageName;
            }

            public void setPluginName(String pluginName) {
                this.pluginName = pluginName;
            }

            public void setPluginType(String pluginType) {
                this.pluginType = pluginType;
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
     * Holds only the user id for the oauth part of the request.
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
