/*
 * Holds one page of the car log list as read from the reply: a result code and description, then a
 * DataBean with an int total and the page's entries. Every field is private with a getter and no
 * setter, so nothing here changes an object after it has been filled.
 */
package cn.com.jt11.trafficnews.plugins.carlog.bean;

import java.util.List;

/**
 * Answer of the paged car log list (listForDriveCheckStartLogPage): the logs still to write or the
 * records, each with its number plate, route and start time.
 */
public class CarLogListBean {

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
         * total is an int, so a reply without it reads as 0 rather than null.
         */
        private int total;
        /**
         * Nothing here ties total to the size of this list.
         */
        private List<ListBean> list;

        public int getTotal() {
            return total;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            /**
             * id is the only field that tells entries apart; the rest are plain strings for the
             * plate, industry, route ends and start time.
             */
            private String id;
            private String licensePlateNumber;
            private String industryType;
            private String startLocation;
            private String endLocation;
            /**
             * The start time arrives already as a string; nothing here parses it.
             */
            private String startTimeStr;

            public String getId() {
                return id;
            }

            public String getLicensePlateNumber() {
                return licensePlateNumber;
            }

            public String getIndustryType() {
                return industryType;
            }

            public String getStartLocation() {
                return startLocation;
            }

            public String getEndLocation() {
                return endLocation;
            }

            public String getStartTimeStr() {
                return startTimeStr;
            }
        }
    }
}
