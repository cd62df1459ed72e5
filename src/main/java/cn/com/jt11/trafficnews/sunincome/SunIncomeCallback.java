/*
 * Receives the result of SunIncomeFetcher.loadSunIncome: a parsed SunIncomeBean, or an error
 * message, plus completion.
 */
package cn.com.jt11.trafficnews.sunincome;

import cn.com.jt11.trafficnews.plugins.user.data.bean.sunincome.SunIncomeBean;

public interface SunIncomeCallback {

    void onStart();

    void onError(String msg);

    void onSuccess(SunIncomeBean resultBean);

    void onComplete();
}
