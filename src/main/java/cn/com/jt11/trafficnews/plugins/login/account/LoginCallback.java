/*
 * Callback pair for a login attempt: a parsed LoginBean on success, or an error message on
 * failure.
 */
package cn.com.jt11.trafficnews.plugins.login.account;

import cn.com.jt11.trafficnews.plugins.login.data.bean.login.LoginBean;

/**
 * 登录回调接口
 */
public interface LoginCallback {
    public void onLoginSuccess(LoginBean resp);
    public void onLoginError(String msg);
}
