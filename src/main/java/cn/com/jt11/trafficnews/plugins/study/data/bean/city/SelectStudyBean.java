/*
 * Wraps a response of result code, result description and a list of DataBean groups. Each group
 * holds a letter string and a list of LetterlistBean entries. Each entry is a flat record of city,
 * province, subsystem, contact and flag fields. All three levels have only the implicit
 * no-argument constructor, so every field starts at 0 or null and changes only through setters;
 * lists are stored and returned by reference.
 */
package cn.com.jt11.trafficnews.plugins.study.data.bean.city;

import java.util.List;

public class SelectStudyBean {

    private String resultCode;
    private String resultDesc;
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getResultDesc() {
        return resultDesc;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public void setResultDesc(String resultDesc) {
        this.resultDesc = resultDesc;
    }

    public static class DataBean {

        private String letter;
        /**
         * The field is spelled letterList while its accessors use Letterlist. Code that matches by
         * field name sees letterList, while JavaBeans accessor matching sees the property
         * letterlist, so renaming either side changes which name a binding uses.
         */
        private List<LetterlistBean> letterList;

        public String getLetter() {
            return letter;
        }

        /**
         * Returns the stored list itself, so callers that add or remove entries change this
         * group's contents; it is null until setLetterlist runs.
         */
        public List<LetterlistBean> getLetterlist() {
            return letterList;
        }

        public void setLetter(String letter) {
            this.letter = letter;
        }

        public void setLetterlist(List<LetterlistBean> letterList) {
            this.letterList = letterList;
        }

        /**
         * Static nested class, creatable without a DataBean. It has the same field names as
         * CitiesBean.SubsystemsBean plus status, and keeps isOpenAddEn as a String rather than an
         * int.
         */
        public static class LetterlistBean {

            private String cityId;
            private String cityName;
            private String contactPerson;
            private String educationType;
            private String identityType;
            private String industryType;
            /**
             * The int flags here (isCancelPersonal, isEnter, isEnterpriseNoEntry, isExperience,
             * isSwitch) all default to 0 and take any int; nothing in this class checks or
             * interprets them.
             */
            private int isCancelPersonal;
            private int isEnter;
            private int isEnterpriseNoEntry;
            private int isExperience;
            /**
             * isOpenAddEn is a String, so an unset entry yields null rather than 0. Moving a value
             * to or from the int field of the same name in CitiesBean.SubsystemsBean needs an
             * explicit conversion such as Integer.parseInt, which throws NumberFormatException on
             * null or non-numeric text.
             */
            private String isOpenAddEn;
            private int isSwitch;
            private String phone;
            private String provinceId;
            private String provinceName;
            /**
             * status exists only at this level, not on CitiesBean.SubsystemsBean; it defaults to
             * 0.
             */
            private int status;
            private String subsystemId;
            private String subsystemName;

            public String getCityId() {
                return cityId;
            }

            public String getCityName() {
                return cityName;
            }

            public String getContactPerson() {
                return contactPerson;
            }

            public String getEducationType() {
                return educationType;
            }

            public String getIdentityType() {
                return identityType;
            }

            public String getIndustryType() {
                return industryType;
            }

            public int getIsCancelPersonal() {
                return isCancelPersonal;
            }

            public int getIsEnter() {
                return isEnter;
            }

            public int getIsEnterpriseNoEntry() {
                return isEnterpriseNoEntry;
            }

            public int getIsExperience() {
                return isExperience;
            }

            public String getIsOpenAddEn() {
                return isOpenAddEn;
            }

            public int getIsSwitch() {
                return isSwitch;
            }

            public String getPhone() {
                return phone;
            }

            public String getProvinceId() {
                return provinceId;
            }

            public String getProvinceName() {
                return provinceName;
            }

            public int getStatus() {
                return status;
            }

            public String getSubsystemId() {
                return subsystemId;
            }

            public String getSubsystemName() {
                return subsystemName;
            }

            public void setCityId(String cityId) {
                this.cityId = cityId;
            }

            public void setCityName(String cityName) {
                this.cityName = cityName;
            }

            public void setContactPerson(String contactPerson) {
                this.contactPerson = contactPerson;
            }

            public void setEducationType(String educationType) {
                this.educationType = educationType;
            }

            public void setIdentityType(String identityType) {
                this.identityType = identityType;
            }

            public void setIndustryType(String industryType) {
                this.industryType = industryType;
            }

            public void setIsCancelPersonal(int isCancelPersonal) {
                this.isCancelPersonal = isCancelPersonal;
            }

            public void setIsEnter(int isEnter) {
                this.isEnter = isEnter;
            }

            public void setIsEnterpriseNoEntry(int isEnterpriseNoEntry) {
                this.isEnterpriseNoEntry = isEnterpriseNoEntry;
            }

            public void setIsExperience(int isExperience) {
                this.isExperience = isExperience;
            }

            /**
             * Stores the text unchanged; an empty string and null stay distinct here.
             */
            public void setIsOpenAddEn(String isOpenAddEn) {
                this.isOpenAddEn = isOpenAddEn;
            }

            public void setIsSwitch(int isSwitch) {
                this.isSwitch = isSwitch;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public void setProvinceId(String provinceId) {
                this.provinceId = provinceId;
            }

            public void setProvinceName(String provinceName) {
                this.provinceName = provinceName;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setSubsystemId(String subsystemId) {
                this.subsystemId = subsystemId;
            }

            public void setSubsystemName(String subsystemName) {
                this.subsystemName = subsystemName;
            }
        }
    }
}
