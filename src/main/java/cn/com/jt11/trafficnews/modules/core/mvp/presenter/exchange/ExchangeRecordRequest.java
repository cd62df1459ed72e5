/*
 * Queries exchange records through the presenter-layer ExchangeRecordRequest and forwards the
 * outcome to an ExchangeRecordView: a record bean on success, a message on failure. Both classes
 * have the same simple name, so the client type must be written with its full package path. Start
 * and completion are ignored, so the view gets nothing until a result arrives.
 */
package cn.com.jt11.trafficnews.modules.core.mvp.presenter.exchange;

import android.annotation.SuppressLint;

import cn.com.jt11.trafficnews.presenter.exchange.ExchangeCallback;
import cn.com.jt11.trafficnews.module.user.mvp.view.exchangerecord.ExchangeRecordView;
import cn.com.jt11.trafficnews.plugins.user.data.bean.exchangerecord.ExchangeRecordBean;

import java.util.Map;

public class ExchangeRecordRequest {

    private ExchangeRecordView view;
    private cn.com.jt11.trafficnews.presenter.exchange.ExchangeRecordRequest client;

    public ExchangeRecordRequest(ExchangeRecordView view) {
        this.view = view;
        client = new cn.com.jt11.trafficnews.presenter.exchange.ExchangeRecordRequest();
    }

    @SuppressLint("NewApi")
    public void load(String url, Map params) {
        client.queryExchangeRecords(url, params, new ExchangeCallback() {

            @Override
            public void onStart() {

            }

            // This callback signals failure through onError with only a message, not through
            // onFailure.
            @Override
            public void onError(String message) {
                view.showError(message);
            }

            @Override
            public void onSuccess(ExchangeRecordBean data) {
                view.showExchangeRecords(data);
            }

            @Override
            public void onComplete() {

            }
        });
    }

}
