/*
 * Forwards a sun-income request to a SunIncomeRequest created in the constructor and translates
 * its callbacks for the SunIncomeCallback view. load hands url and map to submit unchanged. The
 * bean goes to onSuccess, the error text to onError10 and the start event to onComplete10.
 */
package cn.com.jt11.trafficnews.plugins.user.data.presenter.sunincome;

import android.annotation.SuppressLint;

import cn.com.jt11.trafficnews.plugins.user.data.request.sunincome.SunIncomeRequest;
import cn.com.jt11.trafficnews.plugins.user.data.bean.sunincome.SunIncomeBean;
import cn.com.jt11.trafficnews.plugins.user.data.view.sunincome.SunIncomeCallback;

import java.util.Map;

public class SunIncomeLoader {
    private SunIncomeRequest model;
    private SunIncomeCallback view;
    public SunIncomeLoader(SunIncomeCallback view){
        this.view = view;
        model = new SunIncomeRequest();
    }
    @SuppressLint("NewApi")
    public void load(String url, Map map){
        // Written out in full because the simple name SunIncomeCallback already refers to the
        // imported view interface stored in view.
        model.submit(url, map, new cn.com.jt11.trafficnews.plugins.user.data.model.sunincome.SunIncomeCallback() {
            @Override
            public void onSuccess(SunIncomeBean sunIncomeBean) {
                view.onSuccess(sunIncomeBean);
            }

            @Override
            public void onFailure(String errorMsg) {
                view.onError10(errorMsg);
            }

            @Override
            public void onStart() {
                view.onComplete10();
            }

            @Override
            public void onFinish() {

            }
        });
    }

}
