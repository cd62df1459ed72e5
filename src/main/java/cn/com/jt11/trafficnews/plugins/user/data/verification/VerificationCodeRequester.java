/*
 * Submits a verification-code check through a FinishVerificationRequester that it creates itself,
 * and relays the model's events to a VerificationCodeSendCallback view. The listener uses the
 * view's numbered hooks: success goes to onSuccess2, errors go to onError4 and the start event
 * goes to onComplete4. The finish event is dropped, and the URL and parameter map pass through
 * unchanged.
 */
package cn.com.jt11.trafficnews.plugins.user.data.verification;

import android.annotation.SuppressLint;

import cn.com.jt11.trafficnews.plugins.user.data.bean.verificationcodebean.VerificationCodeBean;
import cn.com.jt11.trafficnews.plugins.user.data.callback.verifyaction.VerificationCodeSendCallback;
import cn.com.jt11.trafficnews.plugins.user.data.model.verificationcode.FinishVerificationCallback;
import cn.com.jt11.trafficnews.plugins.user.data.model.verificationcode.FinishVerificationRequester;

import java.util.Map;

/**
 * <p>描述：完成验证请求器</p>
 * <p> 1. 负责验证码的验证 MVP模式 </p>
 */
public class VerificationCodeRequester {
    /**
     * Only onSuccess2, onError4 and onComplete4 are called on this view from here, and it must be
     * non-null when the model reports.
     */
    private VerificationCodeSendCallback view;
    private FinishVerificationRequester api;

    public VerificationCodeRequester(VerificationCodeSendCallback view) {
        this.view = view;
        api = new FinishVerificationRequester();
    }

    /**
     * 请求完成验证
     *
     * @param requestUrl    请求地址
     * @param requestParams 请求参数
     */
    @SuppressLint("NewApi")
    public void requestVerificationCode(String requestUrl, Map requestParams) {
        // requestParams is passed as a raw Map, so this layer enforces no key or value types.
        api.requestFinishVerification(requestUrl, requestParams, new FinishVerificationCallback() {
            @Override
            public void onSuccess(VerificationCodeBean verifyBean) {
                view.onSuccess2(verifyBean);
            }

            @Override
            public void onError(String e) {
                view.onError4(e);
            }

            @Override
            public void onStart() {
                // The view's onComplete4 is driven by the model's start event rather than its
                // finish event.
                view.onComplete4();
            }

            @Override
            public void onFinish() {

            }
        });
    }

}
