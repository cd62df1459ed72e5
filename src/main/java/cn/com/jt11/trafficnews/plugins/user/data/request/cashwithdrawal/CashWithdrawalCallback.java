package cn.com.jt11.trafficnews.plugins.user.data.request.cashwithdrawal;

import cn.com.jt11.trafficnews.plugins.user.data.bean.cashwithdrawaldetails.CashWithdrawalDetailsBean;

/**提现详情数据接口*/

public interface CashWithdrawalCallback {

    /**
     * 开始加载数据
     */
    void onStart();

    /**
     * 加载数据成功
     */
    void onSuccess(CashWithdrawalDetailsBean cashWithdrawalDetailsBean);

    /**
     * 加载数据错误
     * @param error 加载错误
     */
    void onError(String error);

    /**
     * 加载数据完成
     */
    void onFinish();

}
