/*
 * Holds a paged list of vehicle entries together with a result code and a result description, all
 * as plain fields with getters and setters. The outer class wraps one DataBean, which carries the
 * paging counters and the list of ListBean entries. Each ListBean describes one vehicle, including
 * its main and trailer plate numbers and related details. No method does more than read or write
 * its own field, except the two approved-value getters in ListBean, which read empty values back
 * as "0".
 */
package cn.com.jt11.trafficnews.plugins.carlog.bean;

import android.text.TextUtils;

import java.util.List;

public class CarLogSelectNumberPlateBean {

    /**
     * Stays null until setData is called, and getData hands it back unchanged, so callers must
     * check for null before reading the page.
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

    /**
     * The four paging counters are ints and read as 0 when never set. Nothing here checks that
     * pageNum stays within pages or that the list size matches pageSize.
     */
    public static class DataBean {

        private int pageNum;
        private int pageSize;
        private int pages;
        private int total;
        /**
         * Returned as stored, so it may be null. Unlike the image list getter in
         * DriveCheckSafeLogVOListBean, no empty list is created here.
         */
        private List<ListBean> list;

        public int getPageNum() {
            return pageNum;
        }

        public int getPageSize() {
            return pageSize;
        }

        public int getPages() {
            return pages;
        }

        public int getTotal() {
            return total;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setPages(int pages) {
            this.pages = pages;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {
            private String id;                 //车辆id
            private String licensePlateNumber; //车牌号-主车
            private String carType;            //车辆类型名
            private String name;               //挂车类型名
            private String template;           //模板
            private String certificateNumber;  //证书号
            private String realName;           //归属人
            private String photo;              //图片
            /**
             * Reads as 0 when never set, the same as isCheck below.
             */
            private int type;                  //车辆类型状态
            private String departmentName;     //部门
            private String tractionQuality;    //牵引质量
            private String approvedPeople;     //核定人数
            private String approvedQuality;    //核定质量
            private String trailerPlateNumber; //车牌号-挂车
            private int isCheck;               //是否打勾
            /**
             * Elements are CarLogCommonBean.DataBean instances, and the getter returns the list as
             * stored, possibly null.
             */
            private List<CarLogCommonBean.DataBean> carIndustryVOList; //经营范围


            /**
             * TextUtils.isEmpty is true for null and for a zero-length string, so both read back
             * as "0". For example, null gives "0" and "" gives "0", while a single space " " is
             * not empty and is returned as it is. The stored field keeps its raw value.
             */
            public String getApprovedPeople() {
                if (TextUtils.isEmpty(approvedPeople)) {
                    return "0";
                } else {
                    return approvedPeople;
                }
            }

            /**
             * Follows the same rule as getApprovedPeople: null or "" reads as "0", and any other
             * string, such as "12", is returned unchanged.
             */
            public String getApprovedQuality() {
                if (TextUtils.isEmpty(approvedQuality)) {
                    return "0";
                } else {
                    return approvedQuality;
                }
            }

            public List<CarLogCommonBean.DataBean> getCarIndustryVOList() {
                return carIndustryVOList;
            }

            public String getCarType() {
                return carType;
            }

            public String getCertificateNumber() {
                return certificateNumber;
            }

            public String getDepartmentName() {
                return departmentName;
            }

            public String getId() {
                return id;
            }

            /**
             * A plain int flag with no range check, so any value passed to setIsCheck is kept.
             */
            public int getIsCheck() {
                return isCheck;
            }

            public String getLicensePlateNumber() {
                return licensePlateNumber;
            }

            public String getName() {
                return name;
            }

            public String getPhoto() {
                return photo;
            }

            public String getRealName() {
                return realName;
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

            public int getType() {
                return type;
            }

            /**
             * Stores the value raw, null and "" included. The "0" substitution happens only when
             * reading through the getter.
             */
            public void setApprovedPeople(String approvedPeople) {
                this.approvedPeople = approvedPeople;
            }

            public void setApprovedQuality(String approvedQuality) {
                this.approvedQuality = approvedQuality;
            }

            public void setCarIndustryVOList(List<CarLogCommonBean.DataBean> carIndustryVOList) {
                this.carIndustryVOList = carIndustryVOList;
            }

            public void setCarType(String carType) {
                this.carType = carType;
            }

            public void setCertificateNumber(String certificateNumber) {
                this.certificateNumber = certificateNumber;
            }

            public void setDepartmentName(String departmentName) {
                this.departmentName = departmentName;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setIsCheck(int isCheck) {
                this.isCheck = isCheck;
            }

            public void setLicensePlateNumber(String licensePlateNumber) {
                this.licensePlateNumber = licensePlateNumber;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setPhoto(String photo) {
                this.photo = photo;
            }

            public void setRealName(String realName) {
                this.realName = realName;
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

            public void setType(int type) {
                this.type = type;
            }
        }
    }
}
