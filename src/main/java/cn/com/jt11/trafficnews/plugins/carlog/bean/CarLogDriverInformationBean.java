/*
 * Holds a driver-information response: a result code and description around one DataBean, which
 * carries vehicle fields, person fields and a list of CarLogCommonBean.DataBean entries. Every
 * member is a plain get/set pair over stored references, with no conversion or checking. Unlike
 * CarLogDetaliBean, neither class in this file implements Serializable.
 */
package cn.com.jt11.trafficnews.plugins.carlog.bean;

import java.util.List;

/**
 * Envelope whose data field stays null until setData is called, so readers must check it first.
 */
public class CarLogDriverInformationBean {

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
     * Payload with vehicle fields (plates, type, approved and traction values) beside person
     * fields (name, department, certificate, photo). All of them are Strings, so numeric-looking
     * values still need parsing by callers.
     */
    public static class DataBean {

        private String template;
        private String licensePlateNumber;
        private String trailerPlateNumber;
        private String carType;
        private String approvedPeople;
        private String approvedQuality;
        private String tractionQuality;
        /**
         * realName, departmentName and certificateNumber are unprefixed here, whereas
         * CarLogDetaliBean.DataBean splits similar data into driver and escort fields.
         */
        private String realName;
        private String departmentName;
        private String certificateNumber;
        private String id;
        /**
         * Photo kept as text. It is not loaded or checked here.
         */
        private String photo;
        /**
         * Element type declared in CarLogCommonBean. This list starts as null until set.
         */
        private List<CarLogCommonBean.DataBean> carIndustryVOList;

        public String getTemplate() {
            return template;
        }

        public String getLicensePlateNumber() {
            return licensePlateNumber;
        }

        public String getTrailerPlateNumber() {
            return trailerPlateNumber;
        }

        public String getCarType() {
            return carType;
        }

        public String getApprovedPeople() {
            return approvedPeople;
        }

        public String getApprovedQuality() {
            return approvedQuality;
        }

        public String getTractionQuality() {
            return tractionQuality;
        }

        public String getRealName() {
            return realName;
        }

        public String getDepartmentName() {
            return departmentName;
        }

        public String getCertificateNumber() {
            return certificateNumber;
        }

        public String getId() {
            return id;
        }

        public String getPhoto() {
            return photo;
        }

        /**
         * Returns the stored list itself, so it may be null, and edits made through it change this
         * bean.
         */
        public List<CarLogCommonBean.DataBean> getCarIndustryVOList() {
            return carIndustryVOList;
        }

        public void setTemplate(String template) {
            this.template = template;
        }

        public void setLicensePlateNumber(String licensePlateNumber) {
            this.licensePlateNumber = licensePlateNumber;
        }

        public void setTrailerPlateNumber(String trailerPlateNumber) {
            this.trailerPlateNumber = trailerPlateNumber;
        }

        public void setCarType(String carType) {
            this.carType = carType;
        }

        public void setApprovedPeople(String approvedPeople) {
            this.approvedPeople = approvedPeople;
        }

        public void setApprovedQuality(String approvedQuality) {
            this.approvedQuality = approvedQuality;
        }

        public void setTractionQuality(String tractionQuality) {
            this.tractionQuality = tractionQuality;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public void setDepartmentName(String departmentName) {
            this.departmentName = departmentName;
        }

        public void setCertificateNumber(String certificateNumber) {
            this.certificateNumber = certificateNumber;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        /**
         * Keeps the caller's list by reference rather than copying it.
         */
        public void setCarIndustryVOList(List<CarLogCommonBean.DataBean> carIndustryVOList) {
            this.carIndustryVOList = carIndustryVOList;
        }
    }

}
