/*
 * Holds a driving-record list response: a result code, a description and a list of DataBean rows,
 * each with driver name, start and end locations, start time and driver id. Apart from the
 * accessors, a row also keeps a startTime field that both the start-time setter and the start-time
 * getter overwrite with startTimeStr.
 */
package cn.com.jt11.trafficnews.plugins.carlog.bean;

import java.util.List;

public class CarLogDrivingRecordBean {

    private String resultCode;
    private String resultDesc;
    /**
     * Null until setData is called. An empty list and an absent list are separate states.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getResultDesc() {
        return resultDesc;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public void setResultDesc(String resultDesc) {
        this.resultDesc = resultDesc;
    }

    /**
     * One driving-record row. Its only constructor takes five values, and because it is declared,
     * Java supplies no no-argument constructor, so every instance must be created through it.
     */
    public static class DataBean {

        /**
         * Assigns five fields but not startTime, which stays null until setStartTimeStr or
         * getStartTimeStr runs.
         */
        public DataBean(String driverUserName, String endLocation, String startLocation, String startTimeStr, String driverUserId){
            this.driverUserName = driverUserName;
            this.endLocation = endLocation;
            this.startLocation = startLocation;
            this.startTimeStr = startTimeStr;
            this.driverUserId = driverUserId;
        }

        private String driverUserName;
        private String endLocation;
        private String startLocation;
        private String startTimeStr;
        /**
         * Has no accessor of its own and only ever receives startTimeStr's value.
         */
        private String startTime;
        private String driverUserId;

        public String getDriverUserId() {
            return driverUserId;
        }

        public String getDriverUserName() {
            return driverUserName;
        }

        public String getEndLocation() {
            return endLocation;
        }

        public String getStartLocation() {
            return startLocation;
        }

        public String getStartTimeStr() {
            // Copies startTimeStr into startTime and then returns it. For example, after
            // construction with "08:00", startTime changes from null to "08:00" on the first call.
            return startTime = startTimeStr;
        }

        public void setDriverUserId(String driverUserId) {
            this.driverUserId = driverUserId;
        }

        public void setDriverUserName(String driverUserName) {
            this.driverUserName = driverUserName;
        }

        public void setEndLocation(String endLocation) {
            this.endLocation = endLocation;
        }

        public void setStartLocation(String startLocation) {
            this.startLocation = startLocation;
        }

        /**
         * Writes both fields, so after this call startTime equals startTimeStr, including when the
         * value passed is null.
         */
        public void setStartTimeStr(String startTimeStr) {
            this.startTimeStr = startTimeStr;
            this.startTime = startTimeStr;
        }
    }
}
