/*
 * Presenter that submits ad data through AdSubmitRequest and passes the callback results to a
 * BillingView. An error arrives as a message string and success as a BillingBean. The model is
 * built in the constructor, so each presenter owns one instance, and every requestBilling call
 * creates a new callback.
 */
package cn.com.jt11.trafficnews.presenter;

import android.annotation.SuppressLint;

import cn.com.jt11.trafficnews.data.bean.BillingBean;
import cn.com.jt11.trafficnews.mvp.model.AdSubmitRequest;
import cn.com.jt11.trafficnews.mvp.model.BillingCallback;
import cn.com.jt11.trafficnews.view.BillingView;

import java.util.Map;

public class BillingPresenter {

    private BillingView billingView;
    private AdSubmitRequest billingModel;

    public BillingPresenter(BillingView view) {
        this.billingView = view;
        this.billingModel = new AdSubmitRequest();
    }


    /**
     * The lint suppression affects only build-time API checks, not behaviour.
     */
    @SuppressLint("NewApi")
    public void requestBilling(String url, Map params) {
        billingModel.submitAd(url,params, new BillingCallback() {
            @Override
            public void onStart() {
                billingView.showErrorMessage();
            }

            @Override
            public void onError(String error) {
                billingView.showMessage(error);
            }

            @Override
            public void onSuccess(BillingBean data) {
                billingView.showBilling(data);
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
