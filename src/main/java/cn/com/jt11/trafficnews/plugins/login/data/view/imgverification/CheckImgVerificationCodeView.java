/*
 * Declares three callbacks for the result of checking an image code: one receives the parsed bean,
 * one takes no arguments, and one receives a result code and description.
 */
package cn.com.jt11.trafficnews.plugins.login.data.view.imgverification;

import cn.com.jt11.trafficnews.plugins.login.data.bean.imgverification.ImgVerificationCodeBean;

public interface CheckImgVerificationCodeView {

    void showCheckImgVerificationCodeData(ImgVerificationCodeBean verificationCodeBean);

    void showCheckImgVerificationCodeErrorMessage();

    void showCheckImgVerificationCodeFailureMessage(String resultCode, String resultDesc);
}
