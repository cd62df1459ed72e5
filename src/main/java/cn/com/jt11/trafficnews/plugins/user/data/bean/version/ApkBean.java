/*
 * Holds a response with a result code, a result description and a DataBean that pairs one
 * AppInfoBean with a list of PluginInfosBean entries. Each class stores values only through getter
 * and setter pairs, with no checks and no derived values, so null or 0 means the field was never
 * set. The toString overrides chain downward: ApkBean prints DataBean, and DataBean prints appInfo
 * and pluginInfos. A list prints each entry through PluginInfosBean.toString, but AppInfoBean has
 * no override of its own.
 */
package cn.com.jt11.trafficnews.plugins.user.data.bean.version;

import java.util.List;

public class ApkBean {

    private String    resultCode;
    private String    resultDesc;
    private DataBean  data;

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

    /**
     * Prints resultCode and resultDesc in single quotes and passes data to DataBean.toString,
     * printing null when data is unset.
     */
    @Override
    public String toString() {
        return "ApkBean{" +
                "resultCode='" + resultCode + '\'' +
                ", resultDesc='" + resultDesc + '\'' +
                ", data=" + data +
                '}';
    }

    public static class DataBean {
        //表示当前apk/插件文件列表的下载地址等信息

        @Override
        public String toString() {
            // appInfo has no toString override, so it prints in the default class-name-and-hash
            // form. pluginInfos prints through the list's own toString, which for the standard
            // List types is a bracketed, comma-separated run of PluginInfosBean.toString results;
            // either field prints as null when unset.
            return "DataBean{" +
                    "appInfo=" + appInfo +
                    ", pluginInfos=" + pluginInfos +
                    '}';
        }

        /**
         * Nothing here ties appInfo and pluginInfos together, so either can be null on its own.
         * getPluginInfos returns the stored list itself, so changes made through that list show up
         * in this object.
         */
        private AppInfoBean          appInfo; //app下载内容
        private List<PluginInfosBean>
                                     pluginInfos; //热插拨插件下载内容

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


        /**
         * Here versionCode and upgradeMode are ints, whereas PluginInfosBean stores upgradeMode as
         * a String and ApkParams sends versionCode as a String. Comparing these values across the
         * types therefore needs a conversion on one side.
         */
        public static class AppInfoBean {
            private String id; //当前app的ID
            private String appType; //平台类型
            private String repluginCode; //平台代码
            private int    versionCode; //版本号
            private String versionName; //版本名称
            /**
             * fileSize is kept as text rather than a number, so any size check must parse it first
             * and handle null or non-numeric values.
             */
            private String fileSize; //文件大小
            private String downloadUrl; //下载地址
            private String packageName; //包名
            /**
             * An unset upgradeMode reads as 0, which cannot be told apart from a 0 that was
             * actually set.
             */
            private int    upgradeMode; //升级方式
            private String upgradeContent; //升级内容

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
         * Describes one entry of the plugin list. Unlike AppInfoBean it has pluginName, pluginType
         * and fileMdFive but no id, appType or repluginCode, and its upgradeMode is a String
         * rather than an int.
         */
        public static class PluginInfosBean {
            private int    versionCode;//版本号
            private String versionName;//版本名称
            private String downloadUrl;//下载地址
            private String pluginName;//插件名称
            private String upgradeContent;//升级内容
            private String fileSize;//文件大小
            private String packageName;//包名
            private String upgradeMode;//升级方式
            /**
             * The value is only stored here; nothing in this class compares a downloaded file
             * against it.
             */
            private String fileMdFive;//文件MD5值
            private String pluginType;//插件类型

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
                // Every value is wrapped in single quotes, including the int versionCode, so a
                // versionCode of 3 prints as versionCode='3'. A null field prints as 'null', which
                // looks the same as the literal text null.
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
