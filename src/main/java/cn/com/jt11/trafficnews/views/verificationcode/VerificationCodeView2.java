package cn.com.jt11.trafficnews.views.verificationcode;

import cn.com.jt11.trafficnews.plugins.user.data.bean.verificationcodebean.VerificationCodeBean;

/**
 * Callbacks for a verification code request: the loaded result or a failure message;
 * showErrorMessage runs when the request ends.
 */
public interface VerificationCodeView2 {
    void onVerificationCodeLoaded(VerificationCodeBean verificationCodeBean);

    void onRequestFailed(String s);

    void showErrorMessage();
}
