/*
 * Wraps a result code, a description and a data part holding a province name, a city name and a
 * list of areas, each an area number and an area name.
 */
package cn.com.jt11.trafficnews.plugins.study.data.bean;

import java.util.List;

/**
 * The counties of a study subsystem's city, with its province and city names.
 */
public class CountyBean {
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
        private String province;
        private String city;
        private List<AreaVOSBean> areaVOS;

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }

        public List<AreaVOSBean> getAreaVOS() {
            return areaVOS;
        }

        public static class AreaVOSBean {
            /**
             * areaNo is held as a string, not a number, and nothing here parses it.
             */
            private String areaNo;
            private String areaName;

            public String getAreaNo() {
                return areaNo;
            }

            public String getAreaName() {
                return areaName;
            }
        }
    }
}
