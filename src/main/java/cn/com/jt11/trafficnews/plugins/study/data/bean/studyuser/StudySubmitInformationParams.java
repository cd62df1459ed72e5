/*
 * Collects a large set of profile values in a body, together with an oauth part holding a user id
 * and a sign string. The outer class can be built all at once through the constructor taking sign,
 * oauth and body, or built empty and then filled through setters. Each body member is a stored
 * value that its getter returns unchanged, with no validation, trimming or link between fields.
 * The outer class and both nested classes implement Serializable, so the whole object graph can
 * pass through Java serialization as a unit.
 */
package cn.com.jt11.trafficnews.plugins.study.data.bean.studyuser;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class structure. Adding,
 * removing or retyping a member changes that value, and data serialized before such a change then
 * fails to deserialize with InvalidClassException.
 */
public class StudySubmitInformationParams implements Serializable {

    private BodyBean body;
    private OauthBean oauth;
    private String sign;

    /**
     * Arguments arrive as sign, oauth, body but are stored body first; each goes to its own field,
     * so the order of the assignments has no effect.
     */
    public StudySubmitInformationParams(String sign, OauthBean oauth, BodyBean body) {
        this.body = body;
        this.oauth = oauth;
        this.sign = sign;
    }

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
     * Leaves body, oauth and sign null, so a caller using this form must set each part before
     * reading it.
     */
    public StudySubmitInformationParams() {
    }

    /**
     * Several code fields have a matching name field: countyName for county, departmentName for
     * departmentId, educationName for education, enterpriseName for enterpriseId, identityName for
     * identityType and industryName for industryType. Each setter touches only its own field, so a
     * caller who changes a code must also set its name, or the pair will disagree.
     */
    public static class BodyBean implements Serializable {

        private String address;
        private String cellphone;
        private String certificateNumber;
        private String certificateStatus;
        private String certificateType;
        private String cityId;
        private String county;
        private String countyName;
        private String departmentId;
        private String departmentName;
        private String education;
        private String educationName;
        /**
         * educationType is stored apart from education and educationName; the three are set one by
         * one, and none is derived from the others.
         */
        private String educationType;
        private String enterpriseId;
        private String enterpriseName;
        private String id;
        /**
         * idCard, id and userId are three separate strings, and none is filled from another.
         */
        private String idCard;
        private String identityName;
        private String identityType;
        private String industryName;
        private String industryType;
        /**
         * isCancelPersonal and isEnterpriseNoEntry are ints and read 0 when never set, while every
         * other body field is a String and reads null, so a 0 here cannot be told apart from a
         * value that was never given.
         */
        private int isCancelPersonal;
        private int isEnterpriseNoEntry;
        /**
         * isJump and isOpenAddEn are Strings, not booleans or ints, so they hold whatever text the
         * caller sets and compare by string content.
         */
        private String isJump;
        private String isOpenAddEn;
        private String licensePlateNumber;
        private String photo;
        private String realName;
        private String subsystemId;
        private String technicalTitle;
        private String type;
        /**
         * type and updateType are two separate String fields, and no relation between them is
         * enforced.
         */
        private String updateType;
        /**
         * The body's userId is separate from the oauth part's userId; nothing copies one into the
         * other, so both must be set.
         */
        private String userId;

        public String getAddress() {
            return address;
        }

        public String getCellphone() {
            return cellphone;
        }

        public String getCertificateNumber() {
            return certificateNumber;
        }

        public String getCertificateStatus() {
            return certificateStatus;
        }

        public String getCertificateType() {
            return certificateType;
        }

        public String getCityId() {
            return cityId;
        }

        public String getCounty() {
            return county;
        }

        public String getCountyName() {
            return countyName;
        }

        public String getDepartmentId() {
            return departmentId;
        }

        public String getDepartmentName() {
            return departmentName;
        }

        public String getEducation() {
            return education;
        }

        public String getEducationName() {
            return educationName;
        }

        public String getEducationType() {
            return educationType;
        }

        public String getEnterpriseId() {
            return enterpriseId;
        }

        public String getEnterpriseName() {
            return enterpriseName;
        }

        public String getId() {
            return id;
        }

        public String getIdCard() {
            return idCard;
        }

        public String getIdentityName() {
            return identityName;
        }

        public String getIdentityType() {
            return identityType;
        }

        public String getIndustryName() {
            return industryName;
        }

        public String getIndustryType() {
            return industryType;
        }

        public int getIsCancelPersonal() {
            return isCancelPersonal;
        }

        public int getIsEnterpriseNoEntry() {
            return isEnterpriseNoEntry;
        }

        public String getIsJump() {
            return isJump;
        }

        public String getIsOpenAddEn() {
            return isOpenAddEn;
        }

        public String getLicensePlateNumber() {
            return licensePlateNumber;
        }

        public String getPhoto() {
            return photo;
        }

        public String getRealName() {
            return realName;
        }

        public String getSubsystemId() {
            return subsystemId;
        }

        public String getTechnicalTitle() {
            return technicalTitle;
        }

        public String getType() {
            return type;
        }

        public String getUpdateType() {
            return updateType;
        }

        public String getUserId() {
            return userId;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setCellphone(String cellphone) {
            this.cellphone = cellphone;
        }

        public void setCertificateNumber(String certificateNumber) {
            this.certificateNumber = certificateNumber;
        }

        public void setCertificateStatus(String certificateStatus) {
            this.certificateStatus = certificateStatus;
        }

        public void setCertificateType(String certificateType) {
            this.certificateType = certificateType;
        }

        public void setCityId(String cityId) {
            this.cityId = cityId;
        }

        public void setCounty(String county) {
            this.county = county;
        }

        public void setCountyName(String countyName) {
            this.countyName = countyName;
        }

        public void setDepartmentId(String departmentId) {
            this.departmentId = departmentId;
        }

        public void setDepartmentName(String departmentName) {
            this.departmentName = departmentName;
        }

        public void setEducation(String education) {
            this.education = education;
        }

        public void setEducationName(String educationName) {
            this.educationName = educationName;
        }

        public void setEducationType(String educationType) {
            this.educationType = educationType;
        }

        public void setEnterpriseId(String enterpriseId) {
            this.enterpriseId = enterpriseId;
        }

        public void setEnterpriseName(String enterpriseName) {
            this.enterpriseName = enterpriseName;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIdCard(String idCard) {
            this.idCard = idCard;
        }

        public void setIdentityName(String identityName) {
            this.identityName = identityName;
        }

        public void setIdentityType(String identityType) {
            this.identityType = identityType;
        }

        public void setIndustryName(String industryName) {
            this.industryName = industryName;
        }

        public void setIndustryType(String industryType) {
            this.industryType = industryType;
        }

        /**
         * Accepts any int, including negative values; no range is enforced.
         */
        public void setIsCancelPersonal(int isCancelPersonal) {
            this.isCancelPersonal = isCancelPersonal;
        }

        public void setIsEnterpriseNoEntry(int isEnterpriseNoEntry) {
            this.isEnterpriseNoEntry = isEnterpriseNoEntry;
        }

        public void setIsJump(String isJump) {
            this.isJump = isJump;
        }

        public void setIsOpenAddEn(String isOpenAddEn) {
            this.isOpenAddEn = isOpenAddEn;
        }

        public void setLicensePlateNumber(String licensePlateNumber) {
            this.licensePlateNumber = licensePlateNumber;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public void setSubsystemId(String subsystemId) {
            this.subsystemId = subsystemId;
        }

        public void setTechnicalTitle(String technicalTitle) {
            this.technicalTitle = technicalTitle;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setUpdateType(String updateType) {
            this.updateType = updateType;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }

    /**
     * Needs its user id at construction and has no no-argument constructor. It implements
     * Serializable so that serializing the outer object does not fail on this field.
     */
    public static class OauthBean  implements Serializable {

        private String userId;

        public OauthBean(String userId) {
            this.userId = userId;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }
}
