/*
 * Callbacks for a loaded SunIncomeBean, hiding the loading indicator, and a failure message.
 */
package cn.com.jt11.trafficnews.views.sunincome;

import cn.com.jt11.trafficnews.plugins.user.data.bean.sunincome.SunIncomeBean;

public interface SunIncomeView {
    void onSunIncomeLoaded(SunIncomeBean sunIncomeBean);
    void hideLoading();
    void onSunIncomeFailed(String s);
}
