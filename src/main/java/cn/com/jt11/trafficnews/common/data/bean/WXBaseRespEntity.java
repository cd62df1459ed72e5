package cn.com.jt11.trafficnews.common.data.bean;

/** The authorization code of WeChat's sign-in answer. */
public class WXBaseRespEntity {

    private String code;

    public String getCode() {
        return code;
    }
}
