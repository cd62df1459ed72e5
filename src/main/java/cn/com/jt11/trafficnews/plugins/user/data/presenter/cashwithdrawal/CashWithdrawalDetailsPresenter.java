/*
 * Relays a cash-withdrawal-details load from CashWithdrawalRequest to a view callback. The
 * constructor builds its own requester once, and each requestCashWithdrawalDetails call passes the
 * url and params straight through, mapping the request layer's start, success and error events
 * onto the view's onStart, onSuccess and onFail; the requester's finish event stops here.
 */
package cn.com.jt11.trafficnews.plugins.user.data.presenter.cashwithdrawal;

import android.annotation.SuppressLint;

import cn.com.jt11.trafficnews.plugins.user.data.request.cashwithdrawal.CashWithdrawalRequest;
import cn.com.jt11.trafficnews.plugins.user.data.view.cashwithdrawal.CashWithdrawalCallback;
import cn.com.jt11.trafficnews.plugins.user.data.bean.cashwithdrawaldetails.CashWithdrawalDetailsBean;

import java.util.Map;

public class CashWithdrawalDetailsPresenter {

    private CashWithdrawalCallback view;
    private CashWithdrawalRequest requester;

    public CashWithdrawalDetailsPresenter(CashWithdrawalCallback view){
        this.view = view;
        requester = new CashWithdrawalRequest();
    }

    @SuppressLint("NewApi")
    public void requestCashWithdrawalDetails(String url, Map params){

        // The anonymous class implements the request-package CashWithdrawalCallback, written with
        // its full name because the imported CashWithdrawalCallback is the view interface with the
        // same simple name.
        requester.loadCashWithdrawalDetails(url, params, new cn.com.jt11.trafficnews.plugins.user.data.request.cashwithdrawal.CashWithdrawalCallback() {
            @Override
            public void onStart() {
                view.onStart();
            }

            @Override
            public void onSuccess(CashWithdrawalDetailsBean cashWithdrawalDetailsBean) {
                view.onSuccess(cashWithdrawalDetailsBean);
            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onError(String info) {
                view.onFail(info);
            }
        });
    }
}
