/*
 * Receives home page data, or reports an error either with a message or with no arguments.
 */
package cn.com.jt11.trafficnews.module.user.mvp.view.homepage;

import cn.com.jt11.trafficnews.plugins.user.data.bean.homepage.HomePageBean;

public interface HomePageView {
    void showHomePage(HomePageBean homePageBean);

    void showError(String msg);

    void showErrorMessage();

}
