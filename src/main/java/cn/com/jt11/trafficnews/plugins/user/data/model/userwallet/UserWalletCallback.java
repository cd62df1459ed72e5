/*
 * Callback for UserWalletRequester, delivering the parsed UserWalletBean or an error text, and a
 * finish event.
 */
package cn.com.jt11.trafficnews.plugins.user.data.model.userwallet;

import cn.com.jt11.trafficnews.plugins.user.data.bean.userwallet.UserWalletBean;

public interface UserWalletCallback {
    void onStart();

    void onSuccess(UserWalletBean bean);

    void onError(String error);

    void onFinish();
}
