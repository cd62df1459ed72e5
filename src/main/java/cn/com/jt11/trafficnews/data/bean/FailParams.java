/*
 * Assembles a request payload in three parts: a sign string, an OauthBean carrying a userId, and a
 * BodyBean. The BodyBean has thirteen String fields describing a plugin's name, package, version,
 * create time, install result, path and file size, plus the app's package and version and the
 * device model and OS version. The outer class and OauthBean take all their values through
 * constructors, while BodyBean starts empty and is filled through setters. Every body value,
 * including numeric ones such as version code and file size, is a String, so numbers must be
 * converted before they are set.
 */
package cn.com.jt11.trafficnews.data.bean;

public class FailParams {

    /**
     * sign : string
     * oauth : {"userId":"string"}
     * body : {"pluginName":"string","pluginPackageName":"string","pluginVersionCode":"string","pluginVersionName":"string","pluginCreateTime":"string","pluginInstallResult":"string","pluginPath":"string","pluginFileSize":"string","appPackageName":"string","appVersionCode":"string","appVersionName":"string","mobileModel":"string","mobileOsVersion":"string"}
     */

    private String sign;
    /**
     * Declaring the three-argument constructor below removes Java's implicit no-argument one, so
     * any code building FailParams must supply sign, oauth and body together.
     */
    private OauthBean oauth;
    private BodyBean body;

    /**
     * Stores the three references unchanged and checks none of them, so a null oauth or body stays
     * null until replaced through a setter.
     */
    public FailParams(String sign, OauthBean oauth, BodyBean body) {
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
     * Its single-argument constructor likewise removes the implicit no-argument one, so a userId
     * has to be given when the object is created.
     */
    public static class OauthBean {
        /**
         * userId : string
         */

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
     * No constructor is declared, so Java supplies a no-argument one and all thirteen fields start
     * null until their setters run.
     */
    public static class BodyBean {
        /**
         * pluginName : string
         * pluginPackageName : string
         * pluginVersionCode : string
         * pluginVersionName : string
         * pluginCreateTime : string
         * pluginInstallResult : string
         * pluginPath : string
         * pluginFileSize : string
         * appPackageName : string
         * appVersionCode : string
         * appVersionName : string
         * mobileModel : string
         * mobileOsVersion : string
         */

        private String pluginName;
        private String pluginPackageName;
        /**
         * Kept as a String even though ApkPlugin holds its version code as an int. Copying across
         * needs a conversion, for example 12 becomes "12" through String.valueOf.
         */
        private String pluginVersionCode;
        private String pluginVersionName;
        /**
         * Free text; no date or time format is enforced by this class.
         */
        private String pluginCreateTime;
        /**
         * Free text as well; nothing here limits it to particular result values.
         */
        private String pluginInstallResult;
        private String pluginPath;
        /**
         * ApkPlugin keeps the file size as a long, so it must be turned into text here; a size of
         * 1048576 becomes "1048576".
         */
        private String pluginFileSize;
        private String appPackageName;
        private String appVersionCode;
        private String appVersionName;
        /**
         * Device fields are plain Strings supplied by the caller; this class does not read them
         * from the system itself.
         */
        private String mobileModel;
        private String mobileOsVersion;

        public String getAppPackageName() {
            return appPackageName;
        }

        public String getAppVersionCode() {
            return appVersionCode;
        }

        public String getAppVersionName() {
            return appVersionName;
        }

        public String getMobileModel() {
            return mobileModel;
        }

        public String getMobileOsVersion() {
            return mobileOsVersion;
        }

        public String getPluginCreateTime() {
            return pluginCreateTime;
        }

        public String getPluginFileSize() {
            return pluginFileSize;
        }

        public String getPluginInstallResult() {
            return pluginInstallResult;
        }

        public String getPluginName() {
            return pluginName;
        }

        public String getPluginPackageName() {
            return pluginPackageName;
        }

        public String getPluginPath() {
            return pluginPath;
        }

        public String getPluginVersionCode() {
            return pluginVersionCode;
        }

        public String getPluginVersionName() {
            return pluginVersionName;
        }

        public void setAppPackageName(String appPackageName) {
            this.appPackageName = appPackageName;
        }

        public void setAppVersionCode(String appVersionCode) {
            this.appVersionCode = appVersionCode;
        }

        public void setAppVersionName(String appVersionName) {
            this.appVersionName = appVersionName;
        }

        public void setMobileModel(String mobileModel) {
            this.mobileModel = mobileModel;
        }

        public void setMobileOsVersion(String mobileOsVersion) {
            this.mobileOsVersion = mobileOsVersion;
        }

        public void setPluginCreateTime(String pluginCreateTime) {
            this.pluginCreateTime = pluginCreateTime;
        }

        public void setPluginFileSize(String pluginFileSize) {
            this.pluginFileSize = pluginFileSize;
        }

        public void setPluginInstallResult(String pluginInstallResult) {
            this.pluginInstallResult = pluginInstallResult;
        }

        public void setPluginName(String pluginName) {
            this.pluginName = pluginName;
        }

        public void setPluginPackageName(String pluginPackageName) {
            this.pluginPackageName = pluginPackageName;
        }

        public void setPluginPath(String pluginPath) {
            this.pluginPath = pluginPath;
        }

        public void setPluginVersionCode(String pluginVersionCode) {
            this.pluginVersionCode = pluginVersionCode;
        }

        public void setPluginVersionName(String pluginVersionName) {
            this.pluginVersionName = pluginVersionName;
        }
    }
}
