/*
 * Outcome listener for the home page request: a parsed HomePageBean on success, an error message
 * on failure, plus lifecycle hooks.
 */
package cn.com.jt11.trafficnews.module.user.data.remote.homepage;

import cn.com.jt11.trafficnews.plugins.user.data.bean.homepage.HomePageBean;

public interface HomePageCallback {
    void onStart();

    void onFailure(String error);

    void onSuccess(HomePageBean response);

    void onComplete();
}
