/*
 * Loads data through UserInformationFetcher's loadUserInformation and passes it to a
 * UserInformationView. Success delivers the UserInformationBean. Failures come as two strings,
 * data and info, and both are forwarded to onUserInformationFailed, while onComplete does nothing.
 */
package cn.com.jt11.trafficnews.userinformation;

import android.annotation.SuppressLint;

import cn.com.jt11.trafficnews.userinfo.UserInformationCallback;
import cn.com.jt11.trafficnews.userinfo.UserInformationFetcher;
import cn.com.jt11.trafficnews.views.userinformation.UserInformationView;
import cn.com.jt11.trafficnews.plugins.user.data.bean.userinformationbean.UserInformationBean;

import java.util.Map;

public class UserInformationPresenter {
    private UserInformationView view;
    private UserInformationFetcher request;

    public UserInformationPresenter(UserInformationView view) {
        this.view = view;
        this.request = new UserInformationFetcher();
    }

    @SuppressLint("NewApi")
    public void loadData(String url, Map map) {
        request.loadUserInformation(url, map, new UserInformationCallback() {
            @Override
            public void onStart() {
                view.showUserErrorMessage();
            }

            @Override
            public void onSuccess(UserInformationBean userInformationBean) {
                view.onUserInformationLoaded(userInformationBean);
            }

            @Override
            public void onFailure(String data, String info) {
                // Keep the data-then-info order, which matches onFailure's parameters. Both
                // strings are passed on without checks, so null values reach the view as they are.
                view.onUserInformationFailed(data, info);
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
