/*
 * Holds the option lists a user picks from when completing their profile. data groups three lists,
 * and each entry in them is a string id with a string name. The three entry classes have the same
 * two fields but are separate types, so a list of one kind cannot be passed where another is
 * expected.
 */
package cn.com.jt11.trafficnews.plugins.user.data.bean.info;

import java.util.List;

/** Choices for perfecting one's information: provinces, student types, enterprises. */
public class PerfectInformationBean {
    private String resultCode;
    private String resultDesc;
    private DataBean data;

    public String getResultCode() {
        return resultCode;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public String getResultDesc() {
        return resultDesc;
    }

    public void setResultDesc(String resultDesc) {
        this.resultDesc = resultDesc;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Each of the three lists is null until its setter runs, so each needs its own null check
     * before iteration, apart from the check on data.
     */
    public static class DataBean {
        private List<ProvincesBean> provinces;
        private List<StudentTypesBean> studentTypes;
        private List<EnterprisesBean> enterprises;

        public List<ProvincesBean> getProvinces() {
            return provinces;
        }

        public void setProvinces(List<ProvincesBean> provinces) {
            this.provinces = provinces;
        }

        public List<StudentTypesBean> getStudentTypes() {
            return studentTypes;
        }

        public void setStudentTypes(List<StudentTypesBean> studentTypes) {
            this.studentTypes = studentTypes;
        }

        public List<EnterprisesBean> getEnterprises() {
            return enterprises;
        }

        public void setEnterprises(List<EnterprisesBean> enterprises) {
            this.enterprises = enterprises;
        }

        /**
         * Pairs a string id with a string name; nothing here ties the id to the name or checks
         * either one.
         */
        public static class ProvincesBean {
            private String id;
            private String name;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }

        /**
         * The same id and name pair as ProvincesBean, as its own type for the student type list.
         */
        public static class StudentTypesBean {
            private String id;
            private String name;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }

        /**
         * The same id and name pair again, for the enterprise list.
         */
        public static class EnterprisesBean {
            private String id;
            private String name;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
