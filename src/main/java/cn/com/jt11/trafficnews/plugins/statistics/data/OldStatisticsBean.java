/*
 * Wraps a result code, a description and a data part whose single list holds entries, each a
 * year-month label, an accident count, a start time and an end time.
 */
package cn.com.jt11.trafficnews.plugins.statistics.data;

import java.util.List;

/**
 * Answer of accidentPastReportList: the monthly accident reports of the past, for the banner.
 */
public class OldStatisticsBean {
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
        private List<PageListBean> pageList;

        public List<PageListBean> getPageList() {
            return pageList;
        }

        public static class PageListBean {
            /**
             * yearMonthStr is a ready-made label, and startTime and endTime stay unparsed strings;
             * accidentCount is the only numeric field of an entry.
             */
            private String yearMonthStr;
            private int accidentCount;
            private String startTime;
            private String endTime;

            public String getYearMonthStr() {
                return yearMonthStr;
            }

            public int getAccidentCount() {
                return accidentCount;
            }

            public String getStartTime() {
                return startTime;
            }

            public String getEndTime() {
                return endTime;
            }
        }
    }
}
