/*
 * Holds the reply as a result code, a description and a data part. The data part carries two
 * lists, and their items share one shape: an id, a name and an int selection flag. Unlike the
 * other reply beans, these items can also be built in code through their constructors. They have
 * no setters, so changing a selection means building a new item.
 */
package cn.com.jt11.trafficnews.plugins.statistics.data;

import java.util.List;

/**
 * Answer of the accident report filters: the provinces and accident types to filter by.
 */
public class AccidentReportFilterBean {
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
        private List<ProvinceListBean> provinceList;
        private List<AccidentTypeListBean> accidentTypeList;

        public List<ProvinceListBean> getProvinceList() {
            return provinceList;
        }

        public List<AccidentTypeListBean> getAccidentTypeList() {
            return accidentTypeList;
        }

        public static class ProvinceListBean {
            private String id;
            private String name;
            /**
             * isSelect is an int, not a boolean, and its values are not checked here, so any int
             * passed to the constructor is kept as it is.
             */
            private int isSelect;

            public ProvinceListBean(String id, String name, int isSelect) {
                this.id = id;
                this.name = name;
                this.isSelect = isSelect;
            }

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public int getIsSelect() {
                return isSelect;
            }
        }

        /**
         * Has the same fields as ProvinceListBean but is a separate type, so items of the two
         * lists cannot be mixed in code.
         */
        public static class AccidentTypeListBean {
            private String id;
            private String name;
            private int isSelect;

            public AccidentTypeListBean(String id, String name, int isSelect) {
                this.id = id;
                this.name = name;
                this.isSelect = isSelect;
            }

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public int getIsSelect() {
                return isSelect;
            }
        }
    }
}
