/*
 * Holds a user's profile in three parts: a body of personal, company and student details, an oauth
 * part carrying a user id, and a sign string. The outer class and both nested beans implement
 * Serializable, so the whole object graph can be written with Java serialization. A field type
 * added later that is not Serializable would make that write fail with NotSerializableException.
 * Every member is a plain getter or setter with no checks, so any field left unset stays null.
 */
package cn.com.jt11.trafficnews.plugins.user.data.bean.information;

import java.io.Serializable;

/**
 * Getters hand back the stored nested objects themselves, so changing a returned BodyBean changes
 * this object too.
 */
public class UserInformation implements Serializable {

    /**
     * Null until setBody is called, so callers reading fields through getBody must check for null
     * first.
     */
    private BodyBean body;
    private OauthBean oauth;
    /**
     * Kept as given; nothing in this class computes it or checks it against body or oauth.
     */
    private String sign;

    public BodyBean getBody() {
        return body;
    }

    public OauthBean getOauth() {
        return oauth;
    }

    public String getSign() {
        return sign;
    }

    public void setBody(BodyBean body) {
        this.body = body;
    }

    public void setOauth(OauthBean oauth) {
        this.oauth = oauth;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    /**
     * All sixteen fields are String, so codes such as areaNo or identityType are held as text, and
     * a value that was never set is null rather than empty.
     */
    public static class BodyBean implements Serializable {

        private String address;
        private String areaNo;
        private String companyId;
        private String companyName;
        private String contactNumber;
        private String departmentId;
        private String detailedAddress;
        private String identificationNo;
        /**
         * identificationType and identificationNo are separate fields, and setting one leaves the
         * other unchanged.
         */
        private String identificationType;
        private String identityType;
        /**
         * identityTypeName has no link in code to identityType, and studentCategoryName none to
         * studentCategory. Setting a code does not update its name, so both must be set together
         * to stay consistent.
         */
        private String identityTypeName;
        private String realName;
        private String studentCategory;
        private String studentCategoryName;
        private String studentType;
        private String subsystemId;

        public String getAddress() {
            return address;
        }

        public String getAreaNo() {
            return areaNo;
        }

        public String getCompanyId() {
            return companyId;
        }

        public String getCompanyName() {
            return companyName;
        }

        public String getContactNumber() {
            return contactNumber;
        }

        public String getDepartmentId() {
            return departmentId;
        }

        public String getDetailedAddress() {
            return detailedAddress;
        }

        public String getIdentificationNo() {
            return identificationNo;
        }

        public String getIdentificationType() {
            return identificationType;
        }

        public String getIdentityType() {
            return identityType;
        }

        public String getIdentityTypeName() {
            return identityTypeName;
        }

        public String getRealName() {
            return realName;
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

        public String getSubsystemId() {
            return subsystemId;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setAreaNo(String areaNo) {
            this.areaNo = areaNo;
        }

        public void setCompanyId(String companyId) {
            this.companyId = companyId;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public void setContactNumber(String contactNumber) {
            this.contactNumber = contactNumber;
        }

        public void setDepartmentId(String departmentId) {
            this.departmentId = departmentId;
        }

        public void setDetailedAddress(String detailedAddress) {
            this.detailedAddress = detailedAddress;
        }

        public void setIdentificationNo(String identificationNo) {
            this.identificationNo = identificationNo;
        }

        public void setIdentificationType(String identificationType) {
            this.identificationType = identificationType;
        }

        public void setIdentityType(String identityType) {
            this.identityType = identityType;
        }

        public void setIdentityTypeName(String identityTypeName) {
            this.identityTypeName = identityTypeName;
        }

        public void setRealName(String realName) {
            this.realName = realName;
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

        public void setSubsystemId(String subsystemId) {
            this.subsystemId = subsystemId;
        }
    }

    /**
     * Holds only the user id in an object separate from body, so a user id must be set here
     * explicitly.
     */
    public static class OauthBean implements Serializable {

        private String userId;

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }
}
