/*
 * Result callbacks for invoice submission; onFailure carries only a message string.
 */
package cn.com.jt11.trafficnews.plugins.study.remote;

import cn.com.jt11.trafficnews.plugins.study.data.bean.wxpay.InvoiceDetailBean;

public interface InvoiceCallback {

    void onSuccess(InvoiceDetailBean invoiceDetailBean);

    void onFailure(String string);

    void onComplete();

    void onNetworkError();
}
