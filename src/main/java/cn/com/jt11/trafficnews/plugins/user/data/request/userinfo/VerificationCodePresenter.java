/*
 * Requests a verification code via a VerificationCodeRequester and hands the returned bean or
 * error message to the VerificationCodeView passed to the constructor.
 */
package cn.com.jt11.trafficnews.plugins.user.data.request.userinfo;

import android.annotation.SuppressLint;

import cn.com.jt11.trafficnews.plugins.user.data.userinfo.VerificationCodeRequester;
import cn.com.jt11.trafficnews.plugins.user.data.bean.verificationcodebean.VerificationCodeBean;
import cn.com.jt11.trafficnews.plugins.user.data.view.userinfo.VerificationCodeView;

import java.util.Map;

public class VerificationCodePresenter {

    /**
     * Built in the constructor and kept for the presenter's lifetime, so repeated load calls reuse
     * one requester.
     */
    private VerificationCodeRequester model;

    private VerificationCodeView view;

    public VerificationCodePresenter(VerificationCodeView callback) {
        this.view = callback;
        model = new VerificationCodeRequester();
    }

    @SuppressLint("NewApi")
    public void load(String url, Map params) {
        // The bean and message from the requester are handed to the view as they arrive, and
        // onComplete when the request finishes.
        model.fetchVerificationCode(url, params, new cn.com.jt11.trafficnews.plugins.user.data.model.userinfo.VerificationCodeCallback() {

            @Override
            public void onSuccess(VerificationCodeBean bean) {
                view.onSuccess(bean);
            }

            @Override
            public void onError(String message) {
                view.onError(message);
            }

            // Empty, so the view learns nothing until a result, an error or the finish arrives.
            @Override
            public void onStart() {

            }

            @Override
            public void onFinish() {
                // onComplete takes no arguments, so the view must rely on onSuccess or onError to
                // know the outcome.
                view.onComplete();
            }
        });
    }

}
