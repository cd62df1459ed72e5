/*
 * Loads user information through a UserInfoRequest and forwards the result to a
 * UserInformationCallback view. The constructor wires both objects, and load passes url and map to
 * requestUserInfo. Its callback delivers a UserInformationBean to onSuccess, the error message to
 * onError and the start event to onComplete.
 */
package cn.com.jt11.trafficnews.plugins.user.data.presenter.userinformation;

import android.annotation.SuppressLint;

import cn.com.jt11.trafficnews.plugins.user.data.userinfo.UserInfoCallback;
import cn.com.jt11.trafficnews.plugins.user.data.userinfo.UserInfoRequest;
import cn.com.jt11.trafficnews.plugins.user.data.bean.userinformationbean.UserInformationBean;
import cn.com.jt11.trafficnews.plugins.user.data.callback.userinfo.UserInformationCallback;

import java.util.Map;

public class UserInformationLoader {
    private UserInfoRequest model;
    private UserInformationCallback view;
    public UserInformationLoader(UserInformationCallback view){
        this.view = view;
        model = new UserInfoRequest();
    }
    /**
     * NewApi lint warnings are suppressed for this method, so Android lint does not flag API-level
     * use inside it.
     */
    @SuppressLint("NewApi")
    public void load(String url, Map map){
        model.requestUserInfo(url, map, new UserInfoCallback() {
            @Override
            public void onSuccess(UserInformationBean userInformationBean) {
                view.onSuccess(userInformationBean);
            }

            @Override
            public void onFailure(String errorMsg) {
                view.onError(errorMsg);
            }

            @Override
            public void onStart() {
                view.onComplete();
            }

            @Override
            public void onFinish() {

            }
        });
    }
}
