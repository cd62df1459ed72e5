/*
 * Contract for the city lookup: start, a parsed CityBean on success, a failure message, finish.
 */
package cn.com.jt11.trafficnews.plugins.user.data.userinfo;

import cn.com.jt11.trafficnews.plugins.user.data.bean.userinformationbean.CityBean;

/**
 * @Description:    java类作用描述   城市Callback
 */
public interface CityCallback {
    void onStart();
    void onSuccess(CityBean bean);
    void onFailure(String error);
    void onFinish();
}
