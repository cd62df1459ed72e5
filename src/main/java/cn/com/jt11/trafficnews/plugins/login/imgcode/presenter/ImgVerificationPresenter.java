/*
 * Requests an image verification code through GetImgVerificationCodeModel and routes each model
 * callback to one ImgVerificationCodeView method. onStart maps to the view's error-message method,
 * success passes the bean on, failure passes code and message unchanged, and completion is
 * ignored.
 */
package cn.com.jt11.trafficnews.plugins.login.imgcode.presenter;

import android.annotation.SuppressLint;

import cn.com.jt11.trafficnews.plugins.login.imgverification.GetImgVerificationCallback;
import cn.com.jt11.trafficnews.plugins.login.imgverification.GetImgVerificationCodeModel;
import cn.com.jt11.trafficnews.plugins.login.data.bean.imgverification.ImgVerificationCodeBean;
import cn.com.jt11.trafficnews.plugins.login.data.view.imgverification.ImgVerificationCodeView;

import java.util.Map;

/**
 * 描述：获取图片验证码
 */
public class ImgVerificationPresenter {
    /**
     * Receives every result; held for the presenter's lifetime.
     */
    private ImgVerificationCodeView view ;
    private GetImgVerificationCodeModel request;
    public ImgVerificationPresenter(ImgVerificationCodeView view){
        this.view = view;
        // One model per presenter, created here and reused by every requestImgVerificationCode
        // call.
        request = new GetImgVerificationCodeModel() ;
    }

    @SuppressLint("NewApi")
    public void requestImgVerificationCode(String url , Map<String, Object> map){
        // url and map are passed through untouched; no parameters are added here.
        request.getImgVerificationCode(url, map, new GetImgVerificationCallback() {
            @Override
            public void onStart() {
                view.showImgVerificationCodeErrorMessage();
            }

            @Override
            public void onSuccess(ImgVerificationCodeBean bean) {
                view.showImgVerificationCodeData(bean);
            }

            // Completion is ignored, so the view learns of the end only through success or
            // failure.
            @Override
            public void onComplete() {

            }

            @Override
            public void onFailure(String resultCode, String errorMsg) {
                view.showImgVerificationCodeFailureMessage(resultCode, errorMsg);
            }
        });
    }
}
