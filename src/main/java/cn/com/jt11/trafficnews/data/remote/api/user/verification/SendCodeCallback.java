/*
 * Receives the send-code result: a VerificationCodeBean, an error string, or a completion notice.
 */
package cn.com.jt11.trafficnews.data.remote.api.user.verification;

import cn.com.jt11.trafficnews.plugins.user.data.bean.verificationcodebean.VerificationCodeBean;

public interface SendCodeCallback {
    void onSuccess(VerificationCodeBean verificationCodeBean);
    void onError(String error);
    void onCancel();
    void onComplete();
}
