/*
 * Carries a result code, its description and one DataBean of personal details: names, contact
 * data, identity and certificate fields, location from province down to county, campus and
 * service-body ids and names, plus several int codes. Callers fill it through setters and read it
 * through getters. Nothing is validated, converted or cross-checked, so a city name and city code,
 * or an id and an id-card number, can disagree without any error.
 */
package cn.com.jt11.trafficnews.plugins.study.data.bean.study;

public class StudentInformationBean {

    /**
     * Null on a new instance and until setData runs, so a chained read such as
     * getData().getRealName() throws NullPointerException unless data is checked first.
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
     * Every String field starts as null and every int field as 0, and each setter simply
     * overwrites its field, including with null.
     */
    public static class DataBean {

        private String address; //地址号
        private String areaName; // 片区
        private String cellphone; //手机号
        private String certificateNumber; //证件号码
        /**
         * Both certificate fields are bare int codes with no value list defined here. An instance
         * never set holds 0 for each, so 0 cannot be told apart from a missing value.
         */
        private int certificateStatus; //证件审核状态
        private int certificateType; //证件类型
        private String city; //城市名称
        /**
         * Kept as a String, so a code such as "0101" keeps the leading zero an int would drop;
         * compare it with equals, not ==.
         */
        private String cityId; //城市编码
        private String county; //县名称
        /**
         * The campus id and name are set separately and nothing ties them to existDepartment, so a
         * 0 there does not clear them.
         */
        private String departmentId; //所属校区id
        private String departmentName; //所属校区名
        private String education; //文化程度
        private String enterpriseId;//服务机构id
        private String enterpriseName;//服务机构名称
        /**
         * A fresh instance holds 0 here, so an unset value reads as not belonging to a campus.
         */
        private int existDepartment;// 是否属于校区(1-是，0-否)
        private String id;//唯一标识
        private String idCard;//身份证号
        /**
         * An int with no value list given; it holds 0 until setIsStudent runs.
         */
        private int isStudent;//是否学生
        private String licensePlateNumber;//车牌号
        private String photo;// 用户头像
        private String province;//省份名称
        private String realName;//真实姓名
        private String technicalTitle;//职称
        /**
         * Like the other int codes, holds 0 until setType runs, and no meaning is given here for
         * its values.
         */
        private int type;//类型

        public String getAddress() {
            return address;
        }

        public String getAreaName() {
            return areaName;
        }

        public String getCellphone() {
            return cellphone;
        }

        public String getCertificateNumber() {
            return certificateNumber;
        }

        public int getCertificateStatus() {
            return certificateStatus;
        }

        public int getCertificateType() {
            return certificateType;
        }

        public String getCity() {
            return city;
        }

        public String getCityId() {
            return cityId;
        }

        public String getCounty() {
            return county;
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

        public String getEnterpriseId() {
            return enterpriseId;
        }

        public String getEnterpriseName() {
            return enterpriseName;
        }

        public int getExistDepartment() {
            return existDepartment;
        }

        public String getId() {
            return id;
        }

        public String getIdCard() {
            return idCard;
        }

        public int getIsStudent() {
            return isStudent;
        }

        public String getLicensePlateNumber() {
            return licensePlateNumber;
        }

        public String getPhoto() {
            return photo;
        }

        public String getProvince() {
            return province;
        }

        public String getRealName() {
            return realName;
        }

        public String getTechnicalTitle() {
            return technicalTitle;
        }

        public int getType() {
            return type;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setAreaName(String areaName) {
            this.areaName = areaName;
        }

        /**
         * Accepts any text, including null or an empty string; no phone format is enforced.
         */
        public void setCellphone(String cellphone) {
            this.cellphone = cellphone;
        }

        public void setCertificateNumber(String certificateNumber) {
            this.certificateNumber = certificateNumber;
        }

        public void setCertificateStatus(int certificateStatus) {
            this.certificateStatus = certificateStatus;
        }

        public void setCertificateType(int certificateType) {
            this.certificateType = certificateType;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public void setCityId(String cityId) {
            this.cityId = cityId;
        }

        public void setCounty(String county) {
            this.county = county;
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

        public void setEnterpriseId(String enterpriseId) {
            this.enterpriseId = enterpriseId;
        }

        public void setEnterpriseName(String enterpriseName) {
            this.enterpriseName = enterpriseName;
        }

        public void setExistDepartment(int existDepartment) {
            this.existDepartment = existDepartment;
        }

        public void setId(String id) {
            this.id = id;
        }

        /**
         * Stored as given, with no format or length test; it is independent of id, which has its
         * own setter.
         */
        public void setIdCard(String idCard) {
            this.idCard = idCard;
        }

        public void setIsStudent(int isStudent) {
            this.isStudent = isStudent;
        }

        public void setLicensePlateNumber(String licensePlateNumber) {
            this.licensePlateNumber = licensePlateNumber;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public void setTechnicalTitle(String technicalTitle) {
            this.technicalTitle = technicalTitle;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
