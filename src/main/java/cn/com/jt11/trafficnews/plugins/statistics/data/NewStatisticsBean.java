/*
 * Wraps a result code, a description and a data part. The data part holds a start time, an end
 * time and a list of news items, each an id, a show URL and a title.
 */
package cn.com.jt11.trafficnews.plugins.statistics.data;

import java.util.List;

/**
 * Answer of accidentNewReportList: the latest accident news and the period they cover.
 */
public class NewStatisticsBean {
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
         * startTime and endTime are kept as raw strings, and nothing here parses them or checks
         * their order.
         */
        private String startTime;
        private String endTime;
        private List<AccidentNewsVoBean> accidentNewsVo;

        public String getStartTime() {
            return startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public List<AccidentNewsVoBean> getAccidentNewsVo() {
            return accidentNewsVo;
        }

        /**
         * Has no constructor arguments and no setters, so code cannot fill an item's fields
         * directly.
         */
        public static class AccidentNewsVoBean {
            private String id;
            private String showUrl;
            private String title;

            public String getId() {
                return id;
            }

            public String getShowUrl() {
                return showUrl;
            }

            public String getTitle() {
                return title;
            }
        }
    }
}
