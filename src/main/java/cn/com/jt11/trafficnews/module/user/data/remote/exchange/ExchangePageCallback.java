/*
 * Outcome listener for loading the exchange page: a parsed page bean on success, an error message
 * on failure, plus lifecycle hooks.
 */
package cn.com.jt11.trafficnews.module.user.data.remote.exchange;

import cn.com.jt11.trafficnews.plugins.user.data.bean.jtbconvert.JTBConvertPageBean;

public interface ExchangePageCallback {
    void onStart();

    void onFailure(String error);

    void onSuccess(JTBConvertPageBean response);

    void onComplete();
}
