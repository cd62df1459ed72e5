/*
 * Lifecycle hooks for a verification code request: a start signal, the parsed bean or error text,
 * then a finish signal.
 */
package cn.com.jt11.trafficnews.plugins.user.data.userinfo;

import cn.com.jt11.trafficnews.plugins.user.data.bean.verificationcodebean.VerificationCodeBean;

public interface VerificationCodeCallback {

    void onStart();

    void onSuccess(VerificationCodeBean verificationCodeBean);

    void onError(String text);

    void onFinish();
}
