/*
 * Models the public-class list answer as the status pair around a DataBean with a count and one
 * ListBean per class. Every field is read-only through getters and none is set here, so unset
 * values read null or 0.
 */
package cn.com.jt11.trafficnews.plugins.study.data.bean.publicclass;

import java.util.List;

/**
 * One page of public classes.
 */
public class PublicClassListBean {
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
         * total is stored apart from list and need not match its size.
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
            /**
             * logo holds a picture's address as a string, and this class does not load it.
             */
            private String logo;
            private String lecturerName;
            private String introduction;
            /**
             * The class length arrives already as text in periodTotalStr, and nothing here
             * computes it.
             */
            private String periodTotalStr;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getLogo() {
                return logo;
            }

            public String getLecturerName() {
                return lecturerName;
            }

            public String getIntroduction() {
                return introduction;
            }

            public String getPeriodTotalStr() {
                return periodTotalStr;
            }
        }
    }
}
