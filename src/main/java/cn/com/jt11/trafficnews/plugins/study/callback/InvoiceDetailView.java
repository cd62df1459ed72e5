/*
 * Callback contract for loading invoice details: one method gets the detail bean, one a message,
 * and one an error.
 */
package cn.com.jt11.trafficnews.plugins.study.callback;

import cn.com.jt11.trafficnews.plugins.study.data.bean.wxpay.InvoiceDetailBean;

public interface InvoiceDetailView {
    void showMessage(String message);

    void showInvoiceDetail(InvoiceDetailBean invoiceDetailBean);

    void showErrorMessage();

}
