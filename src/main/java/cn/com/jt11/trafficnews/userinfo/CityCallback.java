/*
 * Receives the result of CityFetcher.loadCity: a parsed CityBean, or an error message, plus
 * completion.
 */
package cn.com.jt11.trafficnews.userinfo;

import cn.com.jt11.trafficnews.plugins.user.data.bean.userinformationbean.CityBean;

public interface CityCallback {

    void onStart();

    void onError(String msg);

    void onSuccess(CityBean resultBean);

    void onComplete();
}
