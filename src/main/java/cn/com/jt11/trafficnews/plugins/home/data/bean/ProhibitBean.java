/*
 * Response holder pairing a result code and description with one data record of an id and a
 * prohibitCodes string. The class only stores values and does not parse the codes string.
 */
package cn.com.jt11.trafficnews.plugins.home.data.bean;

public class ProhibitBean {

    private DataBean data;
    private String resultCode;
    private String resultDesc;

    public DataBean getData() {
        return data;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getResultDesc() {
        return resultDesc;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public void setResultDesc(String resultDesc) {
        this.resultDesc = resultDesc;
    }

    /**
     * prohibitCodes is kept as one string rather than a list, so any splitting is left to whoever
     * reads it.
     */
    public static class DataBean {
        private String id;
        private String prohibitCodes;

        public String getId() {
            return id;
        }

        public String getProhibitCodes() {
            return prohibitCodes;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setProhibitCodes(String prohibitCodes) {
            this.prohibitCodes = prohibitCodes;
        }
    }
}
