/*
 * Requests an SMS code through VerificationCodeRequest and maps each VerificationCodeCallback call
 * onto VerificationCodeView. onError goes to showVerificationCodeErrorMessage, success passes the
 * bean to showVerificationCodeData, failure passes code and message on, and onComplete does
 * nothing.
 */
package cn.com.jt11.trafficnews.plugins.login.smscode.presenter;

import android.annotation.SuppressLint;

import cn.com.jt11.trafficnews.plugins.login.smscode.api.VerificationCodeCallback;
import cn.com.jt11.trafficnews.plugins.login.smscode.api.VerificationCodeRequest;
import cn.com.jt11.trafficnews.plugins.login.data.bean.verification.VerificationCodeBean;
import cn.com.jt11.trafficnews.plugins.login.data.view.verification.VerificationCodeView;

import java.util.Map;

/**
 * 描述：获取验证码接口
 */
public class VerificationCodePresenter {

    /**
     * The view receiving every result, usually the screen that created this presenter.
     */
    private VerificationCodeView view ;
    private VerificationCodeRequest request;

    public VerificationCodePresenter(VerificationCodeView view){
        this.view = view;
        // One request object per presenter, created here and reused across calls.
        request = new VerificationCodeRequest() ;
    }

    @SuppressLint("NewApi")
    public void requestVerificationCode(String url , Map<String, Object> params){
        // url and params are passed through unchanged; the request builds the encrypted body from
        // them.
        request.requestVerificationCode(url, params, new VerificationCodeCallback() {
            @Override
            public void onError() {
                view.showVerificationCodeErrorMessage();
            }

            @Override
            public void onSuccess(VerificationCodeBean verificationCodeBean) {
                view.showVerificationCodeData(verificationCodeBean);
            }

            // Completion produces no view call.
            @Override
            public void onComplete() {

            }

            @Override
            public void onFailure(String resultCode, String errorMsg) {
                view.showVerificationCodeFailureMessage(resultCode, errorMsg);
            }
        });
    }
}
