/*
 * Parcelable holder for app update details: version code and name, download address, upgrade text,
 * file size, package name, upgrade mode, a repluginCode and an MD5 string. writeToParcel and the
 * Parcel constructor move the ten fields in one fixed order. CREATOR lets Android rebuild
 * instances from a Parcel, for example when an Apk travels in an Intent or Bundle.
 */
package cn.com.jt11.trafficnews.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class Apk implements Parcelable {
    /**
     * Written to and read from the parcel and settable, but it has no getter.
     */
    private String _id;
    private int mAppVersionCode;
    private String mAppVersionName;
    private String mAppDownloadUrl;
    private String mAppUpgradeContent;
    private long mAppFileSize;
    private String mPackageName;
    private int mAppUpgradeMode;
    private int mRepluginCode;
    private String mFileMD5;

    public Apk() {
    }

    public String getAppDownloadUrl() {
        return mAppDownloadUrl;
    }

    public long getAppFileSize() {
        return mAppFileSize;
    }

    public String getAppUpgradeContent() {
        return mAppUpgradeContent;
    }

    public int getAppUpgradeMode() {
        return mAppUpgradeMode;
    }

    public int getAppVersionCode() {
        return mAppVersionCode;
    }

    public String getAppVersionName() {
        return mAppVersionName;
    }

    public String getFileMD5() {
        return mFileMD5;
    }

    public String getPackageName() {
        return mPackageName;
    }

    public int getRepluginCode() {
        return mRepluginCode;
    }

    public void setAppDownloadUrl(String appDownloadUrl) {
        mAppDownloadUrl = appDownloadUrl;
    }

    public void setAppFileSize(long appFileSize) {
        mAppFileSize = appFileSize;
    }

    public void setAppUpgradeContent(String appUpgradeContent) {
        mAppUpgradeContent = appUpgradeContent;
    }

    public void setAppUpgradeMode(int appUpgradeMode) {
        mAppUpgradeMode = appUpgradeMode;
    }

    public void setAppVersionCode(int appVersionCode) {
        mAppVersionCode = appVersionCode;
    }

    public void setAppVersionName(String appVersionName) {
        mAppVersionName = appVersionName;
    }

    public void setFileMD5(String fileMD5) {
        mFileMD5 = fileMD5;
    }

    public void setPackageName(String packageName) {
        mPackageName = packageName;
    }

    public void setRepluginCode(int repluginCode) {
        mRepluginCode = repluginCode;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    @Override
    public int describeContents() {
        // 0 declares that the contents hold no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A parcel carries no field names, so the order and types here must match the Parcel
        // constructor exactly. Adding, removing or reordering a field on only one side shifts
        // every later read.
        dest.writeString(this._id);
        dest.writeInt(this.mAppVersionCode);
        dest.writeString(this.mAppVersionName);
        dest.writeString(this.mAppDownloadUrl);
        dest.writeString(this.mAppUpgradeContent);
        dest.writeLong(this.mAppFileSize);
        dest.writeString(this.mPackageName);
        dest.writeInt(this.mAppUpgradeMode);
        dest.writeInt(this.mRepluginCode);
        dest.writeString(this.mFileMD5);
    }

    protected Apk(Parcel in) {
        // Reads in the same order writeToParcel writes: id, version code, version name, download
        // URL, upgrade content, file size as a long, package name, upgrade mode, repluginCode,
        // then MD5.
        this._id = in.readString();
        this.mAppVersionCode = in.readInt();
        this.mAppVersionName = in.readString();
        this.mAppDownloadUrl = in.readString();
        this.mAppUpgradeContent = in.readString();
        this.mAppFileSize = in.readLong();
        this.mPackageName = in.readString();
        this.mAppUpgradeMode = in.readInt();
        this.mRepluginCode = in.readInt();
        this.mFileMD5 = in.readString();
    }

    /**
     * The static field Parcelable requires; newArray only allocates an array of nulls of the given
     * size.
     */
    public static final Creator<Apk> CREATOR = new Creator<Apk>() {
        @Override
        public Apk createFromParcel(Parcel source) {
            return new Apk(source);
        }

        @Override
        public Apk[] newArray(int size) {
            return new Apk[size];
        }
    };
}
