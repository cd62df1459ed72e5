/*
 * Listener for fetching an image verification code: onSuccess receives the parsed
 * ImgVerificationCodeBean, onFailure receives a code and message, and onComplete signals the end
 * of the request.
 */
package cn.com.jt11.trafficnews.plugins.login.imgverification;

import cn.com.jt11.trafficnews.plugins.login.data.bean.imgverification.ImgVerificationCodeBean;

public interface GetImgVerificationCallback {
    public void onStart();

    public void onSuccess(ImgVerificationCodeBean resp);

    public void onComplete();

    public void onFailure(String code, String msg);
}
