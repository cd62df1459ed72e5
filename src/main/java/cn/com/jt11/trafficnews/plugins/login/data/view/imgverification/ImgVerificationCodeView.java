/*
 * Declares three callbacks for an image code result: one receives the bean, one takes no
 * arguments, and one receives a result code and description.
 */
package cn.com.jt11.trafficnews.plugins.login.data.view.imgverification;

import cn.com.jt11.trafficnews.plugins.login.data.bean.imgverification.ImgVerificationCodeBean;

public interface ImgVerificationCodeView {

    void showImgVerificationCodeData(ImgVerificationCodeBean verificationCodeBean);

    void showImgVerificationCodeErrorMessage();

    void showImgVerificationCodeFailureMessage(String resultCode, String resultDesc);
}
