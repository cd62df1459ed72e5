/*
 * Display callbacks that TouristPresenter drives from the tourist registration request.
 */
package cn.com.jt11.trafficnews.view.tourist;

import cn.com.jt11.trafficnews.data.bean.tourist.TouristBean;

public interface TouristView {

    void showMessage(String error);

    void showTourist(TouristBean data);

    void showError();
}
