/*
 * Holds only a result code and description; no data part exists, so callers have just these two to
 * go on.
 */
package cn.com.jt11.trafficnews.plugins.search.data.bean.follow;

/**
 * 搜索页关注用户的返回结果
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
