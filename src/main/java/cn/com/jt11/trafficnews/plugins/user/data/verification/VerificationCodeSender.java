/*
 * Sends a verification code through a SendCodeRequester that it creates itself, and relays the
 * results to a VerificationCodeVerifyCallback view. sendVerificationCode forwards the URL and
 * parameters and registers a listener. The listener sends success to onSuccess, errors to onError
 * and the start event to onComplete, and it ignores the finish event.
 */
package cn.com.jt11.trafficnews.plugins.user.data.verification;

import android.annotation.SuppressLint;

import cn.com.jt11.trafficnews.plugins.user.data.bean.verificationcodebean.VerificationCodeBean;
import cn.com.jt11.trafficnews.plugins.user.data.callback.verifyaction.VerificationCodeVerifyCallback;
import cn.com.jt11.trafficnews.plugins.user.data.model.verificationcode.SendCodeCallback;
import cn.com.jt11.trafficnews.plugins.user.data.model.verificationcode.SendCodeRequester;

import java.util.Map;

/**
 * <p>描述：验证码发送器</p>
 * <p> 1. 负责验证码的发送 MVP模式 </p>
 */
public class VerificationCodeSender {
    private VerificationCodeVerifyCallback view;
    /**
     * This model belongs to the sender: the constructor creates it once and every send reuses it.
     */
    private SendCodeRequester sender;

    public VerificationCodeSender(VerificationCodeVerifyCallback view) {
        this.view = view;
        sender = new SendCodeRequester();
    }

    /**
     * 发送验证码
     *
     * @param requestUrl    请求地址
     * @param requestParams 请求参数
     */
    @SuppressLint("NewApi")
    public void sendVerificationCode(String requestUrl, Map requestParams) {
        // The NewApi lint suppression on this method affects only static checking, and the call
        // itself just forwards the URL and map to the model.
        sender.requestSendCode(requestUrl, requestParams, new SendCodeCallback() {
            @Override
            public void onSuccess(VerificationCodeBean verifyBean) {
                view.onSuccess(verifyBean);
            }

            @Override
            public void onError(String e) {
                view.onError(e);
            }

            @Override
            public void onStart() {
                // The view's onComplete is triggered by the model's start event.
                view.onComplete();
            }

            @Override
            public void onFinish() {

            }
        });
    }

}
