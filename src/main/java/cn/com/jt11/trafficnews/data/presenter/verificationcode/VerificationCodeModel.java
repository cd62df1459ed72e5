/*
 * Works as a presenter despite its name: it sends a verification code through SendCodeRequest and
 * reports the result to a VerificationCodeCheckView. A cancel shows the code error message, an
 * error goes to onVerificationCodeCheckFailed with its text, and a success hands the
 * VerificationCodeBean to onVerificationCodeChecked.
 */
package cn.com.jt11.trafficnews.data.presenter.verificationcode;

import android.annotation.SuppressLint;

import cn.com.jt11.trafficnews.plugins.user.data.bean.verificationcodebean.VerificationCodeBean;
import cn.com.jt11.trafficnews.data.remote.api.user.verification.SendCodeCallback;
import cn.com.jt11.trafficnews.data.remote.api.user.verification.SendCodeRequest;
import cn.com.jt11.trafficnews.views.verification.VerificationCodeCheckView;

import java.util.Map;

public class VerificationCodeModel {

    private VerificationCodeCheckView view;
    private SendCodeRequest request;

    public VerificationCodeModel(VerificationCodeCheckView view) {
        this.view = view;
        request = new SendCodeRequest();
    }

    @SuppressLint("NewApi")
    public void requestVerificationCode(String tag, Map keyValue){
        request.sendVerificationCode(tag, keyValue, new SendCodeCallback() {
            @Override
            public void onCancel() {
                view.showVerificationCodeErrorMessage();
            }

            @Override
            public void onError(String message) {
                view.onVerificationCodeCheckFailed(message);
            }

            @Override
            public void onSuccess(VerificationCodeBean codeBean) {
                view.onVerificationCodeChecked(codeBean);
            }

            // Completion triggers no view change; the view hears only of cancel, error or success.
            @Override
            public void onComplete() {

            }
        });
    }
}
