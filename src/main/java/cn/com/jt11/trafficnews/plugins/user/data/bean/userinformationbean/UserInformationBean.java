/*
 * Holds a result code, a result description and a DataBean with one user's profile details, set
 * and read through getters and setters with no validation. toString joins the three outer fields
 * into one line for output. The DataBean is separate: setting the outer codes does not create it,
 * so getData() is null until setData is called, and each DataBean field keeps only what its own
 * setter stored.
 */
package cn.com.jt11.trafficnews.plugins.user.data.bean.userinformationbean;

public class UserInformationBean {
    private String resultCode;
    private String resultDesc;
    /**
     * Null until setData runs; nothing in this class builds a DataBean.
     */
    private DataBean data;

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
     * Concatenates the fields with each String wrapped in single quotes and data appended through
     * its own toString. A null String prints as the text null inside the quotes: with resultCode
     * "0" and both other fields unset, the result is UserCheckInformationBean{resultCode='0',
     * resultDesc='null', data=null}. DataBean does not override toString, so a set data prints in
     * Object's class-name-and-hash form, not its field values. The leading label is a fixed
     * literal, not derived from the class.
     */
    @Override
    public String toString() {
        return "UserCheckInformationBean{" +
                "resultCode='" + resultCode + '\'' +
                ", resultDesc='" + resultDesc + '\'' +
                ", data=" + data +
                '}';
    }

    /**
     * Static nested, so it can be built without an outer instance. Of its twenty-seven fields only
     * levelType is an int, defaulting to 0; the rest are Strings that default to null, so unset
     * text fields read back as null.
     */
    public static class DataBean {

        private String address;
        private String areaNo;
        private String birthday;
        private String companyId;
        private String companyName;
        private String contactNumber;
        private String detailedAddress;
        private String email;
        /**
         * headImg and headImgId are two separate fields with their own setters; changing one never
         * updates the other.
         */
        private String headImg;
        private String headImgId;
        /**
         * Kept as a String, so leading zeros or letters in the number survive exactly as set.
         */
        private String identificationNo;
        private String identificationType;
        /**
         * levelName and levelType are stored independently, so nothing keeps the name text in step
         * with the numeric type.
         */
        private String levelName;
        /**
         * The only int in DataBean: an unset value reads as 0 and cannot be told apart from a
         * stored 0, and any int, negative included, is accepted.
         */
        private int levelType;
        private String loginName;
        private String nickName;
        /**
         * phone and contactNumber are separate fields, each set on its own, so one being filled
         * says nothing about the other.
         */
        private String phone;
        private String picture;
        private String rankName;
        private String realName;
        /**
         * Held as free text; the setter enforces no set of allowed values.
         */
        private String sex;
        private String studentAreaId;
        private String studentCategoryName;
        private String studentTypeName;
        private String userCode;
        private String userDesc;
        private String userId;

        public String getAddress() {
            return address;
        }

        public String getAreaNo() {
            return areaNo;
        }

        public String getBirthday() {
            return birthday;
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

        public String getDetailedAddress() {
            return detailedAddress;
        }

        public String getEmail() {
            return email;
        }

        public String getHeadImg() {
            return headImg;
        }

        public String getHeadImgId() {
            return headImgId;
        }

        public String getIdentificationNo() {
            return identificationNo;
        }

        public String getIdentificationType() {
            return identificationType;
        }

        public String getLevelName() {
            return levelName;
        }

        public int getLevelType() {
            return levelType;
        }

        public String getLoginName() {
            return loginName;
        }

        public String getNickName() {
            return nickName;
        }

        public String getPhone() {
            return phone;
        }

        public String getPicture() {
            return picture;
        }

        public String getRankName() {
            return rankName;
        }

        public String getRealName() {
            return realName;
        }

        public String getSex() {
            return sex;
        }

        public String getStudentAreaId() {
            return studentAreaId;
        }

        public String getStudentCategoryName() {
            return studentCategoryName;
        }

        public String getStudentTypeName() {
            return studentTypeName;
        }

        public String getUserCode() {
            return userCode;
        }

        public String getUserDesc() {
            return userDesc;
        }

        public String getUserId() {
            return userId;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setAreaNo(String areaNo) {
            this.areaNo = areaNo;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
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

        public void setDetailedAddress(String detailedAddress) {
            this.detailedAddress = detailedAddress;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public void setHeadImg(String headImg) {
            this.headImg = headImg;
        }

        public void setHeadImgId(String headImgId) {
            this.headImgId = headImgId;
        }

        public void setIdentificationNo(String identificationNo) {
            this.identificationNo = identificationNo;
        }

        public void setIdentificationType(String identificationType) {
            this.identificationType = identificationType;
        }

        public void setLevelName(String levelName) {
            this.levelName = levelName;
        }

        public void setLevelType(int levelType) {
            this.levelType = levelType;
        }

        public void setLoginName(String loginName) {
            this.loginName = loginName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setPicture(String picture) {
            this.picture = picture;
        }

        public void setRankName(String rankName) {
            this.rankName = rankName;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public void setStudentAreaId(String studentAreaId) {
            this.studentAreaId = studentAreaId;
        }

        public void setStudentCategoryName(String studentCategoryName) {
            this.studentCategoryName = studentCategoryName;
        }

        public void setStudentTypeName(String studentTypeName) {
            this.studentTypeName = studentTypeName;
        }

        public void setUserCode(String userCode) {
            this.userCode = userCode;
        }

        public void setUserDesc(String userDesc) {
            this.userDesc = userDesc;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }
}
