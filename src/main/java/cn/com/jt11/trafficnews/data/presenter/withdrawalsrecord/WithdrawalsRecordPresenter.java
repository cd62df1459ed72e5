/*
 * Requests withdrawal records through WithdrawalRequest and routes its callback to the records
 * view: an error passes its text to showError and a success passes the WithdrawalsRecordBean to
 * showWithdrawalsRecord.
 */
package cn.com.jt11.trafficnews.data.presenter.withdrawalsrecord;

import android.annotation.SuppressLint;

import cn.com.jt11.trafficnews.plugins.user.data.bean.withdrawalsrecord.WithdrawalsRecordBean;
import cn.com.jt11.trafficnews.presenter.withdrawal.WithdrawalCallback;
import cn.com.jt11.trafficnews.presenter.withdrawal.WithdrawalRequest;
import cn.com.jt11.trafficnews.module.user.mvp.view.withdrawalsrecord.WithdrawalsRecordView;

import java.util.Map;

public class WithdrawalsRecordPresenter {

    private WithdrawalsRecordView view;
    private WithdrawalRequest model;

    public WithdrawalsRecordPresenter(WithdrawalsRecordView view) {
        this.view = view;
        model = new WithdrawalRequest();
    }

    @SuppressLint("NewApi")
    public void requestWithdrawalsRecord(String tag, Map keyValue){
        // The request object's method is submitWithdrawal, but its success result is a records
        // bean shown as the record list.
        model.submitWithdrawal(tag, keyValue, new WithdrawalCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onError(String message) {
                view.showError(message);
            }

            @Override
            public void onSuccess(WithdrawalsRecordBean withdrawalsRecordBean) {
                view.showWithdrawalsRecord(withdrawalsRecordBean);
            }

            // The generic error message is shown whenever WithdrawalRequest calls onComplete, not
            // on a cancel event.
            @Override
            public void onComplete() {
                view.showErrorMessage();
            }
        });
    }
}
