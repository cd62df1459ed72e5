/*
 * Relays a quotation-detail request: load hands url and params to a QuotationDetailRequester
 * created by the presenter, and each requester callback is forwarded to the QuotationDetailView
 * supplied at construction.
 */
package cn.com.jt11.trafficnews.plugins.user.data.request.detail;

import android.annotation.SuppressLint;

import cn.com.jt11.trafficnews.plugins.user.data.detail.QuotationDetailRequester;
import cn.com.jt11.trafficnews.plugins.user.data.bean.newsdetail.QuotationDetailBean;
import cn.com.jt11.trafficnews.plugins.user.data.view.detail.QuotationDetailView;

import java.util.Map;

public class QuotationDetailPresenter {

    private QuotationDetailRequester model;

    private QuotationDetailView view;

    public QuotationDetailPresenter(QuotationDetailView callback) {
        this.view = callback;
        // The requester is built here rather than passed in, so the view is the only dependency a
        // caller supplies.
        model = new QuotationDetailRequester();
    }

    @SuppressLint("NewApi")
    public void load(String url, Map params) {
        model.fetchQuotationDetail(url, params, new cn.com.jt11.trafficnews.plugins.user.data.model.detail.QuotationDetailCallback() {

            @Override
            public void onSuccess(QuotationDetailBean bean) {
                view.onSuccess(bean);
            }

            @Override
            public void onError(String message) {
                view.onError(message);
            }

            @Override
            public void onStart() {
                // Completion is signalled to the view from the onStart hook, and the onFinish
                // override is empty, so nothing reaches the view from there when the request ends.
                view.onComplete();

            }

            @Override
            public void onFinish() {

            }
        });
    }

}
