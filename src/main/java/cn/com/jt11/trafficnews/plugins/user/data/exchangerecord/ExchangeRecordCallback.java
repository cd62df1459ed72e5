package cn.com.jt11.trafficnews.plugins.user.data.exchangerecord;

import cn.com.jt11.trafficnews.plugins.user.data.bean.exchangerecord.ExchangeRecordBean;

/**
 * 兑换回调
 */

public interface ExchangeRecordCallback {
    //请求成功
    void onSuccess(ExchangeRecordBean data);

    //请求失败
    void onFailure();

    //请求出错
    void onError(String msg);

    //请求结束
    void onFinish();
}
