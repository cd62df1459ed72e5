/*
 * Callback for SendCodeRequester, receiving a parsed VerificationCodeBean on success or an error
 * text otherwise.
 */
package cn.com.jt11.trafficnews.plugins.user.data.model.verificationcode;

import cn.com.jt11.trafficnews.plugins.user.data.bean.verificationcodebean.VerificationCodeBean;

public interface SendCodeCallback {
    void onStart();

    void onSuccess(VerificationCodeBean bean);

    void onError(String error);

    void onFinish();
}
