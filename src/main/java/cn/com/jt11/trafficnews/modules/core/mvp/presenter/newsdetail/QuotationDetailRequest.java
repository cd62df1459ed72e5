/*
 * Loads quotation details through the data-layer QuotationDetailRequest and forwards the outcome
 * to a QuotationDetailView. That client is fully qualified because it has the same simple name as
 * this class. On success the view's showQuotationDetail receives the QuotationDetailBean, and on
 * failure showQuotationFailureMessage receives the message. Completion is ignored.
 */
package cn.com.jt11.trafficnews.modules.core.mvp.presenter.newsdetail;

import android.annotation.SuppressLint;

import cn.com.jt11.trafficnews.data.remote.newsdetail.QuotationDetailCallback;
import cn.com.jt11.trafficnews.module.user.mvp.view.newsdetail.QuotationDetailView;
import cn.com.jt11.trafficnews.plugins.user.data.bean.newsdetail.QuotationDetailBean;

import java.util.Map;

public class QuotationDetailRequest {

    private QuotationDetailView view;
    private cn.com.jt11.trafficnews.data.remote.newsdetail.QuotationDetailRequest client;

    public QuotationDetailRequest(QuotationDetailView view){
        this.view = view;
        client = new cn.com.jt11.trafficnews.data.remote.newsdetail.QuotationDetailRequest();
    }

    @SuppressLint("NewApi")
    public void load(String url, Map params) {
        // The URL and parameter map go to the client unchanged. Each call gets its own callback,
        // while the client and the view are shared across calls.
        client.requestQuotationDetail(url, params, new QuotationDetailCallback() {

            @Override
            public void onStart() {
                view.showQuotationErrorMessage();
            }

            @Override
            public void onFailure(String message) {
                // Failure passes only a message string, with no error code, to the quotation view.
                view.showQuotationFailureMessage(message);
            }

            @Override
            public void onSuccess(QuotationDetailBean data) {
                view.showQuotationDetail(data);
            }

            @Override
            public void onComplete() {

            }
        });
    }


}
