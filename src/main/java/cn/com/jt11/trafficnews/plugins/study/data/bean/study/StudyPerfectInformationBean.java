/*
 * Holds a result code, a description and a DataBean of four lists: enterprises, identity entries,
 * industry entries and a province tree that runs down through cities to areas. Every class here
 * only stores values, and each getter returns exactly what the matching setter last stored, with
 * no copying, checking or derived values. A list returned by a getter is therefore the same list
 * object that was set, and changes made through either reference are seen through both. Each item
 * type overrides toString to return only its display name, so rendering an item as text shows that
 * name, or null if the name was never set.
 */
package cn.com.jt11.trafficnews.plugins.study.data.bean.study;

import java.util.List;

/**
 * data stays null until setData is called, so callers must check it before reaching any of the
 * four lists.
 */
public class StudyPerfectInformationBean {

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
     * Each list stays null, not empty, until its setter runs. The lists are independent, may
     * differ in length and are not linked to one another by position.
     */
    public static class DataBean {
        private List<EnterpriseListBean> enterpriseList;
        private List<IdentityListBean> identityList;
        private List<IndustryListBean> industryList;
        /**
         * Root of a three-level tree: each ProvinceBean owns its cities and each CityBean owns its
         * areas. Reaching an area takes getProvince, then getCity on one province, then
         * getAreaList on one city, and any of these steps can return null.
         */
        private List<ProvinceBean> province;


        public List<EnterpriseListBean> getEnterpriseList() {
            return enterpriseList;
        }

        public List<IdentityListBean> getIdentityList() {
            return identityList;
        }

        public List<IndustryListBean> getIndustryList() {
            return industryList;
        }

        public List<ProvinceBean> getProvince() {
            return province;
        }

        public void setEnterpriseList(List<EnterpriseListBean> enterpriseList) {
            this.enterpriseList = enterpriseList;
        }

        public void setIdentityList(List<IdentityListBean> identityList) {
            this.identityList = identityList;
        }

        public void setIndustryList(List<IndustryListBean> industryList) {
            this.industryList = industryList;
        }

        public void setProvince(List<ProvinceBean> province) {
            this.province = province;
        }

        /**
         * existDepartment is an int, so it reads 0 when never set, while the String fields beside
         * it read null.
         */
        public static class EnterpriseListBean {

            private int existDepartment;
            private String id;
            private String name;
            /**
             * industryType and industryName are stored separately, and setting one leaves the
             * other unchanged.
             */
            private String industryType;
            private String industryName;


            public int getExistDepartment() {
                return existDepartment;
            }

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getIndustryType() {
                return industryType;
            }

            public String getIndustryName() {
                return industryName;
            }


            public void setExistDepartment(int existDepartment) {
                this.existDepartment = existDepartment;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setIndustryType(String industryType) {
                this.industryType = industryType;
            }

            public void setIndustryName(String industryName) {
                this.industryName = industryName;
            }

            /**
             * Returns name alone and ignores id and the industry fields, so two enterprises with
             * the same name give identical text even when their ids differ.
             */
            @Override
            public String toString() {
                return name;
            }
        }

        /**
         * IdentityListBean and IndustryListBean have the same three fields and the same toString,
         * yet they are separate types, so a list of one cannot be passed where a list of the other
         * is expected.
         */
        public static class IdentityListBean {

            private String dictName;
            private String dictValue;
            private String id;

            public String getDictName() {
                return dictName;
            }

            public String getDictValue() {
                return dictValue;
            }

            public String getId() {
                return id;
            }

            public void setDictName(String dictName) {
                this.dictName = dictName;
            }

            public void setDictValue(String dictValue) {
                this.dictValue = dictValue;
            }

            public void setId(String id) {
                this.id = id;
            }

            /**
             * Returns dictName only; dictValue and id are left out of the text.
             */
            @Override
            public String toString() {
                return dictName;
            }
        }

        public static class IndustryListBean {

            private String dictName;
            private String dictValue;
            private String id;

            public String getDictName() {
                return dictName;
            }

            public String getDictValue() {
                return dictValue;
            }

            public String getId() {
                return id;
            }

            public void setDictName(String dictName) {
                this.dictName = dictName;
            }

            public void setDictValue(String dictValue) {
                this.dictValue = dictValue;
            }

            public void setId(String id) {
                this.id = id;
            }

            @Override
            public String toString() {
                // Returns dictName only, the same rule as IdentityListBean.
                return dictName;
            }
        }

        public static class ProvinceBean {

            private List<CityBean> city;
            private String provinceName;

            public List<CityBean> getCity() {
                return city;
            }

            public String getProvinceName() {
                return provinceName;
            }

            public void setCity(List<CityBean> city) {
                this.city = city;
            }

            public void setProvinceName(String provinceName) {
                this.provinceName = provinceName;
            }

            /**
             * Returns provinceName only; the city list plays no part in the text.
             */
            @Override
            public String toString() {
                return provinceName;
            }

            /**
             * CityBean has its own areaNo as well as the areaNo in each of its areas; these are
             * separate fields, and nothing here keeps them consistent.
             */
            public static class CityBean {

                private List<AreaListBean> areaList;
                private String areaNo;
                private String cityName;

                public List<AreaListBean> getAreaList() {
                    return areaList;
                }

                public String getAreaNo() {
                    return areaNo;
                }

                public String getCityName() {
                    return cityName;
                }

                public void setAreaList(List<AreaListBean> areaList) {
                    this.areaList = areaList;
                }

                public void setAreaNo(String areaNo) {
                    this.areaNo = areaNo;
                }

                public void setCityName(String cityName) {
                    this.cityName = cityName;
                }

                @Override
                public String toString() {
                    // Returns cityName only, leaving out areaNo and the area list.
                    return cityName;
                }

                public static class AreaListBean {

                    private String areaName;
                    private String areaNo;

                    public String getAreaName() {
                        return areaName;
                    }

                    public String getAreaNo() {
                        return areaNo;
                    }

                    public void setAreaName(String areaName) {
                        this.areaName = areaName;
                    }

                    public void setAreaNo(String areaNo) {
                        this.areaNo = areaNo;
                    }

                    @Override
                    public String toString() {
                        // Returns areaName only, so two areas with the same name but different
                        // areaNo values print the same.
                        return areaName;
                    }
                }
            }
        }
    }
}
