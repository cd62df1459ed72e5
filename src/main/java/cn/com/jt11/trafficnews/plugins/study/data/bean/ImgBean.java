package cn.com.jt11.trafficnews.plugins.study.data.bean;

/**
 * The watermark answer: data is a Base64-encoded image of the user's phone number.
 */
public class ImgBean {
    private String resultCode;
    private String resultDesc;
    private String data;

    public String getResultCode() {
        return resultCode;
    }

    public String getResultDesc() {
        return resultDesc;
    }

    public String getData() {
        return data;
    }
}
