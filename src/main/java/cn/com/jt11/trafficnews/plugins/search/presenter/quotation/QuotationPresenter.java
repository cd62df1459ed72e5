/*
 * Connects a QuotationView to a QuotationLoader. The constructor keeps the view and creates the
 * loader, and fetchQuotation passes a URL and a parameter map to the loader with a callback that
 * relays the outcome.
 */
package cn.com.jt11.trafficnews.plugins.search.presenter.quotation;

import android.annotation.SuppressLint;

import cn.com.jt11.trafficnews.plugins.search.data.bean.quotation.QuotationBean;
import cn.com.jt11.trafficnews.plugins.search.data.view.quotation.QuotationView;
import cn.com.jt11.trafficnews.plugins.search.quotation.QuotationCallback;
import cn.com.jt11.trafficnews.plugins.search.quotation.QuotationLoader;

import java.util.Map;

public class QuotationPresenter {
    private QuotationLoader model;
    private QuotationView view;


    public QuotationPresenter(QuotationView view) {
        this.view = view;
        this.model = new QuotationLoader();
    }

    /**
     * The lint annotation only silences the API-level check. A parsed QuotationBean goes to
     * showQuotationData, and a failure's error code goes to showQuotationFailureMessage.
     */
    @SuppressLint("NewApi")
    public void fetchQuotation(String url, Map<String, String> map) {
        model.loadQuotation(url, map, new QuotationCallback() {
            @Override
            public void onStart() {
                view.showQuotationErrorMessage();
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onSuccess(QuotationBean bean) {
                view.showQuotationData(bean);
            }

            @Override
            public void onFailure(String errorCode) {
                view.showQuotationFailureMessage(errorCode);
            }
        });
    }
}
