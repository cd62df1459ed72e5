/*
 * Carries a result code, its text description and one nested DataBean holding a contact person, a
 * phone and an entry flag. Callers fill it through the setters and read it back through the
 * getters, with no checks or conversions in between.
 */
package cn.com.jt11.trafficnews.plugins.study.data.bean.study;

public class StudentAndSubsystemBean {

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

        private String contactPerson;//联系人
        /**
         * Holds Java's default 0 until setIsEnter runs, so an instance whose flag was never set
         * reads the same as the 0 case.
         */
        private int isEnter;//isEnter 是否是专区入驻个人，1是，0不是
        private String phone;//联系方式

        public String getContactPerson() {
            return contactPerson;
        }

        public int getIsEnter() {
            return isEnter;
        }

        public String getPhone() {
            return phone;
        }

        public void setContactPerson(String contactPerson) {
            this.contactPerson = contactPerson;
        }

        public void setIsEnter(int isEnter) {
            this.isEnter = isEnter;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }
    }
}
