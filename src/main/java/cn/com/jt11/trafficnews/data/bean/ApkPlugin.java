/*
 * Holds the metadata of one downloadable plugin package and moves it between Android components as
 * a Parcelable. The metadata covers version, download location, size, checksum string, package
 * name, upgrade mode, install order and type. writeToParcel writes the twelve fields in a fixed
 * order, and the protected Parcel constructor, reached through CREATOR, reads them back in that
 * same order, so the two lists must always be edited together. Outside parcelling, an instance is
 * built with the no-argument constructor and filled through setters. The getters and setters with
 * an App prefix read and write the plugin-prefixed fields.
 */
package cn.com.jt11.trafficnews.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ApkPlugin implements Parcelable {

    /**
     * Travels as the first string in the parcel; set_id is the only public way to change it.
     */
    private String _id;
    private int mPluginVersionCode;
    private String mPluginVersionName;
    private String mPluginDownloadUrl;
    private String mPluginName;
    private String mPluginUpgradeContent;
    /**
     * Kept as a long and written with writeLong, so values above 2147483647 survive a round trip;
     * narrowing either side to int would misalign every later read.
     */
    private long mPluginFileSize;
    private String mPackageName;
    private int mPluginUpgradeMode;
    private String mFileMD5;
    private int mPluginInstallOrder;
    private int mPluginType;

    /**
     * Strings start null and numbers start 0 until the matching setter runs.
     */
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

    public int getPluginInstallOrder() {
        return mPluginInstallOrder;
    }

    public String getPluginName() {
        return mPluginName;
    }

    public int getPluginType() {
        return mPluginType;
    }

    public void setAppDownloadUrl(String appDownloadUrl) {
        this.mPluginDownloadUrl = appDownloadUrl;
    }

    public void setAppFileSize(long appFileSize) {
        this.mPluginFileSize = appFileSize;
    }

    public void setAppUpgradeContent(String appUpgradeContent) {
        this.mPluginUpgradeContent = appUpgradeContent;
    }

    public void setAppUpgradeMode(int appUpgradeMode) {
        this.mPluginUpgradeMode = appUpgradeMode;
    }

    public void setAppVersionCode(int appVersionCode) {
        this.mPluginVersionCode = appVersionCode;
    }

    public void setAppVersionName(String appVersionName) {
        this.mPluginVersionName = appVersionName;
    }

    public void setFileMD5(String fileMD5) {
        this.mFileMD5 = fileMD5;
    }

    public void setPackageName(String packageName) {
        this.mPackageName = packageName;
    }

    public void setPluginInstallOrder(int pluginInstallOrder) {
        this.mPluginInstallOrder = pluginInstallOrder;
    }

    public void setPluginName(String pluginName) {
        this.mPluginName = pluginName;
    }

    public void setPluginType(int pluginType) {
        this.mPluginType = pluginType;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    /**
     * Android unparcels by finding this public static CREATOR field. createFromParcel hands the
     * Parcel to the protected constructor, and newArray only allocates an empty array of the
     * requested size.
     */
    public static final Creator<ApkPlugin> CREATOR = new Creator<ApkPlugin>() {
        @Override
        public ApkPlugin createFromParcel(Parcel in) {
            return new ApkPlugin(in);
        }

        @Override
        public ApkPlugin[] newArray(int size) {
            return new ApkPlugin[size];
        }
    };

    /**
     * Returns 0 because no field is a file descriptor, so no special content flags apply.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * This sequence is the parcel layout: string, int, string, string, string, string, long,
     * string, int, string, int, int. flags is not consulted because only primitives and strings
     * are written.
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
     * Must read in exactly the order and types that writeToParcel writes. A swapped or missing
     * read assigns values to the wrong fields, and a wrong type, such as readInt for the size,
     * leaves every later read misaligned.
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
}
