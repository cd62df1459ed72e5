/*
 * Receives the outcome of a cash-withdrawal request: a start signal, a CashWithdrawalDetailsBean
 * on success, or a failure message.
 */
package cn.com.jt11.trafficnews.plugins.user.data.callbacks.cashwithdrawal;

import cn.com.jt11.trafficnews.plugins.user.data.bean.cashwithdrawaldetails.CashWithdrawalDetailsBean;

public interface CashWithdrawalCallback {

    void onStart();

    void onSuccess(CashWithdrawalDetailsBean bean);

    void onFail(String message);
}
