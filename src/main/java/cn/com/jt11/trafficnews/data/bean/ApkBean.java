/*
 * Nested holders for an update response: a result code and description, plus data carrying one app
 * record and a list of plugin records. Every field is a plain property with a getter and setter,
 * and nothing is validated or converted. Several values are Strings here, such as file size and
 * repluginCode, while Apk keeps them as long and int, so copying into Apk needs parsing.
 * upgradeMode is an int for the app record but a String for plugins. toString on the outer classes
 * chains into the nested ones.
 */
package cn.com.jt11.trafficnews.data.bean;

import java.util.List;

public class ApkBean {

    /**
     * Kept as a String; nothing here compares or parses it, so callers decide which codes mean
     * success.
     */
    private String resultCode;
    private String resultDesc;
    /**
     * Null until set, so getData can return null.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getResultDesc() {
        return resultDesc;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public void setResultDesc(String resultDesc) {
        this.resultDesc = resultDesc;
    }

    @Override
    public String toString() {
        // Prints data through DataBean.toString, which prints appInfo in Object's default form
        // because AppInfoBean has no toString of its own.
        return "ApkBean{" +
                "resultCode='" + resultCode + '\'' +
                ", resultDesc='" + resultDesc + '\'' +
                ", data=" + data +
                '}';
    }

    public static class DataBean {

        private AppInfoBean appInfo;
        /**
         * May be null until set; nothing here creates the list.
         */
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

        @Override
        public String toString() {
            return "DataBean{" +
                    "appInfo=" + appInfo +
                    ", pluginInfos=" + pluginInfos +
                    '}';
        }

        /**
         * The host app's update record; versionCode is an int that can be compared directly, while
         * fileSize and repluginCode stay text.
         */
        public static class AppInfoBean {

            private String id;
            private String versionName;
            private int versionCode;
            private String fileSize;
            private String appType;
            private String packageName;
            private String upgradeContent;
            /**
             * An int here, unlike the String upgradeMode in PluginInfosBean.
             */
            private int upgradeMode;
            private String downloadUrl;
            private String repluginCode;

            public String getAppType() {
                return appType;
            }

            public String getDownloadUrl() {
                return downloadUrl;
            }

            public String getFileSize() {
                return fileSize;
            }

            public String getId() {
                return id;
            }

            public String getPackageName() {
                return packageName;
            }

            public String getRepluginCode() {
                return repluginCode;
            }

            public String getUpgradeContent() {
                return upgradeContent;
            }

            public int getUpgradeMode() {
                return upgradeMode;
            }

            public int getVersionCode() {
                return versionCode;
            }

            public String getVersionName() {
                return versionName;
            }

            public void setAppType(String appType) {
                this.appType = appType;
            }

            public void setDownloadUrl(String downloadUrl) {
                this.downloadUrl = downloadUrl;
            }

            public void setFileSize(String fileSize) {
                this.fileSize = fileSize;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setPackageName(String packageName) {
                this.packageName = packageName;
            }

            public void setRepluginCode(String repluginCode) {
                this.repluginCode = repluginCode;
            }

            public void setUpgradeContent(String upgradeContent) {
                this.upgradeContent = upgradeContent;
            }

            public void setUpgradeMode(int upgradeMode) {
                this.upgradeMode = upgradeMode;
            }

            public void setVersionCode(int versionCode) {
                this.versionCode = versionCode;
            }

            public void setVersionName(String versionName) {
                this.versionName = versionName;
            }
        }

        /**
         * One entry per plugin, with versionCode as an int and upgradeMode as a String.
         */
        public static class PluginInfosBean {

            private int versionCode;
            private String versionName;
            private String upgradeContent;
            private String fileSize;
            private String packageName;
            private String upgradeMode;
            private String downloadUrl;
            private String pluginName;
            /**
             * The plugin file's checksum text; Apk holds the matching value in mFileMD5.
             */
            private String fileMdFive;
            private String pluginType;

            public String getDownloadUrl() {
                return downloadUrl;
            }

            public String getFileMdFive() {
                return fileMdFive;
            }

            public String getFileSize() {
                return fileSize;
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

            public String getUpgradeContent() {
                return upgradeContent;
            }

            public String getUpgradeMode() {
                return upgradeMode;
            }

            public int getVersionCode() {
                return versionCode;
            }

            public String getVersionName() {
                return versionName;
            }

            public void setDownloadUrl(String downloadUrl) {
                this.downloadUrl = downloadUrl;
            }

            public void setFileMdFive(String fileMdFive) {
                this.fileMdFive = fileMdFive;
            }

            public void setFileSize(String fileSize) {
                this.fileSize = fileSize;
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

            public void setUpgradeContent(String upgradeContent) {
                this.upgradeContent = upgradeContent;
            }

            public void setUpgradeMode(String upgradeMode) {
                this.upgradeMode = upgradeMode;
            }

            public void setVersionCode(int versionCode) {
                this.versionCode = versionCode;
            }

            public void setVersionName(String versionName) {
                this.versionName = versionName;
            }

            @Override
            public String toString() {
                // Quotes every value, including the int versionCode, and prints unset fields as
                // the text null.
                return "PluginInfosBean{" +
                        "versionCode='" + versionCode + '\'' +
                        ", versionName='" + versionName + '\'' +
                        ", downloadUrl='" + downloadUrl + '\'' +
                        ", pluginName='" + pluginName + '\'' +
                        ", upgradeContent='" + upgradeContent + '\'' +
                        ", fileSize='" + fileSize + '\'' +
                        ", packageName='" + packageName + '\'' +
                        ", upgradeMode='" + upgradeMode + '\'' +
                        ", fileMdFive='" + fileMdFive + '\'' +
                        ", pluginType='" + pluginType + '\'' +
                        '}';
            }
        }
    }
}
