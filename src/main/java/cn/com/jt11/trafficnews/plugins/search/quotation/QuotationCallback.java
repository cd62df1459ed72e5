/*
 * Receives the outcome of a quotation search: a QuotationBean on success, a message on failure,
 * then completion.
 */
package cn.com.jt11.trafficnews.plugins.search.quotation;

import cn.com.jt11.trafficnews.plugins.search.data.bean.quotation.QuotationBean;

public interface QuotationCallback {

    void onStart();

    void onFailure(String errorMsg);

    void onSuccess(QuotationBean quotationBean);

    void onComplete();

}
