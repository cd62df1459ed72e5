/*
 * Receives quotation detail data, a failure with a message, or an error with no arguments.
 */
package cn.com.jt11.trafficnews.module.user.mvp.view.newsdetail;

import cn.com.jt11.trafficnews.plugins.user.data.bean.newsdetail.QuotationDetailBean;

public interface QuotationDetailView {
    void showQuotationDetail(QuotationDetailBean entity);
    void showQuotationFailureMessage(String msg);
    void showQuotationErrorMessage();
}
