/*
 * Carries the details of one application version and lets it cross Android component boundaries as
 * a Parcelable: version code and name, download URL, upgrade text, upgrade mode, file size, MD5
 * string, package name and an id. writeToParcel and the Parcel constructor form a pair, and the
 * constructor reads the fields back in exactly the order they were written. CREATOR hands the
 * Parcel constructor to the framework. The no-argument constructor plus setters is the other way
 * to fill an instance.
 */
package cn.com.jt11.trafficnews.plugins.user.data.bean.download;

import android.os.Parcel;
import android.os.Parcelable;

public class Apk implements Parcelable {

    private int mAppVersionCode;
    private String mAppVersionName;
    private String mAppDownloadUrl;
    private String mAppUpgradeContent;
    private int mAppUpgradeMode;
    private int mRepluginCode;
    private long mAppFileSize;
    private String mFileMD5;
    private String _id;
    private String mPackageName;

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

    public void setAppDownloadUrl(String mAppDownloadUrl) {
        this.mAppDownloadUrl = mAppDownloadUrl;
    }

    public void setAppFileSize(long mAppFileSize) {
        this.mAppFileSize = mAppFileSize;
    }

    public void setAppUpgradeContent(String mAppUpgradeContent) {
        this.mAppUpgradeContent = mAppUpgradeContent;
    }

    public void setAppUpgradeMode(int mAppUpgradeMode) {
        this.mAppUpgradeMode = mAppUpgradeMode;
    }

    public void setAppVersionCode(int mAppVersionCode) {
        this.mAppVersionCode = mAppVersionCode;
    }

    public void setAppVersionName(String mAppVersionName) {
        this.mAppVersionName = mAppVersionName;
    }

    public void setFileMD5(String mFileMD5) {
        this.mFileMD5 = mFileMD5;
    }

    public void setPackageName(String mPackageName) {
        this.mPackageName = mPackageName;
    }

    public void setRepluginCode(int mRepluginCode) {
        this.mRepluginCode = mRepluginCode;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes ten values in a fixed order: _id, version code, version name, download URL, upgrade
     * content, file size, package name, upgrade mode, replugin code, MD5. Adding, removing or
     * reordering a write without the same change in Apk(Parcel) shifts every later read, so fields
     * would get the wrong values or a type mismatch.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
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

    /**
     * Reads back in the same order writeToParcel used; a String written as null comes back as
     * null.
     */
    protected Apk(Parcel in) {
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
     * Required by the Parcelable contract. createFromParcel delegates to the protected
     * constructor, and newArray returns an array of nulls of the requested size.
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
