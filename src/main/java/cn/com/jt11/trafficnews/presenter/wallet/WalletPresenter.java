/*
 * Requests wallet data through UserWalletModel and forwards each outcome to the matching
 * UserWalletView method. An error goes to showErrorMessage, a failure message to onRequestFailed,
 * and the parsed UserWalletBean to onUserWalletLoaded. Completion is accepted but triggers
 * nothing, and the view is held for the presenter's lifetime.
 */
package cn.com.jt11.trafficnews.presenter.wallet;

import android.annotation.SuppressLint;

import cn.com.jt11.trafficnews.user.wallet.UserWalletCallback;
import cn.com.jt11.trafficnews.user.wallet.UserWalletModel;
import cn.com.jt11.trafficnews.plugins.user.data.bean.userwallet.UserWalletBean;
import cn.com.jt11.trafficnews.views.userwallet.UserWalletView;

import java.util.Map;

public class WalletPresenter {
    private UserWalletView view;
    private UserWalletModel requester;

    public WalletPresenter(UserWalletView view) {
        this.view = view;
        requester = new UserWalletModel();
    }

    /**
     * Lint's NewApi check is silenced inside this method, which covers the call into
     * UserWalletModel.
     */
    @SuppressLint("NewApi")
    public void requestWallet(String url, Map params) {
        requester.requestUserWallet(url, params, new UserWalletCallback() {
            @Override
            public void onError() {
                view.showErrorMessage();
            }

            @Override
            public void onFailure(String error) {
                view.onRequestFailed(error);
            }

            @Override
            public void onSuccess(UserWalletBean result) {
                view.onUserWalletLoaded(result);
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
