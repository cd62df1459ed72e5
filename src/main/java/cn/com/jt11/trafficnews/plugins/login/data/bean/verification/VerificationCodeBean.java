/*
 * Holds the response to a verification code request, with a result code, a description and a data
 * part that declares no fields. It is filled through setters, and toString combines the three
 * values.
 */
package cn.com.jt11.trafficnews.plugins.login.data.bean.verification;

public class VerificationCodeBean {

    /**
     * data : {}
     * resultCode : 0
     * resultDesc : 执行成功
     */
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
     * DataBean does not override toString, so the data part prints with Object's default
     * class-name-and-hash form, or null when unset.
     */
    @Override
    public String toString() {
        return "VerificationCodeBean{" +
                "resultCode='" + resultCode + '\'' +
                ", resultDesc='" + resultDesc + '\'' +
                ", data=" + data +
                '}';
    }

    /**
     * Declares no fields, in line with the empty data object noted above.
     */
    public static class DataBean {
    }
}
