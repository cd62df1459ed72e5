/*
 * Receives SunIncomeRequest results: a parsed SunIncomeBean on success, a message on failure, and
 * a finish signal.
 */
package cn.com.jt11.trafficnews.plugins.user.data.request.sunincome;

import cn.com.jt11.trafficnews.plugins.user.data.bean.sunincome.SunIncomeBean;

public interface SunIncomeCallback {
    void onStart();

    void onSuccess(SunIncomeBean bean);

    void onFailure(String errorMsg);

    void onFinish();
}
