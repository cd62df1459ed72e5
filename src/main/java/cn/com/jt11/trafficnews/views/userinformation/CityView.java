/*
 * Callbacks for a loaded CityBean, hiding the loading indicator, and a failure message.
 */
package cn.com.jt11.trafficnews.views.userinformation;

import cn.com.jt11.trafficnews.plugins.user.data.bean.userinformationbean.CityBean;

public interface CityView {
    void onCityLoaded(CityBean cityBean);
    void hideLoading();
    void onCityFailed(String s);
}
