/*
 * Finishes a verification step through FinishVerificationRequest and reports back to a
 * VerificationCodeSendView. A cancel shows the generic error, an error goes to onRequestFailed
 * with its message, and a success passes the VerificationCodeBean to onVerificationCodeSent.
 */
package cn.com.jt11.trafficnews.data.presenter.verificationcode;

import android.annotation.SuppressLint;

import cn.com.jt11.trafficnews.plugins.user.data.bean.verificationcodebean.VerificationCodeBean;
import cn.com.jt11.trafficnews.data.remote.api.user.verification.FinishCallback;
import cn.com.jt11.trafficnews.data.remote.api.user.verification.FinishVerificationRequest;
import cn.com.jt11.trafficnews.views.verification.VerificationCodeSendView;

import java.util.Map;

public class VerificationCodePresenter {
    private VerificationCodeSendView view;
    private FinishVerificationRequest model;

    public VerificationCodePresenter(VerificationCodeSendView view) {
        this.view = view;
        model = new FinishVerificationRequest();
    }

    @SuppressLint("NewApi")
    public void requestVerificationCode(String tag, Map keyValue){
        model.finishVerification(tag, keyValue, new FinishCallback() {
            @Override
            public void onCancel() {
                view.showErrorMessage();
            }

            @Override
            public void onError(String message) {
                view.onRequestFailed(message);
            }

            @Override
            public void onSuccess(VerificationCodeBean codeBean) {
                view.onVerificationCodeSent(codeBean);
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
