package cn.com.jt11.trafficnews.presenter.withdrawal;

import cn.com.jt11.trafficnews.plugins.user.data.bean.withdrawalsrecord.WithdrawalsRecordBean;

/**
 * @描述 网络访问回调类
 */
public interface WithdrawalCallback {

    /*请求开始*/
    void onStart();

    /*请求失败*/
    void onError(String error);

    /*请求成功*/
    void onSuccess(WithdrawalsRecordBean withdrawalsRecordBean);

    /*请求完成*/
    void onComplete();
}
