/*
 * Holds the data for one vehicle log record along with a result code and description. The record
 * covers vehicle, load, weather, driver and escort details, start-side check results, signatures,
 * and mileage and image links, plus lists of safety check entries, fault images and start-site
 * images. The outer class wraps one DataBean, a flat set of fields that each have a plain getter
 * and setter with no conversion, and ImgRectifyListBean wraps a single image URL. The nested
 * safety list reuses DriveCheckSafeLogVOListBean, so its null handling applies to those elements.
 */
package cn.com.jt11.trafficnews.plugins.carlog.bean;

import java.util.List;

public class GetAddCarLogEditDataBean {

    /**
     * Null until setData is called, and getData returns it unchanged.
     */
    private DataBean data;
    /**
     * The result code and description are plain strings that nothing here interprets, so checking
     * for success is up to the caller.
     */
    private String resultCode;
    private String resultDesc;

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

    public static class DataBean {

        /**
         * Unlike the same two fields in CarLogSelectNumberPlateBean.ListBean, the getters here
         * return the raw value, so null or "" is not turned into "0".
         */
        private String approvedPeople;                   //核定人数
        private String approvedQuality;                  //核定质量
        /**
         * Times are kept only as strings, and arrivalTime and arrivalTimeStr are set separately.
         * This class never formats or parses one from the other, so each must be filled on its
         * own.
         */
        private String arrivalTime;                      //到达时间
        private String arrivalTimeStr;                   //到达时间
        /**
         * Several fields come as a code plus a display name, such as badWeather with
         * badWeatherName, dangerousCargoType with dangerousCargoName, and industryType with
         * industryName. The two halves are independent fields, and nothing here keeps them in
         * step.
         */
        private String badWeather;                       //恶劣天气
        private String badWeatherName;                   //恶劣天气
        private String carHeadUrl;                       //车辆图片
        private String carType;                          //车辆类型
        /**
         * Mileage values are strings and are never parsed here, so any numeric check or arithmetic
         * must happen in the caller.
         */
        private String closedMileage;                    //锁闭里程
        private String commonSiteStr;                    //开始地点
        private String dangerousCargoName;               //危货类型
        private String dangerousCargoType;               //危货类型
        /**
         * The driver fields and the escort fields below form two parallel groups of id, name,
         * department and certificate number, each set separately.
         */
        private String driverCertificateNumber;          //司机证件号
        private String driverDepartmentName;             //司机部门
        private String driverUserId;                     //司机用户id
        private String driverUserName;                   //司机名
        private String endLocation;                      //目的地
        private String enterpriseName;                   //经营单位名称
        private String escortCertificateNumber;          //护航员证件号
        private String escortDepartmentName;             //护航员部门名称
        /**
         * Like the other URL fields, this is a plain string, and no loading or validation happens
         * in this class.
         */
        private String escortSignUrl;                    //护航员签名url
        private String escortUserId;                     //护航员用户id
        private String escortUserName;                   //护航员姓名
        private String faultExplains;                    //故障说明
        /**
         * The record id is a string that getId and setId pass through untouched.
         */
        private String id;                               //id
        private String industryName;                     //行业类型
        private String industryType;                     //行业类型
        private String leaveMileage;                     //离别时的里程
        private String licensePlateNumber;               //车牌号
        /**
         * A single string, while the start-site images use the list startSiteImgList.
         */
        private String ordinaryImg;                      //普通图片
        private String problemDescs;                     //问题描述
        /**
         * Rated capacity and actual weight are both strings, and this class does no comparison
         * between them, so any overload check belongs to the caller.
         */
        private String realCapacity;                     //额定运载量
        private String realWeight;                       //实际载重
        /**
         * Start-side check fields; GetEndCarLogEditDataBean carries the end-side counterparts.
         */
        private String startCheckJudge;                  //检车意见
        private String startCheckResult;                 //检车结果
        private String startLocation;                    //开始地址
        /**
         * The start mileage, random check and signature images are each a single URL string,
         * separate from the list of start-site images.
         */
        private String startMileageUrl;                  //起点里程图片
        private String startRandomCheckUrl;              //起点检查图片
        /**
         * Name and type form another code and name pair, set independently.
         */
        private String startRandomDangerName;            //驾驶人状态检查类型名
        private String startRandomDangerType;            //驾驶人状态检查类型
        /**
         * The start signature link; the escort's signature is kept apart in escortSignUrl.
         */
        private String startSignUrl;                     //起点签名
        private String startTime;                        //起点时间
        /**
         * Three start time strings are stored side by side, and no getter derives one from
         * another, so which one to show is the caller's choice.
         */
        private String startTimeCh;                      //完整起点时间
        private String startTimeStr;                     //起点时间
        private String template;                         //车辆模板类型
        private String tractionQuality;                 //牵引质量
        /**
         * The trailer plate is stored apart from licensePlateNumber and may be null.
         */
        private String trailerPlateNumber;               //挂车车牌号
        private String weatherName;                      //恶劣天气名
        /**
         * Stored as an int that reads 0 when never set, whereas the end-side isEndSite in
         * GetEndCarLogEditDataBean is a string parsed on read, with -1 for empty.
         */
        private int isStartSite;                         //检车方的是否与实际相符
        /**
         * An int that reads 0 when never set. weatherName and badWeatherName are separate string
         * fields not derived from it.
         */
        private int weatherStatus;                       // 天气状态
        private String isStartSiteStr;                   //检车方的是否与实际相符名
        /**
         * Each element is a DriveCheckSafeLogVOListBean, whose image list getter never returns
         * null but whose sub-entry list may. This outer list itself may be null.
         */
        private List<DriveCheckSafeLogVOListBean> driveCheckSafeLogVOList;  //驾驶人安全管理检查
        /**
         * Each element wraps one image URL in ImgRectifyListBean, rather than being a bare string
         * like the entries of startSiteImgList.
         */
        private List<ImgRectifyListBean> imgRectifyList;                    //故障列表
        private List<String> startSiteImgList;                              //起点图片


        /**
         * Returns the stored value with no default.
         */
        public String getApprovedPeople() {
            return approvedPeople;
        }

        public String getApprovedQuality() {
            return approvedQuality;
        }

        /**
         * Returns the raw string; arrivalTimeStr is a separate field and is not derived from it.
         */
        public String getArrivalTime() {
            return arrivalTime;
        }

        public String getArrivalTimeStr() {
            return arrivalTimeStr;
        }

        public String getBadWeather() {
            return badWeather;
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

        public String getCommonSiteStr() {
            return commonSiteStr;
        }

        public String getDangerousCargoName() {
            return dangerousCargoName;
        }

        public String getDangerousCargoType() {
            return dangerousCargoType;
        }

        /**
         * Returned as stored, possibly null, and no empty list is created.
         */
        public List<DriveCheckSafeLogVOListBean> getDriveCheckSafeLogVOList() {
            return driveCheckSafeLogVOList;
        }

        public String getDriverCertificateNumber() {
            return driverCertificateNumber;
        }

        public String getDriverDepartmentName() {
            return driverDepartmentName;
        }

        public String getDriverUserId() {
            return driverUserId;
        }

        public String getDriverUserName() {
            return driverUserName;
        }

        public String getEndLocation() {
            return endLocation;
        }

        public String getEnterpriseName() {
            return enterpriseName;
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

        public String getEscortUserId() {
            return escortUserId;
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

        /**
         * May be null, since the field is never defaulted.
         */
        public List<ImgRectifyListBean> getImgRectifyList() {
            return imgRectifyList;
        }

        public String getIndustryName() {
            return industryName;
        }

        public String getIndustryType() {
            return industryType;
        }

        /**
         * Returns 0 both when the flag was never set and when it was set to 0, so the two cases
         * cannot be told apart here.
         */
        public int getIsStartSite() {
            return isStartSite;
        }

        /**
         * This display text is independent of getIsStartSite, so setting one does not update the
         * other.
         */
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

        public String getStartCheckResult() {
            return startCheckResult;
        }

        /**
         * commonSiteStr, startLocation and endLocation are separate strings, and none is built
         * from the others.
         */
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
         * May be null, because only DriveCheckSafeLogVOListBean creates empty lists on read.
         */
        public List<String> getStartSiteImgList() {
            return startSiteImgList;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getStartTimeCh() {
            return startTimeCh;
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

        /**
         * Same as isStartSite: 0 means either unset or an explicit 0.
         */
        public int getWeatherStatus() {
            return weatherStatus;
        }

        /**
         * Setters store values as given, including null and empty strings, with no trimming or
         * checks.
         */
        public void setApprovedPeople(String approvedPeople) {
            this.approvedPeople = approvedPeople;
        }

        public void setApprovedQuality(String approvedQuality) {
            this.approvedQuality = approvedQuality;
        }

        public void setArrivalTime(String arrivalTime) {
            this.arrivalTime = arrivalTime;
        }

        public void setArrivalTimeStr(String arrivalTimeStr) {
            this.arrivalTimeStr = arrivalTimeStr;
        }

        public void setBadWeather(String badWeather) {
            this.badWeather = badWeather;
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

        public void setCommonSiteStr(String commonSiteStr) {
            this.commonSiteStr = commonSiteStr;
        }

        public void setDangerousCargoName(String dangerousCargoName) {
            this.dangerousCargoName = dangerousCargoName;
        }

        public void setDangerousCargoType(String dangerousCargoType) {
            this.dangerousCargoType = dangerousCargoType;
        }

        /**
         * Keeps the caller's list reference, so later changes to that list show through the
         * getter.
         */
        public void setDriveCheckSafeLogVOList(List<DriveCheckSafeLogVOListBean> driveCheckSafeLogVOList) {
            this.driveCheckSafeLogVOList = driveCheckSafeLogVOList;
        }

        public void setDriverCertificateNumber(String driverCertificateNumber) {
            this.driverCertificateNumber = driverCertificateNumber;
        }

        public void setDriverDepartmentName(String driverDepartmentName) {
            this.driverDepartmentName = driverDepartmentName;
        }

        public void setDriverUserId(String driverUserId) {
            this.driverUserId = driverUserId;
        }

        public void setDriverUserName(String driverUserName) {
            this.driverUserName = driverUserName;
        }

        public void setEndLocation(String endLocation) {
            this.endLocation = endLocation;
        }

        public void setEnterpriseName(String enterpriseName) {
            this.enterpriseName = enterpriseName;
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

        public void setEscortUserId(String escortUserId) {
            this.escortUserId = escortUserId;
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

        /**
         * Like the other list setters, this stores the reference rather than a copy.
         */
        public void setImgRectifyList(List<ImgRectifyListBean> imgRectifyList) {
            this.imgRectifyList = imgRectifyList;
        }

        public void setIndustryName(String industryName) {
            this.industryName = industryName;
        }

        public void setIndustryType(String industryType) {
            this.industryType = industryType;
        }

        /**
         * Any int is accepted, and no range is enforced.
         */
        public void setIsStartSite(int isStartSite) {
            this.isStartSite = isStartSite;
        }

        public void setIsStartSiteStr(String isStartSiteStr) {
            this.isStartSiteStr = isStartSiteStr;
        }

        /**
         * Accepts any string, numeric or not, since mileage is not parsed here.
         */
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

        public void setStartCheckResult(String startCheckResult) {
            this.startCheckResult = startCheckResult;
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
         * Stores the list reference, and passing null makes getStartSiteImgList return null.
         */
        public void setStartSiteImgList(List<String> startSiteImgList) {
            this.startSiteImgList = startSiteImgList;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public void setStartTimeCh(String startTimeCh) {
            this.startTimeCh = startTimeCh;
        }

        /**
         * Setting one start time string leaves startTime and startTimeCh unchanged.
         */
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

        /**
         * Any int is accepted and stored as is.
         */
        public void setWeatherStatus(int weatherStatus) {
            this.weatherStatus = weatherStatus;
        }

        /**
         * A wrapper for one fault image link, with one instance per entry in imgRectifyList.
         */
        public static class ImgRectifyListBean {

            /**
             * Null until setImgUrl is called, and the getter returns it unchanged.
             */
            private String imgUrl;

            public String getImgUrl() {
                return imgUrl;
            }

            /**
             * Stores the link as given, null included.
             */
            public void setImgUrl(String imgUrl) {
                this.imgUrl = imgUrl;
            }
        }
    }
}
