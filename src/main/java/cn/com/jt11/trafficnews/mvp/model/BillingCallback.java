/*
 * Reports a billing request's result as a BillingBean or as error text.
 */
package cn.com.jt11.trafficnews.mvp.model;

import cn.com.jt11.trafficnews.data.bean.BillingBean;

public interface BillingCallback {
    void onStart();
    void onSuccess(BillingBean result);
    void onError(String error);
    void onComplete();
}
