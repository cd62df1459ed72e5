/*
 * Quotation search callbacks: the implementer gets a QuotationBean on success, a message string on
 * failure, and an argument-free call on error.
 */
package cn.com.jt11.trafficnews.plugins.search.data.view.quotation;

import cn.com.jt11.trafficnews.plugins.search.data.bean.quotation.QuotationBean;

public interface QuotationView {
    /**
     * 显示服务器返回的数据
     */
    void showQuotationData(QuotationBean result);

    /**
     * 显示服务返回的失败信息
     */
    void showQuotationFailureMessage(String message);

    /**
     * 服务访问失败提示信息
     */
    void showQuotationErrorMessage();

}
