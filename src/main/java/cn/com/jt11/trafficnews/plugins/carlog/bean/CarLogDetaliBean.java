/*
 * Holds one detailed car-log response as plain data: a result code and description wrapped around
 * a DataBean payload, which carries the log's text fields and four lists of nested row beans. No
 * method computes or checks anything. Each getter returns the stored reference, and each setter
 * replaces it, so whatever fills the object decides every value, including null. The outer class,
 * DataBean and all four nested row classes implement Serializable, so a filled instance can be
 * written as one object tree. For that to work, the List objects placed in it must themselves be
 * serializable implementations.
 */
package cn.com.jt11.trafficnews.plugins.carlog.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Outer envelope of the response. resultCode and resultDesc report the outcome, and data carries
 * the payload. data stays null until setData is called, so code that reads a freshly built or
 * partly filled instance must check it before dereferencing.
 */
public class CarLogDetaliBean implements Serializable{

    private DataBean data;
    /**
     * The result code is kept as a String, so callers compare it as text. This class gives no
     * meaning to any particular code value and does not check it against resultDesc.
     */
    private String resultCode;
    private String resultDesc;

    /**
     * Returns the payload object itself rather than a copy, so changes made through the returned
     * DataBean are visible to every holder of this envelope.
     */
    public DataBean getData() {
        return data;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getResultDesc() {
        return resultDesc;
    }

    /**
     * Replaces the payload reference outright. Passing null clears it, and no field of the old
     * payload is merged into the new one.
     */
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
     * Payload of the detail response. Every scalar field is a String, including the ones named for
     * mileage, weight, capacity, quality and times. Any arithmetic, comparison or date handling
     * therefore has to parse the text first and cope with null or malformed values, because
     * nothing here converts or validates them.
     */
    public static class DataBean implements Serializable{

        /**
         * Identifier kept as opaque text. No method here reads it, and it plays no part in
         * equality, since the class does not override equals or hashCode.
         */
        private String id;
        private String template;
        private String driverUserName;
        private String driverCertificateNumber;
        private String carHeadUrl;
        /**
         * The end-check and start-check judgements are free text. The class sets no allowed set of
         * values and does not tie either one to the qualified flags in
         * DriveCheckSafeDetailsVOListBean.
         */
        private String endCheckJudge;
        private String escortCertificateNumber;
        private String carType;
        private String approvedQuality;
        private String licensePlateNumber;
        private String trailerPlateNumber;
        private String driverDepartmentName;
        /**
         * Stored as a String despite the "is" prefix. No boolean conversion happens here, so
         * callers decide which texts count as true, and null is possible. isEndSiteStr follows the
         * same rule.
         */
        private String isStartSiteStr;
        private String ordinaryImg;
        /**
         * The sign, mileage, random-check and head image URLs in this block are plain strings.
         * They are neither parsed nor checked for form, and an absent URL reads as null.
         */
        private String endSignUrl;
        private String startSignUrl;
        private String startCheckJudge;
        private String endRandomDangerType;
        private String startRandomCheckUrl;
        private String endRandomCheckUrl;
        private String endRandomDangerName;
        private String startMileageUrl;
        private String isEndSiteStr;
        private String endLocation;
        private String endMileageUrl;
        /**
         * closedMileage and leaveMileage are independent text values. This class holds no distance
         * derived from them, so a difference has to be computed by the caller after parsing both.
         */
        private String closedMileage;
        private String escortUserName;
        private String startRandomDangerName;
        private String leaveMileage;
        private String startRandomDangerType;
        private String faultExplains;
        private String dangerousCargoType;
        private String startLocation;
        private String approvedPeople;
        private String escortDepartmentName;
        private String dangerousCargoName;
        private String badWeatherName;
        /**
         * The start and arrival times are kept as already formatted text, with no Date or
         * timestamp field behind them. Ordering two logs by these values needs parsing, because a
         * string comparison works only if both share the same fixed format.
         */
        private String startTimeStr;
        private String weatherStatus;
        private String realWeight;
        private String escortSignUrl;
        private String weatherName;
        private String realCapacity;
        private String problemDescs;
        private String tractionQuality;
        private String arrivalTimeStr;

        /**
         * These two list fields and the two below start as null until set. A list that was never
         * filled and a list that was set to an empty list are different states, and readers that
         * iterate must guard against null.
         */
        private List<DriveCarRecordVOListBean> driveCarRecordVOList;
        private List<DriveCheckCenterLogExtVOListBean> driveCheckCenterLogExtVOList;

        /**
         * The end and start site image lists hold Strings. Like the other list fields, they are
         * stored and returned by reference, not copied.
         */
        private List<String> endSiteImgList;
        private List<String> startSiteImgList;


        /**
         * Row lists whose element types are nested below. The rows carry no back-reference to this
         * DataBean, so a row can be shared between payloads without any link being updated.
         */
        private List<DriveCheckSafeDetailsVOListBean> driveCheckSafeDetailsVOList;
        private List<DriveCenterOptionsVOListBean> driveCenterOptionsVOList;


        /**
         * Every getter in this class returns the field as stored. A String value is immutable, so
         * only the List getters can expose state that callers are able to change.
         */
        public String getApprovedPeople() {
            return approvedPeople;
        }

        public String getApprovedQuality() {
            return approvedQuality;
        }

        public String getArrivalTimeStr() {
            return arrivalTimeStr;
        }

        public String getBadWeatherName() {
            return badWeatherName;
        }

        public String getCarHeadUrl() {
            return carHeadUrl;
        }

        public String getCarType() {
            return carType;
        }

        public String getClosedMileage() {
            return closedMileage;
        }

        public String getDangerousCargoName() {
            return dangerousCargoName;
        }

        public String getDangerousCargoType() {
            return dangerousCargoType;
        }

        /**
         * Returns the live list held by this bean, or null if it was never set. Adding or removing
         * entries through the result changes this payload directly.
         */
        public List<DriveCarRecordVOListBean> getDriveCarRecordVOList() {
            return driveCarRecordVOList;
        }

        public List<DriveCenterOptionsVOListBean> getDriveCenterOptionsVOList() {
            return driveCenterOptionsVOList;
        }

        public List<DriveCheckCenterLogExtVOListBean> getDriveCheckCenterLogExtVOList() {
            return driveCheckCenterLogExtVOList;
        }

        public List<DriveCheckSafeDetailsVOListBean> getDriveCheckSafeDetailsVOList() {
            return driveCheckSafeDetailsVOList;
        }

        public String getDriverCertificateNumber() {
            return driverCertificateNumber;
        }

        public String getDriverDepartmentName() {
            return driverDepartmentName;
        }

        public String getDriverUserName() {
            return driverUserName;
        }

        public String getEndCheckJudge() {
            return endCheckJudge;
        }

        public String getEndLocation() {
            return endLocation;
        }

        public String getEndMileageUrl() {
            return endMileageUrl;
        }

        public String getEndRandomCheckUrl() {
            return endRandomCheckUrl;
        }

        public String getEndRandomDangerName() {
            return endRandomDangerName;
        }

        public String getEndRandomDangerType() {
            return endRandomDangerType;
        }

        public String getEndSignUrl() {
            return endSignUrl;
        }

        /**
         * Returns the stored list of end-site image strings as is, so it may be null. Edits made
         * through it also affect this bean.
         */
        public List<String> getEndSiteImgList() {
            return endSiteImgList;
        }

        public String getEscortCertificateNumber() {
            return escortCertificateNumber;
        }

        public String getEscortDepartmentName() {
            return escortDepartmentName;
        }

        public String getEscortSignUrl() {
            return escortSignUrl;
        }

        public String getEscortUserName() {
            return escortUserName;
        }

        public String getFaultExplains() {
            return faultExplains;
        }

        public String getId() {
            return id;
        }

        public String getIsEndSiteStr() {
            return isEndSiteStr;
        }

        public String getIsStartSiteStr() {
            return isStartSiteStr;
        }

        public String getLeaveMileage() {
            return leaveMileage;
        }

        public String getLicensePlateNumber() {
            return licensePlateNumber;
        }

        public String getOrdinaryImg() {
            return ordinaryImg;
        }

        public String getProblemDescs() {
            return problemDescs;
        }

        public String getRealCapacity() {
            return realCapacity;
        }

        public String getRealWeight() {
            return realWeight;
        }

        public String getStartCheckJudge() {
            return startCheckJudge;
        }

        public String getStartLocation() {
            return startLocation;
        }

        public String getStartMileageUrl() {
            return startMileageUrl;
        }

        public String getStartRandomCheckUrl() {
            return startRandomCheckUrl;
        }

        public String getStartRandomDangerName() {
            return startRandomDangerName;
        }

        public String getStartRandomDangerType() {
            return startRandomDangerType;
        }

        public String getStartSignUrl() {
            return startSignUrl;
        }

        /**
         * Like getEndSiteImgList, this hands back the stored list itself, which may be null.
         */
        public List<String> getStartSiteImgList() {
            return startSiteImgList;
        }

        public String getStartTimeStr() {
            return startTimeStr;
        }

        public String getTemplate() {
            return template;
        }

        public String getTractionQuality() {
            return tractionQuality;
        }

        public String getTrailerPlateNumber() {
            return trailerPlateNumber;
        }

        public String getWeatherName() {
            return weatherName;
        }

        public String getWeatherStatus() {
            return weatherStatus;
        }

        /**
         * Setters in this class overwrite a single field each and do not touch related fields. For
         * example, setting endLocation leaves the matching value inside any
         * DriveCarRecordVOListBean row unchanged.
         */
        public void setApprovedPeople(String approvedPeople) {
            this.approvedPeople = approvedPeople;
        }

        public void setApprovedQuality(String approvedQuality) {
            this.approvedQuality = approvedQuality;
        }

        public void setArrivalTimeStr(String arrivalTimeStr) {
            this.arrivalTimeStr = arrivalTimeStr;
        }

        public void setBadWeatherName(String badWeatherName) {
            this.badWeatherName = badWeatherName;
        }

        public void setCarHeadUrl(String carHeadUrl) {
            this.carHeadUrl = carHeadUrl;
        }

        public void setCarType(String carType) {
            this.carType = carType;
        }

        public void setClosedMileage(String closedMileage) {
            this.closedMileage = closedMileage;
        }

        public void setDangerousCargoName(String dangerousCargoName) {
            this.dangerousCargoName = dangerousCargoName;
        }

        public void setDangerousCargoType(String dangerousCargoType) {
            this.dangerousCargoType = dangerousCargoType;
        }

        /**
         * Keeps the caller's list object itself, so entries the caller adds or removes later also
         * appear in this bean. Passing null clears the field.
         */
        public void setDriveCarRecordVOList(List<DriveCarRecordVOListBean> driveCarRecordVOList) {
            this.driveCarRecordVOList = driveCarRecordVOList;
        }

        /**
         * Stores the caller's list by reference. Its element class is Serializable, so its
         * entries are serialized with this bean.
         */
        public void setDriveCenterOptionsVOList(List<DriveCenterOptionsVOListBean> driveCenterOptionsVOList) {
            this.driveCenterOptionsVOList = driveCenterOptionsVOList;
        }

        /**
         * Stores the caller's list by reference. Its element class is Serializable, so its
         * entries are serialized with this bean.
         */
        public void setDriveCheckCenterLogExtVOList(List<DriveCheckCenterLogExtVOListBean> driveCheckCenterLogExtVOList) {
            this.driveCheckCenterLogExtVOList = driveCheckCenterLogExtVOList;
        }

        /**
         * Stores the caller's list by reference. Its element class is Serializable, so its
         * entries are serialized with this bean.
         */
        public void setDriveCheckSafeDetailsVOList(List<DriveCheckSafeDetailsVOListBean> driveCheckSafeDetailsVOList) {
            this.driveCheckSafeDetailsVOList = driveCheckSafeDetailsVOList;
        }

        public void setDriverCertificateNumber(String driverCertificateNumber) {
            this.driverCertificateNumber = driverCertificateNumber;
        }

        public void setDriverDepartmentName(String driverDepartmentName) {
            this.driverDepartmentName = driverDepartmentName;
        }

        public void setDriverUserName(String driverUserName) {
            this.driverUserName = driverUserName;
        }

        public void setEndCheckJudge(String endCheckJudge) {
            this.endCheckJudge = endCheckJudge;
        }

        public void setEndLocation(String endLocation) {
            this.endLocation = endLocation;
        }

        public void setEndMileageUrl(String endMileageUrl) {
            this.endMileageUrl = endMileageUrl;
        }

        public void setEndRandomCheckUrl(String endRandomCheckUrl) {
            this.endRandomCheckUrl = endRandomCheckUrl;
        }

        public void setEndRandomDangerName(String endRandomDangerName) {
            this.endRandomDangerName = endRandomDangerName;
        }

        public void setEndRandomDangerType(String endRandomDangerType) {
            this.endRandomDangerType = endRandomDangerType;
        }

        public void setEndSignUrl(String endSignUrl) {
            this.endSignUrl = endSignUrl;
        }

        /**
         * Stores the given list by reference. A caller that keeps using the same list after this
         * call shares it with the bean.
         */
        public void setEndSiteImgList(List<String> endSiteImgList) {
            this.endSiteImgList = endSiteImgList;
        }

        public void setEscortCertificateNumber(String escortCertificateNumber) {
            this.escortCertificateNumber = escortCertificateNumber;
        }

        public void setEscortDepartmentName(String escortDepartmentName) {
            this.escortDepartmentName = escortDepartmentName;
        }

        public void setEscortSignUrl(String escortSignUrl) {
            this.escortSignUrl = escortSignUrl;
        }

        public void setEscortUserName(String escortUserName) {
            this.escortUserName = escortUserName;
        }

        public void setFaultExplains(String faultExplains) {
            this.faultExplains = faultExplains;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIsEndSiteStr(String isEndSiteStr) {
            this.isEndSiteStr = isEndSiteStr;
        }

        public void setIsStartSiteStr(String isStartSiteStr) {
            this.isStartSiteStr = isStartSiteStr;
        }

        public void setLeaveMileage(String leaveMileage) {
            this.leaveMileage = leaveMileage;
        }

        public void setLicensePlateNumber(String licensePlateNumber) {
            this.licensePlateNumber = licensePlateNumber;
        }

        public void setOrdinaryImg(String ordinaryImg) {
            this.ordinaryImg = ordinaryImg;
        }

        public void setProblemDescs(String problemDescs) {
            this.problemDescs = problemDescs;
        }

        public void setRealCapacity(String realCapacity) {
            this.realCapacity = realCapacity;
        }

        public void setRealWeight(String realWeight) {
            this.realWeight = realWeight;
        }

        public void setStartCheckJudge(String startCheckJudge) {
            this.startCheckJudge = startCheckJudge;
        }

        public void setStartLocation(String startLocation) {
            this.startLocation = startLocation;
        }

        public void setStartMileageUrl(String startMileageUrl) {
            this.startMileageUrl = startMileageUrl;
        }

        public void setStartRandomCheckUrl(String startRandomCheckUrl) {
            this.startRandomCheckUrl = startRandomCheckUrl;
        }

        public void setStartRandomDangerName(String startRandomDangerName) {
            this.startRandomDangerName = startRandomDangerName;
        }

        public void setStartRandomDangerType(String startRandomDangerType) {
            this.startRandomDangerType = startRandomDangerType;
        }

        public void setStartSignUrl(String startSignUrl) {
            this.startSignUrl = startSignUrl;
        }

        /**
         * Same reference-storing behaviour as setEndSiteImgList, and null is accepted.
         */
        public void setStartSiteImgList(List<String> startSiteImgList) {
            this.startSiteImgList = startSiteImgList;
        }

        public void setStartTimeStr(String startTimeStr) {
            this.startTimeStr = startTimeStr;
        }

        public void setTemplate(String template) {
            this.template = template;
        }

        public void setTractionQuality(String tractionQuality) {
            this.tractionQuality = tractionQuality;
        }

        public void setTrailerPlateNumber(String trailerPlateNumber) {
            this.trailerPlateNumber = trailerPlateNumber;
        }

        public void setWeatherName(String weatherName) {
            this.weatherName = weatherName;
        }

        public void setWeatherStatus(String weatherStatus) {
            this.weatherStatus = weatherStatus;
        }



        /**
         * One entry of driveCarRecordVOList, made of a start time, start and end locations and a
         * driver name, all as text. Its fields share names with DataBean's own fields but are
         * separate storage, so changing one never changes the other.
         */
        public static class DriveCarRecordVOListBean implements Serializable{

            /**
             * Time kept as formatted text, with no parsing in this class.
             */
            private String startTimeStr;
            private String startLocation;
            private String driverUserName;
            private String endLocation;

            public String getStartTimeStr() {
                return startTimeStr;
            }

            public String getStartLocation() {
                return startLocation;
            }

            public String getDriverUserName() {
                return driverUserName;
            }

            public String getEndLocation() {
                return endLocation;
            }

            public void setStartTimeStr(String startTimeStr) {
                this.startTimeStr = startTimeStr;
            }

            public void setStartLocation(String startLocation) {
                this.startLocation = startLocation;
            }

            public void setDriverUserName(String driverUserName) {
                this.driverUserName = driverUserName;
            }

            public void setEndLocation(String endLocation) {
                this.endLocation = endLocation;
            }
        }

        /**
         * Element type of driveCheckCenterLogExtVOList. It implements Serializable, so these
         * entries can be serialized with the enclosing DataBean.
         */
        public static class DriveCheckCenterLogExtVOListBean implements Serializable{

            /**
             * One entry of driveCheckCenterLogExtVOList, pairing a check time with a check
             * location. Both are strings and default to null.
             */
            private String checkTimeStr;
            private String checkLocation;

            public String getCheckTimeStr() {
                return checkTimeStr;
            }

            public String getCheckLocation() {
                return checkLocation;
            }

            public void setCheckTimeStr(String checkTimeStr) {
                this.checkTimeStr = checkTimeStr;
            }

            public void setCheckLocation(String checkLocation) {
                this.checkLocation = checkLocation;
            }
        }

        /**
         * Element type of driveCheckSafeDetailsVOList. It implements Serializable, so these
         * entries can be serialized with the enclosing DataBean.
         */
        public static class DriveCheckSafeDetailsVOListBean implements Serializable{

            /**
             * These two flags are ints, so a row whose value was never set reads as 0, exactly
             * like one explicitly set to 0. The class gives no meaning to any particular number.
             */
            private int isStartQualified;
            private int isEndQualified;
            /**
             * dangerType and dangerTypeName are stored independently. Nothing keeps the name
             * consistent with the type.
             */
            private String dangerType;
            private String dangerTypeName;

            /**
             * Returns the primitive value, so the result is never null. An unset field yields 0.
             */
            public int getIsStartQualified() {
                return isStartQualified;
            }

            public int getIsEndQualified() {
                return isEndQualified;
            }

            public String getDangerType() {
                return dangerType;
            }

            public String getDangerTypeName() {
                return dangerTypeName;
            }

            /**
             * Accepts any int. No range check is made.
             */
            public void setIsStartQualified(int isStartQualified) {
                this.isStartQualified = isStartQualified;
            }

            public void setIsEndQualified(int isEndQualified) {
                this.isEndQualified = isEndQualified;
            }

            public void setDangerType(String dangerType) {
                this.dangerType = dangerType;
            }

            public void setDangerTypeName(String dangerTypeName) {
                this.dangerTypeName = dangerTypeName;
            }
        }

        /**
         * Element type of driveCenterOptionsVOList. It implements Serializable, so these
         * entries can be serialized with the enclosing DataBean.
         */
        public static class DriveCenterOptionsVOListBean implements Serializable{

            /**
             * One entry of driveCenterOptionsVOList: an option's name and value as text, plus an
             * int status.
             */
            private String optionsName;
            private String optionsValue;
            /**
             * An int field, so it defaults to 0 and can never be null. Readers cannot tell "not
             * provided" apart from 0.
             */
            private int isStatus;

            public String getOptionsName() {
                return optionsName;
            }

            public String getOptionsValue() {
                return optionsValue;
            }

            /**
             * Returns the status unchanged, 0 if it was never set.
             */
            public int getIsStatus() {
                return isStatus;
            }

            public void setOptionsName(String optionsName) {
                this.optionsName = optionsName;
            }

            public void setOptionsValue(String optionsValue) {
                this.optionsValue = optionsValue;
            }

            /**
             * Stores any int without validation.
             */
            public void setIsStatus(int isStatus) {
                this.isStatus = isStatus;
            }
        }
    }
}
