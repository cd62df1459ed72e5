/*
 * Carries a result code and description plus one DataBean holding two int status values and a list
 * of EducationsBean entries. Each entry describes one education type with its images, contact
 * data, dictionary name and value, zone id and several 0/1 switches for page jumps and display.
 * Callers fill it through setters and read it through getters; nothing is checked or converted.
 */
package cn.com.jt11.trafficnews.plugins.study.data.bean.study;

import java.util.List;

public class StudyEducationTypeBean {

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
         * Neither int has a coding given here; both start at 0, so an unset value looks the same
         * as a received 0.
         */
        private int isFace;
        private int userStatus;
        /**
         * Null until setEducations runs, and the setter keeps the caller's list reference, so
         * later changes to that list show through getEducations.
         */
        private List<EducationsBean> educations;

        public List<EducationsBean> getEducations() {
            return educations;
        }

        public int getIsFace() {
            return isFace;
        }

        public int getUserStatus() {
            return userStatus;
        }

        public void setEducations(List<EducationsBean> educations) {
            this.educations = educations;
        }

        public void setIsFace(int isFace) {
            this.isFace = isFace;
        }

        public void setUserStatus(int userStatus) {
            this.userStatus = userStatus;
        }

        /**
         * Each entry stands alone; nothing checks that ids, dictValue or subsystemId are unique
         * across the list.
         */
        public static class EducationsBean {

            private String bgImage; //背景地址
            private String contactPerson; //联系人
            private String dictName; // 教育类型
            private String dictValue; //数据字典
            /**
             * icon and icon2 are set independently, so either may be null while the other holds a
             * value.
             */
            private String icon; //首页图标
            private String icon2; //专区图标
            private String id; //唯一标识
            /**
             * No value list is given for this int; it holds 0 until setIsCancelPersonal runs.
             */
            private int isCancelPersonal; //是否登录成功、失败
            /**
             * An unset entry holds 0, which in the coding beside this field reads as the personal
             * case.
             */
            private int isEnter; // 机构类型(0-个人 1-机构)
            /**
             * The two jump switches are independent 0/1 values; both can be 1 at once, and nothing
             * here decides which applies first.
             */
            private int isJump; // 是否跳转县选择页面(0-否，1-是)
            private int isJumpCityList; //是否调到本地网选择列表(0-否，1-是)
            private int isOpenAddEn; //该机构是否可以新建(0-否，1-是)
            /**
             * Unlike the other switches, 1 here means hide, so an entry never set holds 0 and
             * counts as shown.
             */
            private int missingType;//教育类型缺失前端不显示(1-是，0-否)
            private String phone; //联系方式
            /**
             * Kept as text, so the personal case is matched by "0".equals(getSubsystemId()); a
             * null value matches no zone.
             */
            private String subsystemId;//专区id 个人为0其他类型搜为id

            public String getBgImage() {
                return bgImage;
            }

            public String getContactPerson() {
                return contactPerson;
            }

            public String getDictName() {
                return dictName;
            }

            public String getDictValue() {
                return dictValue;
            }

            public String getIcon() {
                return icon;
            }

            public String getIcon2() {
                return icon2;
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

            public int getIsJump() {
                return isJump;
            }

            public int getIsJumpCityList() {
                return isJumpCityList;
            }

            public int getIsOpenAddEn() {
                return isOpenAddEn;
            }

            public int getMissingType() {
                return missingType;
            }

            public String getPhone() {
                return phone;
            }

            public String getSubsystemId() {
                return subsystemId;
            }

            public void setBgImage(String bgImage) {
                this.bgImage = bgImage;
            }

            public void setContactPerson(String contactPerson) {
                this.contactPerson = contactPerson;
            }

            public void setDictName(String dictName) {
                this.dictName = dictName;
            }

            public void setDictValue(String dictValue) {
                this.dictValue = dictValue;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public void setIcon2(String icon2) {
                this.icon2 = icon2;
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

            public void setIsJump(int isJump) {
                this.isJump = isJump;
            }

            public void setIsJumpCityList(int isJumpCityList) {
                this.isJumpCityList = isJumpCityList;
            }

            public void setIsOpenAddEn(int isOpenAddEn) {
                this.isOpenAddEn = isOpenAddEn;
            }

            public void setMissingType(int missingType) {
                this.missingType = missingType;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public void setSubsystemId(String subsystemId) {
                this.subsystemId = subsystemId;
            }
        }
    }
}
