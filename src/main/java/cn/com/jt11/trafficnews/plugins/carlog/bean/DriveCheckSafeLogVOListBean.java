/*
 * Describes one safety check entry: its ids, a danger type code and name, a qualified flag, a list
 * of image strings and a list of sub entries of the nested type. Only the image list getter adds
 * behavior, turning a missing list into an empty one.
 */
package cn.com.jt11.trafficnews.plugins.carlog.bean;

import java.util.ArrayList;
import java.util.List;

public class DriveCheckSafeLogVOListBean {

    private String carLogId;
    private String dangerType;
    private String dangerTypeName;
    private String id;
    /**
     * Reads as 0 when never set, and no range is enforced.
     */
    private int isQualified;
    private String priority;
    private List<String> driveCheckSafeImgList;
    private List<DriveCheckSafeSubLogVOListBean> driveCheckSafeSubLogVOList;

    public String getCarLogId() {
        return carLogId;
    }

    public String getDangerType() {
        return dangerType;
    }

    public String getDangerTypeName() {
        return dangerTypeName;
    }

    /**
     * Replaces a null list with a new ArrayList and stores it, so later calls return that same
     * list and items added to it stay in this bean. After setDriveCheckSafeImgList(null), the next
     * call builds a fresh empty list.
     */
    public List<String> getDriveCheckSafeImgList() {
        if (driveCheckSafeImgList == null) {
            driveCheckSafeImgList = new ArrayList<>();
        }
        return driveCheckSafeImgList;
    }

    /**
     * There is no defaulting here, so this may return null.
     */
    public List<DriveCheckSafeSubLogVOListBean> getDriveCheckSafeSubLogVOList() {
        return driveCheckSafeSubLogVOList;
    }

    public String getId() {
        return id;
    }

    public int getIsQualified() {
        return isQualified;
    }

    public void setCarLogId(String carLogId) {
        this.carLogId = carLogId;
    }

    public void setDangerType(String dangerType) {
        this.dangerType = dangerType;
    }

    public void setDangerTypeName(String dangerTypeName) {
        this.dangerTypeName = dangerTypeName;
    }

    public void setDriveCheckSafeImgList(List<String> driveCheckSafeImgList) {
        this.driveCheckSafeImgList = driveCheckSafeImgList;
    }

    public void setDriveCheckSafeSubLogVOList(List<DriveCheckSafeSubLogVOListBean> driveCheckSafeSubLogVOList) {
        this.driveCheckSafeSubLogVOList = driveCheckSafeSubLogVOList;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsQualified(int isQualified) {
        this.isQualified = isQualified;
    }

    /**
     * A sub entry holding only a danger type code, its name and a qualified flag, with no ids or
     * images.
     */
    public static class DriveCheckSafeSubLogVOListBean {

        private String dangerType;
        private String dangerTypeName;
        private int isQualified;
        private String priority;

        public String getDangerType() {
            return dangerType;
        }

        public String getDangerTypeName() {
            return dangerTypeName;
        }

        public int getIsQualified() {
            return isQualified;
        }

        public void setDangerType(String dangerType) {
            this.dangerType = dangerType;
        }

        public void setDangerTypeName(String dangerTypeName) {
            this.dangerTypeName = dangerTypeName;
        }

        public void setIsQualified(int isQualified) {
            this.isQualified = isQualified;
        }
    }
}
