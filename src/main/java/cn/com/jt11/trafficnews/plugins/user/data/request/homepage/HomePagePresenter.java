/*
 * Loads home-page data via a HomePageRequester and forwards results to the HomePageView, sending
 * the bean to onSuccess, errors to onError3 and failures to onComplete3.
 */
package cn.com.jt11.trafficnews.plugins.user.data.request.homepage;

import android.annotation.SuppressLint;

import cn.com.jt11.trafficnews.plugins.user.data.homepage.HomePageRequester;
import cn.com.jt11.trafficnews.plugins.user.data.bean.homepage.HomePageBean;
import cn.com.jt11.trafficnews.plugins.user.data.view.homepage.HomePageView;

import java.util.Map;

public class HomePagePresenter {

    private HomePageRequester model;

    private HomePageView view;

    public HomePagePresenter(HomePageView callback) {
        this.view = callback;
        model = new HomePageRequester();
    }

    @SuppressLint("NewApi")
    public void load(String url, Map params) {
        model.request(url, params, new cn.com.jt11.trafficnews.plugins.user.data.model.homepage.HomePageCallback() {
            @Override
            public void onSuccess(HomePageBean bean) {
                view.onSuccess(bean);
            }

            @Override
            public void onError(String message) {
                // An error message and a bare failure are kept apart: the first reaches onError3
                // with its text, the second reaches onComplete3 with nothing.
                view.onError3(message);
            }

            @Override
            public void onFailure() {
                view.onComplete3();
            }

            // Empty, so only success, error and failure reach the view.
            @Override
            public void onFinish() {

            }
        });
    }

}
