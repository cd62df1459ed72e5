/*
 * Receives a user's stored verification details: a data record with address, name, phone,
 * category, type, company and identification fields, plus resultCode and resultDesc. Every field
 * is a String that is set and returned unchanged, so no number, area code or id is parsed or
 * checked here. Code-like values and their readable names arrive as separate fields and are never
 * derived from each other.
 */
package cn.com.jt11.trafficnews.plugins.user.data.bean.checkinginformation;

/**
 * 查询用户认证信息
 */

public class UserCheckInformationBean {


    /**
     * data : {"address":"","detailedAddress":"","areaNo":"","realName":"","phone":"","contactNumber":"","studentCategory":"","studentCategoryName":"","studentType":"","userId":"","studentTypeName":"","companyName":"","companyId":"","identificationNo":"","identificationType":""}
     * resultCode :
     * resultDesc :
     */

    private DataBean data;
    /**
     * Kept as text; this class gives no meaning to any code value.
     */
    private String resultCode;
    private String resultDesc;

    /**
     * Returns null until setData is called, so a chained getData() call needs the data part to be
     * present.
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
     * One user's record of fifteen String fields, each null until its setter runs.
     */
    public static class DataBean {
        /**
         * address :
         * detailedAddress :
         * areaNo :
         * realName :
         * phone :
         * contactNumber :
         * studentCategory :
         * studentCategoryName :
         * studentType :
         * userId :
         * studentTypeName :
         * companyName :
         * companyId :
         * identificationNo :
         * identificationType :
         */

        private String address;
        /**
         * Kept apart from address; nothing joins the two into one string.
         */
        private String detailedAddress;
        private String areaNo;
        private String realName;
        /**
         * phone and contactNumber are distinct fields, and neither falls back to the other when it
         * is empty.
         */
        private String phone;
        private String contactNumber;
        private String studentCategory;
        /**
         * Set on its own, so updating studentCategory leaves this name unchanged, and the two can
         * disagree until both are set.
         */
        private String studentCategoryName;
        private String studentType;
        private String userId;
        /**
         * The same holds for studentType and studentTypeName: each must be set on its own.
         */
        private String studentTypeName;
        private String companyName;
        /**
         * companyId and companyName are likewise independent; setting one never fills the other.
         */
        private String companyId;
        private String identificationNo;
        /**
         * identificationType and identificationNo are plain strings, and the number's format is
         * never checked against the type.
         */
        private String identificationType;

        public String getAddress() {
            return address;
        }

        public String getDetailedAddress() {
            return detailedAddress;
        }

        public String getAreaNo() {
            return areaNo;
        }

        public String getRealName() {
            return realName;
        }

        public String getPhone() {
            return phone;
        }

        public String getContactNumber() {
            return contactNumber;
        }

        public String getStudentCategory() {
            return studentCategory;
        }

        public String getStudentCategoryName() {
            return studentCategoryName;
        }

        public String getStudentType() {
            return studentType;
        }

        public String getUserId() {
            return userId;
        }

        public String getStudentTypeName() {
            return studentTypeName;
        }

        public String getCompanyName() {
            return companyName;
        }

        public String getCompanyId() {
            return companyId;
        }

        public String getIdentificationNo() {
            return identificationNo;
        }

        public String getIdentificationType() {
            return identificationType;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setDetailedAddress(String detailedAddress) {
            this.detailedAddress = detailedAddress;
        }

        public void setAreaNo(String areaNo) {
            this.areaNo = areaNo;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setContactNumber(String contactNumber) {
            this.contactNumber = contactNumber;
        }

        public void setStudentCategory(String studentCategory) {
            this.studentCategory = studentCategory;
        }

        public void setStudentCategoryName(String studentCategoryName) {
            this.studentCategoryName = studentCategoryName;
        }

        public void setStudentType(String studentType) {
            this.studentType = studentType;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setStudentTypeName(String studentTypeName) {
            this.studentTypeName = studentTypeName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public void setCompanyId(String companyId) {
            this.companyId = companyId;
        }

        public void setIdentificationNo(String identificationNo) {
            this.identificationNo = identificationNo;
        }

        public void setIdentificationType(String identificationType) {
            this.identificationType = identificationType;
        }
    }
}
