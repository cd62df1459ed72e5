/*
 * Fetches home page data through the data-layer HomePageRequest and forwards the outcome to a
 * HomePageView. Because that client has the same simple name as this class, it is written fully
 * qualified. On failure the view gets the message, and on success it gets the HomePageBean.
 * Completion does nothing.
 */
package cn.com.jt11.trafficnews.modules.core.mvp.presenter.homepage;

import android.annotation.SuppressLint;

import cn.com.jt11.trafficnews.module.user.data.remote.homepage.HomePageCallback;
import cn.com.jt11.trafficnews.module.user.mvp.view.homepage.HomePageView;
import cn.com.jt11.trafficnews.plugins.user.data.bean.homepage.HomePageBean;

import java.util.Map;

public class HomePageRequest {

    private HomePageView view;
    private cn.com.jt11.trafficnews.module.user.data.remote.homepage.HomePageRequest client;

    public HomePageRequest(HomePageView view){
        this.view = view;
        client = new cn.com.jt11.trafficnews.module.user.data.remote.homepage.HomePageRequest();
    }

    @SuppressLint("NewApi")
    public void load(String url, Map params) {
        // Every call builds a new callback, while the client and the view are shared by all calls.
        client.request(url, params, new HomePageCallback() {

            @Override
            public void onStart() {
                view.showErrorMessage();
            }

            @Override
            public void onFailure(String message) {
                view.showError(message);
            }

            @Override
            public void onSuccess(HomePageBean data) {
                view.showHomePage(data);
            }

            @Override
            public void onComplete() {

            }
        });
    }


}
