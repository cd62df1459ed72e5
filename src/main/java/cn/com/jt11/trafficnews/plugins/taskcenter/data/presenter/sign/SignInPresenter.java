/*
 * Sends a sign-in request through SignInRequest and relays the outcome to a SignView. Success
 * hands the SignInBean to onSignInSuccess. Error and finish go to onError2 and onComplete2, which
 * keeps them apart from the onError and onComplete methods on other view interfaces. onStart is
 * ignored.
 */
package cn.com.jt11.trafficnews.plugins.taskcenter.data.presenter.sign;

import android.annotation.SuppressLint;

import cn.com.jt11.trafficnews.plugins.taskcenter.data.model.sign.SignInCallback;
import cn.com.jt11.trafficnews.plugins.taskcenter.data.model.sign.SignInRequest;
import cn.com.jt11.trafficnews.plugins.taskcenter.data.bean.sign.SignInBean;
import cn.com.jt11.trafficnews.plugins.taskcenter.data.view.sign.SignView;

import java.util.Map;

/**
 * Describe：签到
 */
public class SignInPresenter {
    private SignView view;
    private SignInRequest remote;

    public SignInPresenter(SignView view) {
        this.view = view;
        remote = new SignInRequest();
    }

    @SuppressLint("NewApi")
    public void requestSignIn(String url, Map map) {
        // A new anonymous callback is built on each call, and each one reports to the same view.
        remote.postSignIn(url, map, new SignInCallback() {
            @Override
            public void onSuccess(SignInBean bean) {
                view.onSignInSuccess(bean);
            }

            @Override
            public void onError(String failMsg) {
                view.onError2(failMsg);
            }

            @Override
            public void onFinish() {
                view.onComplete2();
            }

            @Override
            public void onStart() {

            }
        });
    }
}
