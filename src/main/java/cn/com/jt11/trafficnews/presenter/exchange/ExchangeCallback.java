package cn.com.jt11.trafficnews.presenter.exchange;

import cn.com.jt11.trafficnews.plugins.user.data.bean.exchangerecord.ExchangeRecordBean;

/**
 * @描述 网络访问回调类
 */
public interface ExchangeCallback {

    /*请求开始*/
    void onStart();

    /*请求失败*/
    void onError(String error);

    /*请求成功*/
    void onSuccess(ExchangeRecordBean exchangeRecordBean);

    /*请求完成*/
    void onComplete();
}
