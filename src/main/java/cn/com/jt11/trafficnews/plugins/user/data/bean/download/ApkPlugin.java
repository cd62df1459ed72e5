/*
 * Carries the details of one plugin upgrade and lets it cross component boundaries as a
 * Parcelable: name, package name, version code and name, type, upgrade mode, install order,
 * download URL, file size, upgrade text, MD5 string and an id. Several accessors keep the
 * App-prefixed names used by Apk while reading and writing the plugin fields, so the same method
 * names return these values on both classes. writeToParcel and the Parcel constructor must agree
 * on field order, and CREATOR exposes that constructor to the framework.
 */
package cn.com.jt11.trafficnews.plugins.user.data.bean.download;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Describe :升级的插件实体
 */
public class ApkPlugin implements Parcelable {

    private String mPluginName;
    private String mPackageName;
    private int mPluginVersionCode;
    private String mPluginVersionName;
    private int mPluginType;
    private int mPluginUpgradeMode;
    private int mPluginInstallOrder;
    private String mPluginDownloadUrl;
    private long mPluginFileSize;
    private String mPluginUpgradeContent;
    private String _id;
    private String mFileMD5;

    public ApkPlugin() {
    }

    public String getAppDownloadUrl() {
        return mPluginDownloadUrl;
    }

    public long getAppFileSize() {
        return mPluginFileSize;
    }

    public String getAppUpgradeContent() {
        return mPluginUpgradeContent;
    }

    public int getAppUpgradeMode() {
        return mPluginUpgradeMode;
    }

    public int getAppVersionCode() {
        return mPluginVersionCode;
    }

    public String getAppVersionName() {
        return mPluginVersionName;
    }

    public String getFileMD5() {
        return mFileMD5;
    }

    public String getPackageName() {
        return mPackageName;
    }

    /**
     * An int with no range check; it reads as 0 when never set.
     */
    public int getPluginInstallOrder() {
        return mPluginInstallOrder;
    }

    public String getPluginName() {
        return mPluginName;
    }

    public int getPluginType() {
        return mPluginType;
    }

    public void setAppDownloadUrl(String mPluginDownloadUrl) {
        this.mPluginDownloadUrl = mPluginDownloadUrl;
    }

    public void setAppFileSize(long mPluginFileSize) {
        this.mPluginFileSize = mPluginFileSize;
    }

    public void setAppUpgradeContent(String mPluginUpgradeContent) {
        this.mPluginUpgradeContent = mPluginUpgradeContent;
    }

    public void setAppUpgradeMode(int mPluginUpgradeMode) {
        this.mPluginUpgradeMode = mPluginUpgradeMode;
    }

    public void setAppVersionCode(int mPluginVersionCode) {
        this.mPluginVersionCode = mPluginVersionCode;
    }

    public void setAppVersionName(String mPluginVersionName) {
        this.mPluginVersionName = mPluginVersionName;
    }

    public void setFileMD5(String mFileMD5) {
        this.mFileMD5 = mFileMD5;
    }

    public void setPackageName(String mPackageName) {
        this.mPackageName = mPackageName;
    }

    public void setPluginInstallOrder(int mPluginInstallOrder) {
        this.mPluginInstallOrder = mPluginInstallOrder;
    }

    public void setPluginName(String mPluginName) {
        this.mPluginName = mPluginName;
    }

    public void setPluginType(int mPluginType) {
        this.mPluginType = mPluginType;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes twelve values in an order that differs from Apk's: _id, version code, version name,
     * download URL, plugin name, upgrade content, file size, package name, upgrade mode, MD5,
     * install order, type. Any change here needs the same change at the same position in
     * ApkPlugin(Parcel), or every later read is misaligned.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this._id);
        dest.writeInt(this.mPluginVersionCode);
        dest.writeString(this.mPluginVersionName);
        dest.writeString(this.mPluginDownloadUrl);
        dest.writeString(this.mPluginName);
        dest.writeString(this.mPluginUpgradeContent);
        dest.writeLong(this.mPluginFileSize);
        dest.writeString(this.mPackageName);
        dest.writeInt(this.mPluginUpgradeMode);
        dest.writeString(this.mFileMD5);
        dest.writeInt(this.mPluginInstallOrder);
        dest.writeInt(this.mPluginType);
    }

    /**
     * Mirrors writeToParcel read for read. Because the two classes use different parcel layouts, a
     * Parcel written by Apk cannot be read back as an ApkPlugin.
     */
    protected ApkPlugin(Parcel in) {
        this._id = in.readString();
        this.mPluginVersionCode = in.readInt();
        this.mPluginVersionName = in.readString();
        this.mPluginDownloadUrl = in.readString();
        this.mPluginName = in.readString();
        this.mPluginUpgradeContent = in.readString();
        this.mPluginFileSize = in.readLong();
        this.mPackageName = in.readString();
        this.mPluginUpgradeMode = in.readInt();
        this.mFileMD5 = in.readString();
        this.mPluginInstallOrder = in.readInt();
        this.mPluginType = in.readInt();
    }

    public static final Creator<ApkPlugin> CREATOR = new Creator<ApkPlugin>() {
        @Override
        public ApkPlugin createFromParcel(Parcel source) {
            return new ApkPlugin(source);
        }

        @Override
        public ApkPlugin[] newArray(int size) {
            return new ApkPlugin[size];
        }
    };
}
