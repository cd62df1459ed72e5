/*
 * Holds one city entry as a mutable record: each field is read through its getter and replaced
 * through its setter, with no checks or conversions in between. The outer record carries its own
 * area, contact and flag fields plus two nested lists, SubsystemsBean entries and
 * UacAreaDictVOSBean entries, each of which is again a plain field holder. Nothing is shared
 * between instances and no call order is required. Only id and name are set at construction; every
 * other field keeps its Java default until a setter runs.
 */
package cn.com.jt11.trafficnews.plugins.study.data.bean.city;

import java.util.List;

/**
 * The only constructor takes id and name, so there is no no-argument constructor. Code that builds
 * a CitiesBean must supply both. The int flags start at 0, and every other String and List field
 * starts as null.
 */
public class CitiesBean {

    private String areaName;
    private String areaNo;
    private String cityId;
    private String cityName;
    private String contactPerson;
    private String educationType;
    private String id;
    /**
     * The int flag fields (isCancelPersonal, isEnter, isEnterpriseNoEntry, isSelect) default to 0
     * and accept any int; nothing here limits them to particular values.
     */
    private int isCancelPersonal;
    private int isEnter;
    private int isEnterpriseNoEntry;
    /**
     * isOpenAddEn is a String here, while SubsystemsBean keeps an int under the same name. Nothing
     * converts between the two, so copying a value across needs an explicit conversion.
     */
    private String isOpenAddEn;
    private int isSelect;
    private String name;
    private String phone;
    private String province;
    private String subsystemId;
    /**
     * Stored by reference: getSubsystems returns this same list object, so changes a caller makes
     * to it are seen by every other holder of this bean.
     */
    private List<SubsystemsBean> subsystems;

    public CitiesBean(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getAreaName() {
        return areaName;
    }

    public String getAreaNo() {
        return areaNo;
    }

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

    public String getId() {
        return id;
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

    public String getIsOpenAddEn() {
        return isOpenAddEn;
    }

    public int getIsSelect() {
        return isSelect;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getProvince() {
        return province;
    }

    public String getSubsystemId() {
        return subsystemId;
    }

    public List<SubsystemsBean> getSubsystems() {
        return subsystems;
    }

    /**
     * Reads a field declared further down the class, after the setters. Java allows this forward
     * use for an instance field, and the value is null until setUacAreaDictVOS runs.
     */
    public List<UacAreaDictVOSBean> getUacAreaDictVOS() {
        return uacAreaDictVOS;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public void setAreaNo(String areaNo) {
        this.areaNo = areaNo;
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

    public void setId(String id) {
        this.id = id;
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

    public void setIsOpenAddEn(String isOpenAddEn) {
        this.isOpenAddEn = isOpenAddEn;
    }

    public void setIsSelect(int isSelect) {
        this.isSelect = isSelect;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setSubsystemId(String subsystemId) {
        this.subsystemId = subsystemId;
    }

    /**
     * Keeps the passed list itself rather than a copy, so later edits to that list through the
     * caller's reference show through getSubsystems.
     */
    public void setSubsystems(List<SubsystemsBean> subsystems) {
        this.subsystems = subsystems;
    }

    public void setUacAreaDictVOS(List<UacAreaDictVOSBean> uacAreaDictVOS) {
        this.uacAreaDictVOS = uacAreaDictVOS;
    }

    /**
     * Declared after the methods that use it; its position in the class has no effect on
     * behaviour. Like subsystems, it holds whatever list reference the setter received.
     */
    private List<UacAreaDictVOSBean> uacAreaDictVOS;


    /**
     * Static nested class, so instances exist without an enclosing CitiesBean. It has only the
     * implicit no-argument constructor, so every field starts at 0 or null and is filled through
     * setters.
     */
    public static class SubsystemsBean {

        private String cityId;
        private String cityName;
        private String contactPerson;
        private String educationType;
        private String identityType;
        private String industryType;
        private int isCancelPersonal;
        private int isEnter;
        private int isEnterpriseNoEntry;
        /**
         * isExperience and isSwitch appear here but not in the outer class; like the other int
         * flags, they default to 0 and are not range-checked. isOpenAddEn below is an int, unlike
         * the outer String field.
         */
        private int isExperience;
        private int isOpenAddEn;
        private int isSwitch;
        private String phone;
        private String provinceId;
        private String provinceName;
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

        public int getIsOpenAddEn() {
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

        public void setIsOpenAddEn(int isOpenAddEn) {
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

        public void setSubsystemId(String subsystemId) {
            this.subsystemId = subsystemId;
        }

        public void setSubsystemName(String subsystemName) {
            this.subsystemName = subsystemName;
        }
    }

    /**
     * Four String fields with only the implicit no-argument constructor; each starts as null and
     * changes only through its setter. province and subsystemId repeat names found in the outer
     * class, but nothing here ties their values to the enclosing city.
     */
    public static class UacAreaDictVOSBean {

        private String dictName;
        private String dictValue;
        private String province;
        private String subsystemId;

        public String getDictName() {
            return dictName;
        }

        public String getDictValue() {
            return dictValue;
        }

        public String getProvince() {
            return province;
        }

        public String getSubsystemId() {
            return subsystemId;
        }

        public void setDictName(String dictName) {
            this.dictName = dictName;
        }

        public void setDictValue(String dictValue) {
            this.dictValue = dictValue;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public void setSubsystemId(String subsystemId) {
            this.subsystemId = subsystemId;
        }
    }
}
