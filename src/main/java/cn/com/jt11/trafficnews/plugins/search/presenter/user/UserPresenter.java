/*
 * Connects a UserView to a UserLoader. The constructor keeps the view and creates the loader, and
 * fetchUser passes a URL and a parameter map to the loader with a callback that relays its result.
 */
package cn.com.jt11.trafficnews.plugins.search.presenter.user;

import android.annotation.SuppressLint;

import cn.com.jt11.trafficnews.plugins.search.data.bean.user.UserBean;
import cn.com.jt11.trafficnews.plugins.search.data.view.user.UserView;
import cn.com.jt11.trafficnews.plugins.search.user.UserCallback;
import cn.com.jt11.trafficnews.plugins.search.user.UserLoader;

import java.util.Map;

public class UserPresenter {
    private UserLoader model;
    private UserView view;


    public UserPresenter(UserView view) {
        this.view = view;
        this.model = new UserLoader();
    }

    /**
     * The lint annotation only silences the API-level check. A parsed UserBean goes to
     * showUserData, and a failure's error code goes to showUserFailureMessage.
     */
    @SuppressLint("NewApi")
    public void fetchUser(String url, Map<String, String> map) {
        model.loadUser(url, map, new UserCallback() {
            @Override
            public void onStart() {
                view.showUserErrorMessage();
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onSuccess(UserBean bean) {
                view.showUserData(bean);
            }

            @Override
            public void onFailure(String errorCode) {
                view.showUserFailureMessage(errorCode);
            }
        });
    }
}
