/*
 * Callbacks for the VerificationCodeBean returned after sending a code, a failure message, and an
 * error signal.
 */
package cn.com.jt11.trafficnews.views.verification;

import cn.com.jt11.trafficnews.plugins.user.data.bean.verificationcodebean.VerificationCodeBean;

public interface VerificationCodeSendView {
    void onVerificationCodeSent(VerificationCodeBean verificationCodeBean);

    void onRequestFailed(String s);

    void showErrorMessage();
}
