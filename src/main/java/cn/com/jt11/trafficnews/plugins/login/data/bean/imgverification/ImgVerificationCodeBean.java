package cn.com.jt11.trafficnews.plugins.login.data.bean.imgverification;

/**
 * Answer to the image-code requests. data is the Base64 image for a new code and empty for a check.
 */
public class ImgVerificationCodeBean {

    private String data;
    private String resultCode;
    private String resultDesc;

    public String getData() {
        return data;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getResultDesc() {
        return resultDesc;
    }
}
