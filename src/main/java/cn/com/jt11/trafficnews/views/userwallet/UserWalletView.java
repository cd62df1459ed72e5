/*
 * Callbacks for a failure message, showing an error message, and a loaded UserWalletBean.
 */
package cn.com.jt11.trafficnews.views.userwallet;

import cn.com.jt11.trafficnews.plugins.user.data.bean.userwallet.UserWalletBean;

public interface UserWalletView {
    void onRequestFailed(String s);
    void showErrorMessage();
    void onUserWalletLoaded(UserWalletBean userWalletBean);
}
