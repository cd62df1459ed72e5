package cn.com.jt11.trafficnews.common.data.bean;

/** The fields that every reply of the back end carries: its result code and the text for it. */
public class BaseRespBean {

    private String resultCode;
    private String resultDesc;

    public String getResultCode() {
        return resultCode;
    }

    public String getResultDesc() {
        return resultDesc;
    }
}
