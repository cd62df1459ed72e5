/*
 * Connects a SignInPageView to a SignInRequest. requestData passes the URL and parameter map to
 * submit, together with an anonymous SignInCallback. That callback relays each outcome to the
 * view: errors go to showErrorMessage, and the SignInBean goes to showSignInResult. onComplete
 * does nothing.
 */
package cn.com.jt11.trafficnews.signin.presenter;

import android.annotation.SuppressLint;

import cn.com.jt11.trafficnews.taskcenter.sign.SignInCallback;
import cn.com.jt11.trafficnews.taskcenter.sign.SignInRequest;
import cn.com.jt11.trafficnews.signin.pageview.SignInPageView;
import cn.com.jt11.trafficnews.plugins.taskcenter.data.bean.sign.SignInBean;

import java.util.Map;

public class SignInPresenter {
    private SignInRequest model;
    private SignInPageView view;

    public SignInPresenter(SignInPageView view) {
        this.view = view;
        model = new SignInRequest();
    }

    @SuppressLint("NewApi")
    public void requestData(String url, Map params) {
        model.submit(url, params, new SignInCallback() {

            @Override
            public void showErrorMessage() {

                view.showErrorMessage();
            }

            @Override
            public void showMessage(String message) {
                // The callback's showMessage and the view's showMessage3 carry the same text under
                // different names, so renaming either one means changing this line.
                view.showMessage3(message);
            }

            @Override
            public void onSuccess(SignInBean signInBean) {
                view.showSignInResult(signInBean);

            }

            @Override
            public void onComplete() {

            }
        });
    }
}
