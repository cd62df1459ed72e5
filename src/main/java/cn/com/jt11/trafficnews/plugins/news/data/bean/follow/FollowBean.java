/*
 * Holds a response made of only a result code and a description, with a getter and setter for
 * each.
 */
package cn.com.jt11.trafficnews.plugins.news.data.bean.follow;

/**
 * 关注（及其它只回结果码的操作）返回结果
 */
public class FollowBean {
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
