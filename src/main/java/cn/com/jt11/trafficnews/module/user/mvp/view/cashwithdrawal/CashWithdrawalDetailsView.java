/*
 * Receives cash withdrawal details, or reports an error in one of two ways: with a message string
 * or with a callback that takes no arguments.
 */
package cn.com.jt11.trafficnews.module.user.mvp.view.cashwithdrawal;

import cn.com.jt11.trafficnews.plugins.user.data.bean.cashwithdrawaldetails.CashWithdrawalDetailsBean;

public interface CashWithdrawalDetailsView {
    void showCashWithdrawalDetails(CashWithdrawalDetailsBean cashWithdrawalDetailsBean);

    void showError(String msg);

    void showErrorMessage();
}
