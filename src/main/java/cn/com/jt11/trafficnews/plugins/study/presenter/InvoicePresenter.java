/*
 * Forwards an invoice submission from InvoiceDetailView to InvoiceSubmitter and turns its
 * callbacks into view updates.
 */
package cn.com.jt11.trafficnews.plugins.study.presenter;

import android.annotation.SuppressLint;

import cn.com.jt11.trafficnews.plugins.study.callback.InvoiceDetailView;
import cn.com.jt11.trafficnews.plugins.study.data.bean.wxpay.InvoiceDetailBean;
import cn.com.jt11.trafficnews.plugins.study.remote.InvoiceCallback;
import cn.com.jt11.trafficnews.plugins.study.remote.InvoiceSubmitter;

import java.util.Map;

public class InvoicePresenter {
    private InvoiceDetailView view;
    private InvoiceSubmitter submitter;

    public InvoicePresenter(InvoiceDetailView view) {
        this.view = view;
        submitter = new InvoiceSubmitter();
    }

    @SuppressLint("NewApi")
    public void submitInvoice(String url, Map params, Map sign, boolean encrypted) {
        // A detail bean goes to showInvoiceDetail, a failure string to showMessage and a network
        // error to showErrorMessage; onComplete has no effect.
        submitter.submit(url, params, sign, encrypted, new InvoiceCallback() {
            @Override
            public void onSuccess(InvoiceDetailBean invoiceDetailBean) {
                view.showInvoiceDetail(invoiceDetailBean);
            }

            @Override
            public void onFailure(String string) {
                view.showMessage(string);
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onNetworkError() {
                view.showErrorMessage();
            }
        });
    }

}
