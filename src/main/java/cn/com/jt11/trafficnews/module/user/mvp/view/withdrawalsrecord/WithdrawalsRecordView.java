package cn.com.jt11.trafficnews.module.user.mvp.view.withdrawalsrecord;

import cn.com.jt11.trafficnews.plugins.user.data.bean.withdrawalsrecord.WithdrawalsRecordBean;

/**
 * Withdrawal records. showError carries text; showErrorMessage carries none and runs when the
 * request ends.
 */
public interface WithdrawalsRecordView {
    void showWithdrawalsRecord(WithdrawalsRecordBean withdrawalsRecordBean);

    void showError(String msg);

    void showErrorMessage();
}
