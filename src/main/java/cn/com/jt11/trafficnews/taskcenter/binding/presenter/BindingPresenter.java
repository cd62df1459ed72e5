/*
 * Connects a SignInView to BindingInvitationRequest. submit passes the URL and parameter map
 * through unchanged and relays each callback to the matching view method, with a successful result
 * shown through showSignInResult. A single request object is created in the constructor and reused
 * for every submit.
 */
package cn.com.jt11.trafficnews.taskcenter.binding.presenter;

import android.annotation.SuppressLint;

import cn.com.jt11.trafficnews.signin.view.SignInView;
import cn.com.jt11.trafficnews.taskcenter.binding.BindingInvitationCallback;
import cn.com.jt11.trafficnews.taskcenter.binding.BindingInvitationRequest;
import cn.com.jt11.trafficnews.plugins.taskcenter.data.bean.sign.SignInBean;

import java.util.Map;

public class BindingPresenter {

    private SignInView view;
    private BindingInvitationRequest request;

    public BindingPresenter(SignInView view) {
        this.view = view;
        request = new BindingInvitationRequest();
    }

    /**
     * BindingInvitationRequest.submit is annotated as requiring KitKat, so the NewApi lint check
     * is suppressed here and the API level is left to whoever calls this method.
     */
    @SuppressLint("NewApi")
    public void submit(String url, Map parmsMap) {

        request.submit(url, parmsMap, new BindingInvitationCallback() {
            @Override
            public void showErrorMessage() {
                view.showErrorMessage();
            }

            @Override
            public void showMessage(String message) {
                view.showMessage(message);
            }

            @Override
            public void onSuccess(SignInBean data) {
                view.showSignInResult(data);
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
