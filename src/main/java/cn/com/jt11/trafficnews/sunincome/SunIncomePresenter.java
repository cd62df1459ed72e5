/*
 * Loads data through SunIncomeFetcher's loadSunIncome and delivers the bean or error text to a
 * SunIncomeView. SunIncomeFetcher and SunIncomeCallback are not imported, so they belong to this
 * same package.
 */
package cn.com.jt11.trafficnews.sunincome;

import android.annotation.SuppressLint;

import cn.com.jt11.trafficnews.views.sunincome.SunIncomeView;
import cn.com.jt11.trafficnews.plugins.user.data.bean.sunincome.SunIncomeBean;

import java.util.Map;

public class SunIncomePresenter {
    private SunIncomeView view;
    private SunIncomeFetcher request;

    public SunIncomePresenter(SunIncomeView view) {
        this.view = view;
        this.request = new SunIncomeFetcher();
    }

    @SuppressLint("NewApi")
    public void loadData(String url, Map map) {
        // The url and map go to the fetcher unchanged; because the Map type is raw, no key or
        // value types are checked here.
        request.loadSunIncome(url, map, new SunIncomeCallback() {
            @Override
            public void onStart() {
                view.hideLoading();
            }

            @Override
            public void onSuccess(SunIncomeBean sunIncomeBean) {
                view.onSunIncomeLoaded(sunIncomeBean);
            }

            @Override
            public void onError(String info) {
                view.onSunIncomeFailed(info);
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
