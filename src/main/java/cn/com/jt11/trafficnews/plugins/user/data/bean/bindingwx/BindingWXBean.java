/*
 * Holds the three parts of the reply as strings, each null until its setter runs; nothing here
 * checks resultCode before data is read.
 */
package cn.com.jt11.trafficnews.plugins.user.data.bean.bindingwx;

/** Reply to binding WeChat: data is the JTB reward. */
public class BindingWXBean {
    private String resultCode;
    private String resultDesc;
    private String data;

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

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
