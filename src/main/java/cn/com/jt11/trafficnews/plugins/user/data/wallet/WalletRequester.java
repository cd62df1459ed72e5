/*
 * Requests U-coin wallet detail data through a UserWalletRequester that it creates itself, and
 * sends the outcome to a WalletCallback view. requestWallet passes the URL and parameters through
 * with a listener. The listener sends success to onSuccess, errors to onError and the start event
 * to onComplete, and it leaves the finish event unused.
 */
package cn.com.jt11.trafficnews.plugins.user.data.wallet;

import android.annotation.SuppressLint;

import cn.com.jt11.trafficnews.plugins.user.data.bean.userwallet.UserWalletBean;
import cn.com.jt11.trafficnews.plugins.user.data.callback.wallet.WalletCallback;
import cn.com.jt11.trafficnews.plugins.user.data.model.userwallet.UserWalletRequester;

import java.util.Map;

/**
 * <p>描述：U币明细请求器</p>
 * <p> 1. 负责请求U币明细数据 MVP模式 </p>
 */
public class WalletRequester {
    private WalletCallback view;
    /**
     * One model is created per WalletRequester, so repeated requestWallet calls share the same
     * model instance.
     */
    private UserWalletRequester api;

    public WalletRequester(WalletCallback view) {
        this.view = view;
        api = new UserWalletRequester();
    }

    /**
     * 请求U币明细数据
     *
     * @param requestUrl    请求地址
     * @param requestParams 请求参数
     */
    @SuppressLint("NewApi")
    public void requestWallet(String requestUrl, Map requestParams) {
        // The listener interface comes from the model.wallet package while the requester comes
        // from model.userwallet, and it is not imported, so it is written fully qualified.
        api.requestUserWallet(requestUrl, requestParams, new cn.com.jt11.trafficnews.plugins.user.data.model.wallet.UserWalletCallback() {
            @Override
            public void onSuccess(UserWalletBean wallet) {
                view.onSuccess(wallet);
            }

            @Override
            public void onError(String e) {
                view.onError(e);
            }

            @Override
            public void onStart() {
                // The view's onComplete runs on the model's start event, not its finish event.
                view.onComplete();
            }

            @Override
            public void onFinish() {

            }
        });
    }


}
