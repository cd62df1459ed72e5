/*
 * Fetches withdrawal details through a request object and routes the callback result to the
 * details view. A cancel shows the generic error, an error passes its message on, and a success
 * passes the details bean on.
 */
package cn.com.jt11.trafficnews.data.presenter.cashwithdrawal;

import android.annotation.SuppressLint;

import cn.com.jt11.trafficnews.plugins.user.data.bean.cashwithdrawaldetails.CashWithdrawalDetailsBean;
import cn.com.jt11.trafficnews.data.remote.api.user.cashwithdrawal.CashWithdrawalDetailsCallback;
import cn.com.jt11.trafficnews.data.remote.api.user.cashwithdrawal.CashWithdrawalDetailsRequest;
import cn.com.jt11.trafficnews.module.user.mvp.view.cashwithdrawal.CashWithdrawalDetailsView;

import java.util.Map;

public class CashWithdrawalPresenter {
    private CashWithdrawalDetailsView view;
    private CashWithdrawalDetailsRequest model;

    public CashWithdrawalPresenter(CashWithdrawalDetailsView view) {
        this.view = view;
        model = new CashWithdrawalDetailsRequest();
    }

    @SuppressLint("NewApi")
    public void requestCashWithdrawalDetails(String tag, Map keyValue){
        model.fetchCashWithdrawalDetails(tag, keyValue, new CashWithdrawalDetailsCallback() {
            @Override
            public void onCancel() {
                view.showErrorMessage();
            }

            @Override
            public void onError(String message) {
                view.showError(message);
            }

            @Override
            public void onSuccess(CashWithdrawalDetailsBean withdrawalDetailsBean) {
                view.showCashWithdrawalDetails(withdrawalDetailsBean);
            }

            // Completion needs no view update here; the view only changes on cancel, error or
            // success.
            @Override
            public void onComplete() {

            }
        });
    }
}
