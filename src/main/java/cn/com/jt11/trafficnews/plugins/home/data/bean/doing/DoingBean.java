/*
 * Response holder with a result code, a description and a list of activity records. Each record
 * holds a title, subtitle, description, start and end dates, two links, a status number and a show
 * flag, all as plain get and set pairs with no logic.
 */
package cn.com.jt11.trafficnews.plugins.home.data.bean.doing;

import java.util.List;

public class DoingBean {
    private String resultCode;
    private String resultDesc;
    /**
     * Stays null when nothing sets it, so code that iterates it must tell null apart from an empty
     * list.
     */
    private List<DataBean> data;

    public String getResultCode() {
        return resultCode;
    }

    public String getResultDesc() {
        return resultDesc;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public void setResultDesc(String resultDesc) {
        this.resultDesc = resultDesc;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Held as a String rather than a boolean, so no conversion or default to false happens in
         * this class.
         */
        private String isShow;
        private String activityTitle;
        /**
         * activityStatus is the only int field, so it reads as 0 when unset, while every String
         * field here reads as null.
         */
        private int activityStatus;
        /**
         * startDate and endDate are kept as raw strings. Nothing here parses them or checks that
         * one comes before the other.
         */
        private String startDate;
        private String id;
        private String endDate;
        private String activityDesc;
        private String subtitle;
        /**
         * activityUrl and activityPictureUrl are stored exactly as given, with no validation or
         * normalisation.
         */
        private String activityUrl;
        private String activityPictureUrl;

        public String getIsShow() {
            return isShow;
        }

        public String getActivityTitle() {
            return activityTitle;
        }

        public int getActivityStatus() {
            return activityStatus;
        }

        public String getStartDate() {
            return startDate;
        }

        public String getId() {
            return id;
        }

        public String getEndDate() {
            return endDate;
        }

        public String getActivityDesc() {
            return activityDesc;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public String getActivityUrl() {
            return activityUrl;
        }

        public String getActivityPictureUrl() {
            return activityPictureUrl;
        }

        public void setIsShow(String isShow) {
            this.isShow = isShow;
        }

        public void setActivityTitle(String activityTitle) {
            this.activityTitle = activityTitle;
        }

        public void setActivityStatus(int activityStatus) {
            this.activityStatus = activityStatus;
        }

        public void setStartDate(String startDate) {
            this.startDate = startDate;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setEndDate(String endDate) {
            this.endDate = endDate;
        }

        public void setActivityDesc(String activityDesc) {
            this.activityDesc = activityDesc;
        }

        public void setSubtitle(String subtitle) {
            this.subtitle = subtitle;
        }

        public void setActivityUrl(String activityUrl) {
            this.activityUrl = activityUrl;
        }

        public void setActivityPictureUrl(String activityPictureUrl) {
            this.activityPictureUrl = activityPictureUrl;
        }
    }
}
