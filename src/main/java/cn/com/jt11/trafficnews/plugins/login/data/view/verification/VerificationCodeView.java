/*
 * SMS code request callbacks shaped like LoginView: the parsed bean, a bare error, or a failure
 * with result code and description.
 */
package cn.com.jt11.trafficnews.plugins.login.data.view.verification;

import cn.com.jt11.trafficnews.plugins.login.data.bean.verification.VerificationCodeBean;

/**
 * 获取短信验证码结果回调
 */
public interface VerificationCodeView {
    void showVerificationCodeData(VerificationCodeBean verificationCodeBean);

    void showVerificationCodeErrorMessage();

    void showVerificationCodeFailureMessage(String resultCode, String resultDesc);
}
