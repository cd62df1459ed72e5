/*
 * Listener for checking an image verification code: onSuccess gets the parsed
 * ImgVerificationCodeBean, onFailure gets a code and message, and onComplete runs when the request
 * finishes.
 */
package cn.com.jt11.trafficnews.plugins.login.imgverification;

import cn.com.jt11.trafficnews.plugins.login.data.bean.imgverification.ImgVerificationCodeBean;

/**
 * 验证图片验证码回调
 */
public interface CheckImgVerificationCallback {
    public void onStart();

    public void onSuccess(ImgVerificationCodeBean resp);

    public void onComplete();

    public void onFailure(String code, String msg);
}
