/*
 * Connects the invite-code binding request to a SignInView. bindInvite sends the request and maps
 * the callback's success, error and finish events onto the view's onSignInSuccess, onError and
 * onComplete.
 */
package cn.com.jt11.trafficnews.plugins.taskcenter.data.presenter.binding;

import android.annotation.SuppressLint;

import cn.com.jt11.trafficnews.plugins.taskcenter.data.model.binding.BindInviteCallback;
import cn.com.jt11.trafficnews.plugins.taskcenter.data.model.binding.BindInviteRequest;
import cn.com.jt11.trafficnews.plugins.taskcenter.data.bean.sign.SignInBean;
import cn.com.jt11.trafficnews.plugins.taskcenter.data.view.binding.SignInView;

import java.util.Map;

public class BindInvitePresenter {

    /**
     * Created once in the constructor and reused for every bindInvite call.
     */
    private BindInviteRequest request;
    private SignInView view;

    public BindInvitePresenter(SignInView view) {
        this.view = view;
        request = new BindInviteRequest();
    }


    /**
     * 绑定邀请码
     */
    @SuppressLint("NewApi")
    public void bindInvite(String url, Map map) {
        // The start event is left empty, so the view is not told when the request starts.
        request.postBindInvite(url, map, new BindInviteCallback() {

            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(SignInBean data) {
                view.onSignInSuccess(data);
            }

            @Override
            public void onError(String e) {
                view.onError(e);
            }

            @Override
            public void onFinish() {
                view.onComplete();
            }
        });
    }
}
