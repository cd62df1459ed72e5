/*
 * Fetches data through UserHomeFetcher's loadUserHome and passes success or error to a
 * UserHomeView. UserHomeFetcher and UserHomeCallback come from this same package. No state
 * survives between loadData calls.
 */
package cn.com.jt11.trafficnews.userhome;

import android.annotation.SuppressLint;

import cn.com.jt11.trafficnews.views.userhome.UserHomeView;
import cn.com.jt11.trafficnews.plugins.user.data.bean.userhome.UserHomeBean;

import java.util.Map;

public class UserHomePresenter {
    private UserHomeView view;
    private UserHomeFetcher request;

    public UserHomePresenter(UserHomeView view) {
        this.view = view;
        this.request = new UserHomeFetcher();
    }

    @SuppressLint("NewApi")
    public void loadData(String url, Map map) {
        request.loadUserHome(url, map, new UserHomeCallback() {
            @Override
            public void onStart() {
                view.showErrorMessage();
            }

            @Override
            public void onSuccess(UserHomeBean userHomeBean) {
                // The bean goes to the view exactly as the fetcher delivered it.
                view.onUserHomeLoaded(userHomeBean);
            }

            @Override
            public void onError(String info) {
                // Only the info string reaches the view, and the onComplete that follows does
                // nothing.
                view.onRequestFailed(info);
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
