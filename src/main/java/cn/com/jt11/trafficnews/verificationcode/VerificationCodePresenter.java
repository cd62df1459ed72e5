/*
 * Sends a request through VerificationCodeRequest's requestLogout method and reports the outcome
 * to a VerificationCodeView2. loadData passes the url and map straight through. Success delivers a
 * VerificationCodeBean, failure delivers a single info string, and the presenter keeps nothing
 * between calls.
 */
package cn.com.jt11.trafficnews.verificationcode;

import android.annotation.SuppressLint;

import cn.com.jt11.trafficnews.data.remote.verificationcode.VerificationCodeCallback;
import cn.com.jt11.trafficnews.data.remote.verificationcode.VerificationCodeRequest;
import cn.com.jt11.trafficnews.views.verificationcode.VerificationCodeView2;
import cn.com.jt11.trafficnews.plugins.user.data.bean.verificationcodebean.VerificationCodeBean;

import java.util.Map;

public class VerificationCodePresenter {
    private VerificationCodeView2 view;
    /**
     * Created in the constructor. Among these presenters it is the only requester imported from
     * the data.remote.verificationcode package.
     */
    private VerificationCodeRequest request;

    public VerificationCodePresenter(VerificationCodeView2 view) {
        this.view = view;
        this.request = new VerificationCodeRequest();
    }

    @SuppressLint("NewApi")
    public void loadData(String url, Map map) {
        request.requestLogout(url, map, new VerificationCodeCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(VerificationCodeBean verificationCodeBean) {
                view.onVerificationCodeLoaded(verificationCodeBean);
            }

            @Override
            public void onFailure(String info) {
                view.onRequestFailed(info);
            }

            @Override
            public void onComplete() {
                view.showErrorMessage();
            }
        });
    }
}
