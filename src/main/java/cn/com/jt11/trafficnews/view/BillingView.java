/*
 * Display callbacks that BillingPresenter drives from the ad submission request.
 */
package cn.com.jt11.trafficnews.view;

import cn.com.jt11.trafficnews.data.bean.BillingBean;

public interface BillingView {

    void showMessage(String error);

    void showBilling(BillingBean data);

    void showErrorMessage();
}
