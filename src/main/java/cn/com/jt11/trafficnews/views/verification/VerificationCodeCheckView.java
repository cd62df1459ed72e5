/*
 * Callbacks for the VerificationCodeBean returned by a code check, a check failure message, and an
 * error signal.
 */
package cn.com.jt11.trafficnews.views.verification;

import cn.com.jt11.trafficnews.plugins.user.data.bean.verificationcodebean.VerificationCodeBean;

public interface VerificationCodeCheckView {
    void onVerificationCodeChecked(VerificationCodeBean verificationCodeBean);

    void onVerificationCodeCheckFailed(String s);

    void showVerificationCodeErrorMessage();
}
