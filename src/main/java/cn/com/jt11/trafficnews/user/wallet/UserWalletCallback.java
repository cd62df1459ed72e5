/*
 * Receives the result of UserWalletModel's request: a UserWalletBean on success, completion, or a
 * failure message text.
 */
package cn.com.jt11.trafficnews.user.wallet;

import cn.com.jt11.trafficnews.plugins.user.data.bean.userwallet.UserWalletBean;

public interface UserWalletCallback {
    void onSuccess(UserWalletBean userWalletBean);

    void onComplete();

    void onError();

    void onFailure(String message);
}
