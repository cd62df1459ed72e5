package cn.com.jt11.trafficnews.plugins.user.data.detail;

import cn.com.jt11.trafficnews.plugins.user.data.bean.newsdetail.QuotationDetailBean;

/**
 * Receives the outcome of QuotationDetailRequester; every error arrives as one fixed message.
 */
public interface QuotationDetailCallback {
    void onStart();
    void onSuccess(QuotationDetailBean quotationDetailBean);
    void onError(String text);
    void onFinish();
}
