/*
 * Receives exchange records, or reports an error either with a message string or with no
 * arguments.
 */
package cn.com.jt11.trafficnews.module.user.mvp.view.exchangerecord;

import cn.com.jt11.trafficnews.plugins.user.data.bean.exchangerecord.ExchangeRecordBean;

public interface ExchangeRecordView {
    void showExchangeRecords(ExchangeRecordBean exchangeRecordBean);

    void showError(String msg);

    void showErrorMessage();
}
