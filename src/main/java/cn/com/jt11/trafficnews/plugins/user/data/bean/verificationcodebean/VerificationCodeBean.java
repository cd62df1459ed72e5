/*
 * Holds a result code, a result description and a DataBean that declares no fields, and toString
 * prints all three as one line of text.
 */
package cn.com.jt11.trafficnews.plugins.user.data.bean.verificationcodebean;

public class VerificationCodeBean {

    private String     resultCode;
    private String     resultDesc;
    private DataBean   data;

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
     * DataBean declares no toString, so the data part prints in the default class-name-and-hash
     * form, or as null when no DataBean was set.
     */
    @Override
    public String toString() {
        return "VerificationCodeBean{" +
                "resultCode='" + resultCode + '\'' +
                ", resultDesc='" + resultDesc + '\'' +
                ", data=" + data +
                '}';
    }

    public static class DataBean {
    }
}
