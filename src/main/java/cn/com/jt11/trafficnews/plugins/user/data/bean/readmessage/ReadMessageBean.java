/*
 * Holds a reply that has only a result code and a description and no data part; both stay null
 * until their setters run.
 */
package cn.com.jt11.trafficnews.plugins.user.data.bean.readmessage;

public class ReadMessageBean {
    private String resultCode;
    private String resultDesc;

    public String getResultCode() {
        return resultCode;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public String getResultDesc() {
        return resultDesc;
    }

    public void setResultDesc(String resultDesc) {
        this.resultDesc = resultDesc;
    }
}
