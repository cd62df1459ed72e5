/*
 * Holds the end-side data for one vehicle log record along with a result code and description. The
 * record covers arrival time, mileage, the end check result and opinion, end image links, a driver
 * state check code and name, industry fields, and lists of safety check entries and end-site
 * images. Every getter returns its field unchanged except getIsEndSite, which turns the stored
 * string into an int and uses -1 when it is empty.
 */
package cn.com.jt11.trafficnews.plugins.carlog.bean;

import android.text.TextUtils;

import java.util.List;

public class GetEndCarLogEditDataBean {

    /**
     * Null until setData is called, and getData returns it as stored.
     */
    private DataBean data;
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
         * Time and mileage stay strings, and nothing here parses them.
         */
        private String arrivalTimeStr;                    //到达时间
        private String carType;                           //车辆类型
        private String closedMileage;                     //锁闭里程
        private String endCheckJudge;                     //检车意见
        private String endCheckResult;                    //检车结果
        private String endMileageUrl;                     //终点里程图片
        private String endRandomCheckUrl;                 //终点检查图片
        /**
         * The danger type code and its name are independent fields, not derived from one another.
         */
        private String endRandomDangerName;               //驾驶人状态检查类型名
        private String endRandomDangerType;               //驾驶人状态检查类型
        private String id;                                //id
        private String industryName;                      //行业类型
        private String industryType;                      //行业类型
        /**
         * Kept as a string though read back as an int; see getIsEndSite for how it converts.
         */
        private String isEndSite;                         //检车是否与实际相符
        private String isEndSiteStr;                      //是否与实际相符
        private String template;                          //车辆模板
        /**
         * Elements are DriveCheckSafeLogVOListBean, whose image list getter never returns null.
         * This list itself may be null.
         */
        private List<DriveCheckSafeLogVOListBean> driveCheckSafeLogVOList;  //驾驶人安全检查
        private List<String> endSiteImgList;                                //终点图片列表


        public String getArrivalTimeStr() {
            return arrivalTimeStr;
        }

        public String getCarType() {
            return carType;
        }

        public String getClosedMileage() {
            return closedMileage;
        }

        public List<DriveCheckSafeLogVOListBean> getDriveCheckSafeLogVOList() {
            return driveCheckSafeLogVOList;
        }

        public String getEndCheckJudge() {
            return endCheckJudge;
        }

        public String getEndCheckResult() {
            return endCheckResult;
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

        /**
         * Returned as stored, so it may be null.
         */
        public List<String> getEndSiteImgList() {
            return endSiteImgList;
        }

        public String getId() {
            return id;
        }

        public String getIndustryName() {
            return industryName;
        }

        public String getIndustryType() {
            return industryType;
        }

        /**
         * TextUtils.isEmpty covers null and "", and both give -1. Otherwise Integer.parseInt
         * converts the text, so "1" gives 1 and "0" gives 0. A stored "-1" also gives -1, the same
         * as the empty case. Text that is not a plain integer, such as " 1" or "yes", makes
         * parseInt throw NumberFormatException.
         */
        public int getIsEndSite() {
            if (TextUtils.isEmpty(isEndSite)) {
                return -1;
            } else {
                return Integer.parseInt(isEndSite);
            }
        }

        /**
         * This display text is stored on its own and is not derived from isEndSite.
         */
        public String getIsEndSiteStr() {
            return isEndSiteStr;
        }

        public String getTemplate() {
            return template;
        }

        public void setArrivalTimeStr(String arrivalTimeStr) {
            this.arrivalTimeStr = arrivalTimeStr;
        }

        public void setCarType(String carType) {
            this.carType = carType;
        }

        public void setClosedMileage(String closedMileage) {
            this.closedMileage = closedMileage;
        }

        public void setDriveCheckSafeLogVOList(List<DriveCheckSafeLogVOListBean> driveCheckSafeLogVOList) {
            this.driveCheckSafeLogVOList = driveCheckSafeLogVOList;
        }

        public void setEndCheckJudge(String endCheckJudge) {
            this.endCheckJudge = endCheckJudge;
        }

        public void setEndCheckResult(String endCheckResult) {
            this.endCheckResult = endCheckResult;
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

        /**
         * Stores the list reference as given, and null makes getEndSiteImgList return null.
         */
        public void setEndSiteImgList(List<String> endSiteImgList) {
            this.endSiteImgList = endSiteImgList;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIndustryName(String industryName) {
            this.industryName = industryName;
        }

        public void setIndustryType(String industryType) {
            this.industryType = industryType;
        }

        /**
         * Takes the raw string without checking it, so a value that parseInt rejects only fails
         * later, when getIsEndSite is called.
         */
        public void setIsEndSite(String isEndSite) {
            this.isEndSite = isEndSite;
        }

        public void setIsEndSiteStr(String isEndSiteStr) {
            this.isEndSiteStr = isEndSiteStr;
        }

        /**
         * Stored as given, and no check ties it to carType or industryType.
         */
        public void setTemplate(String template) {
            this.template = template;
        }
    }
}
