/*
 * Relays an image verification code check to CheckImgVerificationCodeModel and routes each model
 * callback to one CheckImgVerificationCodeView method. The model's onStart goes to the view's
 * error-message method, success passes the bean through, failure passes code and message
 * unchanged, and completion does nothing.
 */
package cn.com.jt11.trafficnews.plugins.login.imgcode.presenter;

import android.annotation.SuppressLint;

import cn.com.jt11.trafficnews.plugins.login.imgverification.CheckImgVerificationCallback;
import cn.com.jt11.trafficnews.plugins.login.imgverification.CheckImgVerificationCodeModel;
import cn.com.jt11.trafficnews.plugins.login.data.bean.imgverification.ImgVerificationCodeBean;
import cn.com.jt11.trafficnews.plugins.login.data.view.imgverification.CheckImgVerificationCodeView;

import java.util.Map;

/**
 * Description:校检图片验证码
 */
public class CheckImgVerificationPresenter {
    /**
     * Receives every result; held for the presenter's lifetime.
     */
    private CheckImgVerificationCodeView view ;
    private CheckImgVerificationCodeModel request;
    public CheckImgVerificationPresenter(CheckImgVerificationCodeView view){
        this.view = view;
        // One model per presenter, built here, so checkImgVerificationCode can be called
        // repeatedly on the same instance.
        request = new CheckImgVerificationCodeModel() ;
    }

    @SuppressLint("NewApi")
    public void checkImgVerificationCode(String url , Map<String, Object> map){
        // url and map go to the model as given; this presenter adds no parameters.
        request.checkImgVerificationCode(url, map, new CheckImgVerificationCallback() {
            @Override
            public void onStart() {
                view.showCheckImgVerificationCodeErrorMessage();
            }

            @Override
            public void onSuccess(ImgVerificationCodeBean bean) {
                view.showCheckImgVerificationCodeData(bean);
            }

            // Nothing happens on completion, so the view gets no separate finished signal.
            @Override
            public void onComplete() {

            }

            @Override
            public void onFailure(String resultCode, String errorMsg) {
                view.showCheckImgVerificationCodeFailureMessage(resultCode, errorMsg);
            }
        });
    }
}
