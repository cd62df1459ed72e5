/*
 * Outcome listener for the exchange request: a parsed bean on success, a result code and
 * description on failure, plus lifecycle hooks.
 */
package cn.com.jt11.trafficnews.module.user.data.remote.exchange;

import cn.com.jt11.trafficnews.plugins.user.data.bean.jtbconvert.JTBConvertPageBean;

public interface ExchangeCallback {
    void onStart();

    void onSuccess(JTBConvertPageBean response);

    void onComplete();

    void  onFailure(String resultCode,String resultDesc) ;
}
