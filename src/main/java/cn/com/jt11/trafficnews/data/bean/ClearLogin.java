/*
 * Wraps a list of version and status pairs. The constructor stores the caller's list reference as
 * given, so later changes to that list show through getList.
 */
package cn.com.jt11.trafficnews.data.bean;

import java.util.List;

public class ClearLogin {

    private List<RecordMessage> list;

    public ClearLogin(List<RecordMessage> list) {
        this.list = list;
    }

    public List<RecordMessage> getList() {
        return list;
    }

    public void setList(List<RecordMessage> list) {
        this.list = list;
    }

    /**
     * One pair of a version string and an int status, both set by the constructor and replaceable
     * through setters.
     */
    public static class RecordMessage {

        private String version;
        private int status;

        public RecordMessage(String version, int status) {
            this.version = version;
            this.status = status;
        }

        public int getStatus() {
            return status;
        }

        public String getVersion() {
            return version;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setVersion(String version) {
            this.version = version;
        }
    }
}
