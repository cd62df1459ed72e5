/*
 * Wraps a result code, a description and one page of companies: a total count and the list for
 * this page. Each company has an id, a name, an int type, an int existDepartment flag and its list
 * of departments.
 */
package cn.com.jt11.trafficnews.plugins.study.data.bean.city;

import java.io.Serializable;
import java.util.List;

/**
 * One page of companies of a city that a student can belong to, each with its departments.
 */
public class SelectCompanyBean {
    private String resultCode;
    private String resultDesc;
    private DataBean data;

    public String getResultCode() {
        return resultCode;
    }

    public String getResultDesc() {
        return resultDesc;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * total is kept apart from list, and nothing here checks one against the other.
         */
        private int total;
        private List<ListBean> list;

        public int getTotal() {
            return total;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String id;
            private String name;
            private int type;
            /**
             * existDepartment is read as it is, and nothing here keeps it in step with whether
             * departmentVOList is empty or null.
             */
            private int existDepartment;
            private List<DepartmentVOListBean> departmentVOList;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public int getType() {
                return type;
            }

            public int getExistDepartment() {
                return existDepartment;
            }

            public List<DepartmentVOListBean> getDepartmentVOList() {
                return departmentVOList;
            }

            /**
             * Only departments are Serializable, so a department can go into an Intent or Bundle
             * on its own, while the enclosing company class cannot.
             */
            public static class DepartmentVOListBean implements Serializable {
                private String id;
                private String name;

                public String getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }

                /**
                 * Returns just the name, so widgets that show items through toString, such as
                 * ArrayAdapter, list departments by name. A department with no name gives null.
                 */
                @Override
                public String toString() {
                    return this.name;
                }
            }
        }
    }
}
