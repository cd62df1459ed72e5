/*
 * Loads withdrawal records through a WithdrawalsRequester model that it creates itself, and sends
 * the outcome to the supplied view callback. requestWithdrawalsRecord passes the URL and
 * parameters straight to the model and registers a listener. The listener sends records to
 * onSuccess, errors to onError and the model's finish event to onComplete.
 */
package cn.com.jt11.trafficnews.plugins.user.data.presenter.withdrawals;

import android.annotation.SuppressLint;

import cn.com.jt11.trafficnews.plugins.user.data.bean.withdrawalsrecord.WithdrawalsRecordBean;
import cn.com.jt11.trafficnews.plugins.user.data.callback.withdrawals.WithdrawalsRecordCallback;
import cn.com.jt11.trafficnews.plugins.user.data.request.withdrawalsrecord.WithdrawalsCallback;
import cn.com.jt11.trafficnews.plugins.user.data.model.withdrawals.WithdrawalsRequester;

import java.util.Map;

/**
 * <p>描述：提现明细请求器</p>
 * <p> 1. 负责提现明细请求 MVP模式 </p>
 */
public class WithdrawalsRecordRequester {
    /**
     * Every relayed event is sent to this view, and the listener calls it without checks, so it
     * must be non-null whenever the model reports.
     */
    private WithdrawalsRecordCallback view;
    private WithdrawalsRequester api;

    public WithdrawalsRecordRequester(WithdrawalsRecordCallback view) {
        this.view = view;
        api = new WithdrawalsRequester();
    }

    /**
     * 请求提现明细
     *
     * @param requestUrl    请求地址
     * @param requestParams 请求参数
     */
    @SuppressLint("NewApi")
    public void requestWithdrawalsRecord(String requestUrl, Map requestParams) {
        api.loadWithdrawalsRecords(requestUrl, requestParams, new WithdrawalsCallback() {
            @Override
            public void onRecordsLoaded(WithdrawalsRecordBean records) {
                view.onSuccess(records);
            }

            @Override
            public void onError(String e) {
                view.onError(e);
            }

            // The start event is dropped, so the view hears nothing until records, an error or the
            // finish event arrives.
            @Override
            public void onStart() {
            }

            @Override
            public void onFinish() {
                // In the other requesters the view's onComplete follows the model's start event,
                // but here it follows the finish event.
                view.onComplete();
            }
        });

    }

}
