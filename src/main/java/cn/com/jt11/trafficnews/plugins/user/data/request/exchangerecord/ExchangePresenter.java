/*
 * Loads exchange records: load sends url and params to an ExchangeRecordRequester and forwards the
 * bean, error message and failure signal to the ExchangeRecordView given at construction.
 */
package cn.com.jt11.trafficnews.plugins.user.data.request.exchangerecord;

import android.annotation.SuppressLint;

import cn.com.jt11.trafficnews.plugins.user.data.exchangerecord.ExchangeRecordRequester;
import cn.com.jt11.trafficnews.plugins.user.data.bean.exchangerecord.ExchangeRecordBean;
import cn.com.jt11.trafficnews.plugins.user.data.view.exchangerecord.ExchangeRecordView;

import java.util.Map;

public class ExchangePresenter {

    private ExchangeRecordRequester model;

    private ExchangeRecordView view;

    public ExchangePresenter(ExchangeRecordView callback) {
        this.view = callback;
        model = new ExchangeRecordRequester();
    }

    @SuppressLint("NewApi")
    public void load(String url, Map params) {
        model.request(url, params, new cn.com.jt11.trafficnews.plugins.user.data.model.exchangerecord.ExchangeRecordCallback() {
            @Override
            public void onSuccess(ExchangeRecordBean bean) {
                view.onSuccess(bean);
            }

            @Override
            public void onError(String message) {
                // An error carries a message string and goes to view.onError, whereas onFailure
                // below has none and becomes view.onComplete.
                view.onError(message);
            }

            @Override
            public void onFailure() {
                view.onComplete();
            }

            // Left empty, so the end of a request is not reported to the view from here.
            @Override
            public void onFinish() {

            }
        });
    }

}
