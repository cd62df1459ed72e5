/*
 * Receives the outcome of the withdrawal details request: a parsed bean on success, an error
 * message, and a completion notice.
 */
package cn.com.jt11.trafficnews.data.remote.api.user.cashwithdrawal;

import cn.com.jt11.trafficnews.plugins.user.data.bean.cashwithdrawaldetails.CashWithdrawalDetailsBean;

public interface CashWithdrawalDetailsCallback {

    void onSuccess(CashWithdrawalDetailsBean cashWithdrawalDetailsBean);
    void onError(String error);
    void onCancel();
    void onComplete();
}
