/*
 * Models the answer as the status pair around a DataBean with one SystemInfosBean per system, each
 * with its own list of IndustryMapBean entries. The nesting goes four levels deep, so reading an
 * industry name passes through getData, getSystemInfos, getIndustryMap and getIndustryName, and
 * any step before the last may return null. No field is set in the class.
 */
package cn.com.jt11.trafficnews.plugins.study.data.bean.studyuser;

import java.util.List;

/**
 * The study systems the user belongs to: system, student status, end of use and industries.
 */
public class UserSystemBean {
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
        private List<SystemInfosBean> systemInfos;

        public List<SystemInfosBean> getSystemInfos() {
            return systemInfos;
        }

        public static class SystemInfosBean {
            private String subsystemName;
            private String identityTypeName;
            /**
             * endDate is text, not a date, so parse it before comparing or reformatting.
             */
            private String endDate;
            /**
             * industryMap is a List of entries, each holding one industry name.
             */
            private List<IndustryMapBean> industryMap;

            public String getSubsystemName() {
                return subsystemName;
            }

            public String getIdentityTypeName() {
                return identityTypeName;
            }

            public String getEndDate() {
                return endDate;
            }

            public List<IndustryMapBean> getIndustryMap() {
                return industryMap;
            }

            public static class IndustryMapBean {
                private String industryName;

                public String getIndustryName() {
                    return industryName;
                }
            }
        }
    }
}
